/*
 * Holds direct references to the views of one inflated layout, so callers reach each child through
 * a typed field instead of a lookup by id. Both inflate methods build the view tree from that
 * layout and hand it to bind, which looks up twenty-four child views by id in a fixed order and
 * fails on the first one it cannot find. The children form three parallel groups, sources, tags
 * and topics, each with a container, a close button, back and next buttons and three text views.
 * Each group also has one tabs-line linear layout. The binding keeps no state beyond these final
 * references.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

/**
 * Each public field is final and set once by the private constructor, and bind reaches that
 * constructor only after every lookup returned a view, so none of them is null once an instance
 * exists.
 */
public final class FeedSettingsFragmentOnboardingBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same view bind received, cast to a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container of the sources group; the close, back and next buttons and the page, text and title
   * views that follow use the same naming pattern, which is repeated for tags and topics.
   */
  @NonNull
  public final ConstraintLayout onboardingSources;

  @NonNull
  public final ImageButton onboardingSourcesBtnClose;

  @NonNull
  public final AppCompatButton onboardingSourcesButtonBack;

  @NonNull
  public final AppCompatButton onboardingSourcesButtonNext;

  @NonNull
  public final TextView onboardingSourcesPage;

  @NonNull
  public final TextView onboardingSourcesText;

  @NonNull
  public final TextView onboardingSourcesTitle;

  /**
   * One linear layout per group; like every other child here, each is looked up by id under the
   * root, so its nesting depth in the layout does not matter to bind.
   */
  @NonNull
  public final LinearLayout onboardingTabsLineSources;

  @NonNull
  public final LinearLayout onboardingTabsLineTags;

  @NonNull
  public final LinearLayout onboardingTabsLineTopics;

  /**
   * Container of the tags group, mirroring the sources group field for field.
   */
  @NonNull
  public final ConstraintLayout onboardingTags;

  @NonNull
  public final ImageButton onboardingTagsBtnClose;

  @NonNull
  public final AppCompatButton onboardingTagsButtonBack;

  @NonNull
  public final AppCompatButton onboardingTagsButtonNext;

  @NonNull
  public final TextView onboardingTagsPage;

  @NonNull
  public final TextView onboardingTagsText;

  @NonNull
  public final TextView onboardingTagsTitle;

  /**
   * Container of the topics group, the third copy of the same pattern.
   */
  @NonNull
  public final ConstraintLayout onboardingTopics;

  @NonNull
  public final ImageButton onboardingTopicsBtnClose;

  @NonNull
  public final AppCompatButton onboardingTopicsButtonBack;

  @NonNull
  public final AppCompatButton onboardingTopicsButtonNext;

  @NonNull
  public final TextView onboardingTopicsPage;

  @NonNull
  public final TextView onboardingTopicsText;

  @NonNull
  public final TextView onboardingTopicsTitle;

  /**
   * Private, so bind is the only way in; the parameter order must match the argument order in
   * bind's return statement, because several adjacent parameters share a type and a swap would
   * still compile.
   */
  private FeedSettingsFragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout onboardingSources, @NonNull ImageButton onboardingSourcesBtnClose,
      @NonNull AppCompatButton onboardingSourcesButtonBack,
      @NonNull AppCompatButton onboardingSourcesButtonNext, @NonNull TextView onboardingSourcesPage,
      @NonNull TextView onboardingSourcesText, @NonNull TextView onboardingSourcesTitle,
      @NonNull LinearLayout onboardingTabsLineSources, @NonNull LinearLayout onboardingTabsLineTags,
      @NonNull LinearLayout onboardingTabsLineTopics, @NonNull ConstraintLayout onboardingTags,
      @NonNull ImageButton onboardingTagsBtnClose,
      @NonNull AppCompatButton onboardingTagsButtonBack,
      @NonNull AppCompatButton onboardingTagsButtonNext, @NonNull TextView onboardingTagsPage,
      @NonNull TextView onboardingTagsText, @NonNull TextView onboardingTagsTitle,
      @NonNull ConstraintLayout onboardingTopics, @NonNull ImageButton onboardingTopicsBtnClose,
      @NonNull AppCompatButton onboardingTopicsButtonBack,
      @NonNull AppCompatButton onboardingTopicsButtonNext, @NonNull TextView onboardingTopicsPage,
      @NonNull TextView onboardingTopicsText, @NonNull TextView onboardingTopicsTitle) {
    this.rootView = rootView;
    this.onboardingSources = onboardingSources;
    this.onboardingSourcesBtnClose = onboardingSourcesBtnClose;
    this.onboardingSourcesButtonBack = onboardingSourcesButtonBack;
    this.onboardingSourcesButtonNext = onboardingSourcesButtonNext;
    this.onboardingSourcesPage = onboardingSourcesPage;
    this.onboardingSourcesText = onboardingSourcesText;
    this.onboardingSourcesTitle = onboardingSourcesTitle;
    this.onboardingTabsLineSources = onboardingTabsLineSources;
    this.onboardingTabsLineTags = onboardingTabsLineTags;
    this.onboardingTabsLineTopics = onboardingTabsLineTopics;
    this.onboardingTags = onboardingTags;
    this.onboardingTagsBtnClose = onboardingTagsBtnClose;
    this.onboardingTagsButtonBack = onboardingTagsButtonBack;
    this.onboardingTagsButtonNext = onboardingTagsButtonNext;
    this.onboardingTagsPage = onboardingTagsPage;
    this.onboardingTagsText = onboardingTagsText;
    this.onboardingTagsTitle = onboardingTagsTitle;
    this.onboardingTopics = onboardingTopics;
    this.onboardingTopicsBtnClose = onboardingTopicsBtnClose;
    this.onboardingTopicsButtonBack = onboardingTopicsButtonBack;
    this.onboardingTopicsButtonNext = onboardingTopicsButtonNext;
    this.onboardingTopicsPage = onboardingTopicsPage;
    this.onboardingTopicsText = onboardingTopicsText;
    this.onboardingTopicsTitle = onboardingTopicsTitle;
  }

  /**
   * Returns the exact view passed to bind, the outermost view of the layout, which is what a
   * caller should display or attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes that need a container to be read are
   * dropped, and the returned tree is not attached anywhere.
   */
  @NonNull
  public static FeedSettingsFragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedSettingsFragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching stays false and is done by hand below, so root is always the layout's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.feed_settings_fragment_onboarding, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attaching, so a missing child throws only after the view has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all twenty-four ids; a different root type ends
   * in a ClassCastException at the final cast, after every lookup has passed.
   */
  @NonNull
  public static FeedSettingsFragmentOnboardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception below.
    int id;
    // Lookups run in field order and stop at the first miss, so when several ids are absent only
    // the earliest one is reported, starting with onboarding_sources.
    missingId: {
      id = R.id.onboarding_sources;
      // findChildViewById returns null when no view under rootView has this id; its generic result
      // is cast to the declared local type, so a view of the wrong class fails here with a
      // ClassCastException rather than a null.
      ConstraintLayout onboardingSources = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSources == null) {
        break missingId;
      }

      id = R.id.onboarding_sources_btn_close;
      ImageButton onboardingSourcesBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSourcesBtnClose == null) {
        break missingId;
      }

      id = R.id.onboarding_sources_button_back;
      AppCompatButton onboardingSourcesButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSourcesButtonBack == null) {
        break missingId;
      }

      id = R.id.onboarding_sources_button_next;
      AppCompatButton onboardingSourcesButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSourcesButtonNext == null) {
        break missingId;
      }

      id = R.id.onboarding_sources_page;
      TextView onboardingSourcesPage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSourcesPage == null) {
        break missingId;
      }

      id = R.id.onboarding_sources_text;
      TextView onboardingSourcesText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSourcesText == null) {
        break missingId;
      }

      id = R.id.onboarding_sources_title;
      TextView onboardingSourcesTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSourcesTitle == null) {
        break missingId;
      }

      id = R.id.onboarding_tabs_line_sources;
      LinearLayout onboardingTabsLineSources = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTabsLineSources == null) {
        break missingId;
      }

      id = R.id.onboarding_tabs_line_tags;
      LinearLayout onboardingTabsLineTags = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTabsLineTags == null) {
        break missingId;
      }

      id = R.id.onboarding_tabs_line_topics;
      LinearLayout onboardingTabsLineTopics = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTabsLineTopics == null) {
        break missingId;
      }

      id = R.id.onboarding_tags;
      ConstraintLayout onboardingTags = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTags == null) {
        break missingId;
      }

      id = R.id.onboarding_tags_btn_close;
      ImageButton onboardingTagsBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTagsBtnClose == null) {
        break missingId;
      }

      id = R.id.onboarding_tags_button_back;
      AppCompatButton onboardingTagsButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTagsButtonBack == null) {
        break missingId;
      }

      id = R.id.onboarding_tags_button_next;
      AppCompatButton onboardingTagsButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTagsButtonNext == null) {
        break missingId;
      }

      id = R.id.onboarding_tags_page;
      TextView onboardingTagsPage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTagsPage == null) {
        break missingId;
      }

      id = R.id.onboarding_tags_text;
      TextView onboardingTagsText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTagsText == null) {
        break missingId;
      }

      id = R.id.onboarding_tags_title;
      TextView onboardingTagsTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTagsTitle == null) {
        break missingId;
      }

      id = R.id.onboarding_topics;
      ConstraintLayout onboardingTopics = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTopics == null) {
        break missingId;
      }

      id = R.id.onboarding_topics_btn_close;
      ImageButton onboardingTopicsBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTopicsBtnClose == null) {
        break missingId;
      }

      id = R.id.onboarding_topics_button_back;
      AppCompatButton onboardingTopicsButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTopicsButtonBack == null) {
        break missingId;
      }

      id = R.id.onboarding_topics_button_next;
      AppCompatButton onboardingTopicsButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTopicsButtonNext == null) {
        break missingId;
      }

      id = R.id.onboarding_topics_page;
      TextView onboardingTopicsPage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTopicsPage == null) {
        break missingId;
      }

      id = R.id.onboarding_topics_text;
      TextView onboardingTopicsText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTopicsText == null) {
        break missingId;
      }

      id = R.id.onboarding_topics_title;
      TextView onboardingTopicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTopicsTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the root itself is cast rather than
      // looked up because it is the layout's outermost view.
      return new FeedSettingsFragmentOnboardingBinding((ConstraintLayout) rootView,
          onboardingSources, onboardingSourcesBtnClose, onboardingSourcesButtonBack,
          onboardingSourcesButtonNext, onboardingSourcesPage, onboardingSourcesText,
          onboardingSourcesTitle, onboardingTabsLineSources, onboardingTabsLineTags,
          onboardingTabsLineTopics, onboardingTags, onboardingTagsBtnClose,
          onboardingTagsButtonBack, onboardingTagsButtonNext, onboardingTagsPage,
          onboardingTagsText, onboardingTagsTitle, onboardingTopics, onboardingTopicsBtnClose,
          onboardingTopicsButtonBack, onboardingTopicsButtonNext, onboardingTopicsPage,
          onboardingTopicsText, onboardingTopicsTitle);
    }
    // id still holds the last id tried, the one whose lookup failed; getResourceName turns it into
    // the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
