/*
 * Maps the views of the main_fragment_onboarding layout to typed, final fields, so callers reach
 * each widget without repeated lookups. Callers get an instance from inflate, which inflates the
 * layout and can attach it, or from bind, which works on a root that is already inflated. Both
 * paths end in bind, the only caller of the private constructor. bind looks up every required id
 * under the root in a fixed order. It either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find. The included feed item is exposed as
 * its own FeedItemBinding, and the root is exposed twice, through getRoot and through the main
 * field.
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

import com.gigamole.library.ShadowLayout;
import com.google.android.material.tabs.TabLayout;

import name.lifelines.app.R;
import name.lifelines.app.utils.TagsView;

/**
 * Implements ViewBinding so generic code can call getRoot. The class is final and its constructor
 * private, so every instance comes from bind with every field already set and non-null. All fields
 * are final, so none is reassigned later.
 */
public final class MainFragmentOnboardingBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot. bind obtains it by casting the view it was
   * given, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.bottom_nav. This is the first lookup in bind, so a root lacking it fails
   * before any other id is checked.
   */
  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final ImageButton favoritesBtn;

  @NonNull
  public final ImageButton historyBtn;

  /**
   * Refers to the same object as rootView. bind fills it by casting the root rather than by an id
   * lookup, so there is no missing-id case for this field.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Holds a nested binding, not a raw view. bind finds the included view by id and passes it to
   * FeedItemBinding.bind, so callers reach the feed item's own widgets through that object's
   * fields.
   */
  @NonNull
  public final FeedItemBinding onboardingFeedItem;

  /**
   * The onboardingFeedNav container and the fields with suffixes 2 and 3 form three parallel sets
   * of close button, back and next buttons, page, texts and title. Each member of a set has its
   * own id, so adding a member to one set means adding a field, a constructor parameter and a
   * lookup just for it.
   */
  @NonNull
  public final ConstraintLayout onboardingFeedNav;

  @NonNull
  public final ConstraintLayout onboardingFeedNav2;

  @NonNull
  public final ConstraintLayout onboardingFeedNav3;

  @NonNull
  public final ImageButton onboardingFeedNavBtnClose;

  @NonNull
  public final ImageButton onboardingFeedNavBtnClose2;

  @NonNull
  public final ImageButton onboardingFeedNavBtnClose3;

  /**
   * The back, next and close buttons are typed as AppCompatButton or ImageButton to match each
   * view's class in the layout. Changing a widget's class there requires changing the field type
   * here, or bind throws ClassCastException at that lookup.
   */
  @NonNull
  public final AppCompatButton onboardingFeedNavButtonBack;

  @NonNull
  public final AppCompatButton onboardingFeedNavButtonBack2;

  @NonNull
  public final AppCompatButton onboardingFeedNavButtonBack3;

  @NonNull
  public final AppCompatButton onboardingFeedNavButtonNext;

  @NonNull
  public final AppCompatButton onboardingFeedNavButtonNext2;

  @NonNull
  public final AppCompatButton onboardingFeedNavButtonNext3;

  @NonNull
  public final TextView onboardingFeedNavPage;

  @NonNull
  public final TextView onboardingFeedNavPage2;

  @NonNull
  public final TextView onboardingFeedNavPage3;

  @NonNull
  public final TextView onboardingFeedNavTextNewsIs;

  @NonNull
  public final TextView onboardingFeedNavTextNewsIs2;

  @NonNull
  public final TextView onboardingFeedNavTextNewsIs3;

  @NonNull
  public final TextView onboardingFeedNavTextNewsIsDescription;

  @NonNull
  public final TextView onboardingFeedNavTextOnTapNewsResonant;

  @NonNull
  public final TextView onboardingFeedNavTextOnTapNewsResonant2;

  @NonNull
  public final TextView onboardingFeedNavTextOnTapNewsResonant3;

  @NonNull
  public final TextView onboardingFeedNavTitle;

  @NonNull
  public final TextView onboardingFeedNavTitle2;

  @NonNull
  public final TextView onboardingFeedNavTitle3;

  /**
   * The feed-setting fields come in Above and Under pairs with matching roles.
   * onboardingFeedSettingsTextAbove2 has no Under counterpart and is looked up under its own id,
   * onboarding_feed_settings_text_above_2.
   */
  @NonNull
  public final ConstraintLayout onboardingFeedSettingAbove;

  @NonNull
  public final ImageButton onboardingFeedSettingBtnCloseAbove;

  @NonNull
  public final ImageButton onboardingFeedSettingBtnCloseUnder;

  @NonNull
  public final AppCompatButton onboardingFeedSettingButtonBackAbove;

  @NonNull
  public final AppCompatButton onboardingFeedSettingButtonBackUnder;

  @NonNull
  public final AppCompatButton onboardingFeedSettingButtonNextAbove;

  @NonNull
  public final AppCompatButton onboardingFeedSettingButtonNextUnder;

  @NonNull
  public final TextView onboardingFeedSettingPageAbove;

  @NonNull
  public final TextView onboardingFeedSettingPageUnder;

  @NonNull
  public final TextView onboardingFeedSettingTextAbove;

  @NonNull
  public final TextView onboardingFeedSettingTextUnder;

  @NonNull
  public final TextView onboardingFeedSettingTitleAbove;

  @NonNull
  public final TextView onboardingFeedSettingTitleUnder;

  @NonNull
  public final ConstraintLayout onboardingFeedSettingUnder;

  @NonNull
  public final TextView onboardingFeedSettingsTextAbove2;

  /**
   * Typed as the app's TagsView. The lookup result is assigned straight to this type, so a view
   * with this id of any other class makes bind fail with a ClassCastException rather than the
   * missing-id exception.
   */
  @NonNull
  public final TagsView onboardingTags;

  /**
   * The tags back buttons are named onboardingTagsButtonBack*, without Settings, while the
   * neighbouring next, close, page, text and title fields use onboardingTagsSettings*. Each field
   * matches its own layout id as written.
   */
  @NonNull
  public final AppCompatButton onboardingTagsButtonBackAbove;

  @NonNull
  public final AppCompatButton onboardingTagsButtonBackUnder;

  @NonNull
  public final ConstraintLayout onboardingTagsSettingsAbove;

  @NonNull
  public final AppCompatButton onboardingTagsSettingsButtonNextAbove;

  @NonNull
  public final AppCompatButton onboardingTagsSettingsButtonNextUnder;

  @NonNull
  public final ImageButton onboardingTagsSettingsCloseAbove;

  @NonNull
  public final ImageButton onboardingTagsSettingsCloseUnder;

  @NonNull
  public final TextView onboardingTagsSettingsPageAbove;

  @NonNull
  public final TextView onboardingTagsSettingsPageUnder;

  @NonNull
  public final TextView onboardingTagsSettingsTextAbove;

  @NonNull
  public final TextView onboardingTagsSettingsTextAbove2;

  @NonNull
  public final TextView onboardingTagsSettingsTextUnder;

  @NonNull
  public final TextView onboardingTagsSettingsTitleAbove;

  @NonNull
  public final TextView onboardingTagsSettingsTitleUnder;

  @NonNull
  public final ConstraintLayout onboardingTagsSettingsUnder;

  /**
   * Looked up like the other views. bind sets no visibility, listener or text on this view or on
   * any other.
   */
  @NonNull
  public final LinearLayout onboardingTopPanel;

  @NonNull
  public final ImageButton searchBtn;

  /**
   * The library views, ShadowLayout and the Material TabLayout, are stored exactly as found. This
   * class calls no method on them.
   */
  @NonNull
  public final ShadowLayout shadowBottomNav;

  @NonNull
  public final TabLayout tabsMain;

  /**
   * Only stores its arguments and performs no checks, relying on bind having looked up and
   * null-checked every view first. The parameter order matches the field order and the argument
   * list at the end of bind. Adding a view means editing the field, this signature, the
   * assignments and that call together.
   */
  private MainFragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomNav, @NonNull ImageButton favoritesBtn,
      @NonNull ImageButton historyBtn, @NonNull ConstraintLayout main,
      @NonNull FeedItemBinding onboardingFeedItem,
      @NonNull ConstraintLayout onboardingFeedNav, @NonNull ConstraintLayout onboardingFeedNav2,
      @NonNull ConstraintLayout onboardingFeedNav3,
      @NonNull ImageButton onboardingFeedNavBtnClose,
      @NonNull ImageButton onboardingFeedNavBtnClose2,
      @NonNull ImageButton onboardingFeedNavBtnClose3,
      @NonNull AppCompatButton onboardingFeedNavButtonBack,
      @NonNull AppCompatButton onboardingFeedNavButtonBack2,
      @NonNull AppCompatButton onboardingFeedNavButtonBack3,
      @NonNull AppCompatButton onboardingFeedNavButtonNext,
      @NonNull AppCompatButton onboardingFeedNavButtonNext2,
      @NonNull AppCompatButton onboardingFeedNavButtonNext3, @NonNull TextView onboardingFeedNavPage,
      @NonNull TextView onboardingFeedNavPage2, @NonNull TextView onboardingFeedNavPage3,
      @NonNull TextView onboardingFeedNavTextNewsIs,
      @NonNull TextView onboardingFeedNavTextNewsIs2,
      @NonNull TextView onboardingFeedNavTextNewsIs3,
      @NonNull TextView onboardingFeedNavTextNewsIsDescription,
      @NonNull TextView onboardingFeedNavTextOnTapNewsResonant,
      @NonNull TextView onboardingFeedNavTextOnTapNewsResonant2,
      @NonNull TextView onboardingFeedNavTextOnTapNewsResonant3,
      @NonNull TextView onboardingFeedNavTitle, @NonNull TextView onboardingFeedNavTitle2,
      @NonNull TextView onboardingFeedNavTitle3,
      @NonNull ConstraintLayout onboardingFeedSettingAbove,
      @NonNull ImageButton onboardingFeedSettingBtnCloseAbove,
      @NonNull ImageButton onboardingFeedSettingBtnCloseUnder,
      @NonNull AppCompatButton onboardingFeedSettingButtonBackAbove,
      @NonNull AppCompatButton onboardingFeedSettingButtonBackUnder,
      @NonNull AppCompatButton onboardingFeedSettingButtonNextAbove,
      @NonNull AppCompatButton onboardingFeedSettingButtonNextUnder,
      @NonNull TextView onboardingFeedSettingPageAbove,
      @NonNull TextView onboardingFeedSettingPageUnder,
      @NonNull TextView onboardingFeedSettingTextAbove,
      @NonNull TextView onboardingFeedSettingTextUnder,
      @NonNull TextView onboardingFeedSettingTitleAbove,
      @NonNull TextView onboardingFeedSettingTitleUnder,
      @NonNull ConstraintLayout onboardingFeedSettingUnder,
      @NonNull TextView onboardingFeedSettingsTextAbove2, @NonNull TagsView onboardingTags,
      @NonNull AppCompatButton onboardingTagsButtonBackAbove,
      @NonNull AppCompatButton onboardingTagsButtonBackUnder,
      @NonNull ConstraintLayout onboardingTagsSettingsAbove,
      @NonNull AppCompatButton onboardingTagsSettingsButtonNextAbove,
      @NonNull AppCompatButton onboardingTagsSettingsButtonNextUnder,
      @NonNull ImageButton onboardingTagsSettingsCloseAbove,
      @NonNull ImageButton onboardingTagsSettingsCloseUnder,
      @NonNull TextView onboardingTagsSettingsPageAbove,
      @NonNull TextView onboardingTagsSettingsPageUnder,
      @NonNull TextView onboardingTagsSettingsTextAbove,
      @NonNull TextView onboardingTagsSettingsTextAbove2,
      @NonNull TextView onboardingTagsSettingsTextUnder,
      @NonNull TextView onboardingTagsSettingsTitleAbove,
      @NonNull TextView onboardingTagsSettingsTitleUnder,
      @NonNull ConstraintLayout onboardingTagsSettingsUnder,
      @NonNull LinearLayout onboardingTopPanel, @NonNull ImageButton searchBtn,
      @NonNull ShadowLayout shadowBottomNav, @NonNull TabLayout tabsMain) {
    // Plain assignments: no listener, tag or state is set on any view, so creating a binding
    // leaves the view tree unchanged.
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.favoritesBtn = favoritesBtn;
    this.historyBtn = historyBtn;
    this.main = main;
    this.onboardingFeedItem = onboardingFeedItem;
    this.onboardingFeedNav = onboardingFeedNav;
    this.onboardingFeedNav2 = onboardingFeedNav2;
    this.onboardingFeedNav3 = onboardingFeedNav3;
    this.onboardingFeedNavBtnClose = onboardingFeedNavBtnClose;
    this.onboardingFeedNavBtnClose2 = onboardingFeedNavBtnClose2;
    this.onboardingFeedNavBtnClose3 = onboardingFeedNavBtnClose3;
    this.onboardingFeedNavButtonBack = onboardingFeedNavButtonBack;
    this.onboardingFeedNavButtonBack2 = onboardingFeedNavButtonBack2;
    this.onboardingFeedNavButtonBack3 = onboardingFeedNavButtonBack3;
    this.onboardingFeedNavButtonNext = onboardingFeedNavButtonNext;
    this.onboardingFeedNavButtonNext2 = onboardingFeedNavButtonNext2;
    this.onboardingFeedNavButtonNext3 = onboardingFeedNavButtonNext3;
    this.onboardingFeedNavPage = onboardingFeedNavPage;
    this.onboardingFeedNavPage2 = onboardingFeedNavPage2;
    this.onboardingFeedNavPage3 = onboardingFeedNavPage3;
    this.onboardingFeedNavTextNewsIs = onboardingFeedNavTextNewsIs;
    this.onboardingFeedNavTextNewsIs2 = onboardingFeedNavTextNewsIs2;
    this.onboardingFeedNavTextNewsIs3 = onboardingFeedNavTextNewsIs3;
    this.onboardingFeedNavTextNewsIsDescription = onboardingFeedNavTextNewsIsDescription;
    this.onboardingFeedNavTextOnTapNewsResonant = onboardingFeedNavTextOnTapNewsResonant;
    this.onboardingFeedNavTextOnTapNewsResonant2 = onboardingFeedNavTextOnTapNewsResonant2;
    this.onboardingFeedNavTextOnTapNewsResonant3 = onboardingFeedNavTextOnTapNewsResonant3;
    this.onboardingFeedNavTitle = onboardingFeedNavTitle;
    this.onboardingFeedNavTitle2 = onboardingFeedNavTitle2;
    this.onboardingFeedNavTitle3 = onboardingFeedNavTitle3;
    this.onboardingFeedSettingAbove = onboardingFeedSettingAbove;
    this.onboardingFeedSettingBtnCloseAbove = onboardingFeedSettingBtnCloseAbove;
    this.onboardingFeedSettingBtnCloseUnder = onboardingFeedSettingBtnCloseUnder;
    this.onboardingFeedSettingButtonBackAbove = onboardingFeedSettingButtonBackAbove;
    this.onboardingFeedSettingButtonBackUnder = onboardingFeedSettingButtonBackUnder;
    this.onboardingFeedSettingButtonNextAbove = onboardingFeedSettingButtonNextAbove;
    this.onboardingFeedSettingButtonNextUnder = onboardingFeedSettingButtonNextUnder;
    this.onboardingFeedSettingPageAbove = onboardingFeedSettingPageAbove;
    this.onboardingFeedSettingPageUnder = onboardingFeedSettingPageUnder;
    this.onboardingFeedSettingTextAbove = onboardingFeedSettingTextAbove;
    this.onboardingFeedSettingTextUnder = onboardingFeedSettingTextUnder;
    this.onboardingFeedSettingTitleAbove = onboardingFeedSettingTitleAbove;
    this.onboardingFeedSettingTitleUnder = onboardingFeedSettingTitleUnder;
    this.onboardingFeedSettingUnder = onboardingFeedSettingUnder;
    this.onboardingFeedSettingsTextAbove2 = onboardingFeedSettingsTextAbove2;
    this.onboardingTags = onboardingTags;
    this.onboardingTagsButtonBackAbove = onboardingTagsButtonBackAbove;
    this.onboardingTagsButtonBackUnder = onboardingTagsButtonBackUnder;
    this.onboardingTagsSettingsAbove = onboardingTagsSettingsAbove;
    this.onboardingTagsSettingsButtonNextAbove = onboardingTagsSettingsButtonNextAbove;
    this.onboardingTagsSettingsButtonNextUnder = onboardingTagsSettingsButtonNextUnder;
    this.onboardingTagsSettingsCloseAbove = onboardingTagsSettingsCloseAbove;
    this.onboardingTagsSettingsCloseUnder = onboardingTagsSettingsCloseUnder;
    this.onboardingTagsSettingsPageAbove = onboardingTagsSettingsPageAbove;
    this.onboardingTagsSettingsPageUnder = onboardingTagsSettingsPageUnder;
    this.onboardingTagsSettingsTextAbove = onboardingTagsSettingsTextAbove;
    this.onboardingTagsSettingsTextAbove2 = onboardingTagsSettingsTextAbove2;
    this.onboardingTagsSettingsTextUnder = onboardingTagsSettingsTextUnder;
    this.onboardingTagsSettingsTitleAbove = onboardingTagsSettingsTitleAbove;
    this.onboardingTagsSettingsTitleUnder = onboardingTagsSettingsTitleUnder;
    this.onboardingTagsSettingsUnder = onboardingTagsSettingsUnder;
    this.onboardingTopPanel = onboardingTopPanel;
    this.searchBtn = searchBtn;
    this.shadowBottomNav = shadowBottomNav;
    this.tabsMain = tabsMain;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout rather than View. It is the same
   * object as main.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static MainFragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, when attachToParent is true, adds the root to parent. parent must
   * then be non-null, because addView is called on it directly. When attachToParent is false,
   * parent only supplies layout parameters and the caller adds the root later.
   */
  @NonNull
  public static MainFragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when the caller asked to attach. LayoutInflater then
    // returns the layout's own root instead of parent, which bind needs because it casts that view
    // to ConstraintLayout and searches beneath it. parent is still passed so the root's layout
    // parameters are generated for that container.
    View root = inflater.inflate(R.layout.main_fragment_onboarding, parent, false);
    // Attaching by hand after inflation keeps the returned view as the layout root. addView with
    // no index places it as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when bind throws, the root stays attached to
    // parent.
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout and collects every required child by id. It
   * throws NullPointerException naming the first absent id, or ClassCastException when a found
   * view or the root has the wrong class. It never returns a partly filled binding.
   */
  @NonNull
  public static MainFragmentOnboardingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break. It always holds the
    // id of the most recently attempted lookup.
    int id;
    // The labeled block works as a forward jump. Any failed lookup runs break missingId, which
    // skips the remaining lookups and the return, and control falls through to the error path
    // after the block. Lookups run in alphabetical order of the field names, so when several views
    // are absent only the first in that order is reported.
    missingId: {
      // Each step sets id before its lookup, so a break leaves id pointing at the view that
      // failed. Example: if bottom_nav is found but favorites_btn is absent, id equals
      // R.id.favorites_btn at the break and the message names that resource.
      id = R.id.bottom_nav;
      // findChildViewById is generic, and its result is assigned to LinearLayout here. A view with
      // this id but a different class therefore fails with ClassCastException at this assignment
      // instead of yielding null. Only a truly absent view leads to the missing-id path.
      LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.favorites_btn;
      ImageButton favoritesBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoritesBtn == null) {
        break missingId;
      }

      id = R.id.history_btn;
      ImageButton historyBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyBtn == null) {
        break missingId;
      }

      // Obtained by casting the root, not by lookup, so id is not updated here and a wrong root
      // type throws ClassCastException. The three earlier lookups have already run, so a root
      // missing bottom_nav, favorites_btn or history_btn reports that id before this cast is
      // reached.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Looked up as a plain View because the field holds the nested binding. The null check stays
      // here so an absent include is reported under this id.
      id = R.id.onboarding_feed_item;
      View onboardingFeedItem = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedItem == null) {
        break missingId;
      }
      // Delegates to FeedItemBinding.bind on the found view. Whatever that method requires of the
      // included layout applies here too, and any exception it throws propagates out of this bind
      // uncaught.
      FeedItemBinding binding__onboardingFeedItem = FeedItemBinding.bind(onboardingFeedItem);

      // The three feed-nav containers are looked up independently of each other. Only the order of
      // lookups decides which missing id is reported first.
      id = R.id.onboarding_feed_nav;
      ConstraintLayout onboardingFeedNav = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNav == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_2;
      ConstraintLayout onboardingFeedNav2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNav2 == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_3;
      ConstraintLayout onboardingFeedNav3 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNav3 == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_btn_close;
      ImageButton onboardingFeedNavBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNavBtnClose == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_btn_close_2;
      ImageButton onboardingFeedNavBtnClose2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNavBtnClose2 == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_btn_close_3;
      ImageButton onboardingFeedNavBtnClose3 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNavBtnClose3 == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_button_back;
      AppCompatButton onboardingFeedNavButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNavButtonBack == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_button_back_2;
      AppCompatButton onboardingFeedNavButtonBack2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNavButtonBack2 == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_button_back_3;
      AppCompatButton onboardingFeedNavButtonBack3 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNavButtonBack3 == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_button_next;
      AppCompatButton onboardingFeedNavButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNavButtonNext == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_button_next_2;
      AppCompatButton onboardingFeedNavButtonNext2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNavButtonNext2 == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_button_next_3;
      AppCompatButton onboardingFeedNavButtonNext3 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNavButtonNext3 == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_page;
      TextView onboardingFeedNavPage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNavPage == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_page_2;
      TextView onboardingFeedNavPage2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNavPage2 == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_page_3;
      TextView onboardingFeedNavPage3 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNavPage3 == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_text_news_is;
      TextView onboardingFeedNavTextNewsIs = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNavTextNewsIs == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_text_news_is_2;
      TextView onboardingFeedNavTextNewsIs2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNavTextNewsIs2 == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_text_news_is_3;
      TextView onboardingFeedNavTextNewsIs3 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNavTextNewsIs3 == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_text_news_is_description;
      TextView onboardingFeedNavTextNewsIsDescription = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNavTextNewsIsDescription == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_text_on_tap_news_resonant;
      TextView onboardingFeedNavTextOnTapNewsResonant = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNavTextOnTapNewsResonant == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_text_on_tap_news_resonant_2;
      TextView onboardingFeedNavTextOnTapNewsResonant2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNavTextOnTapNewsResonant2 == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_text_on_tap_news_resonant_3;
      TextView onboardingFeedNavTextOnTapNewsResonant3 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNavTextOnTapNewsResonant3 == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_title;
      TextView onboardingFeedNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNavTitle == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_title_2;
      TextView onboardingFeedNavTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNavTitle2 == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_nav_title_3;
      TextView onboardingFeedNavTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedNavTitle3 == null) {
        break missingId;
      }

      // The Above and Under feed-setting views are looked up interleaved by role: close above,
      // close under, back above, back under and so on. They are not looked up one container after
      // the other.
      id = R.id.onboarding_feed_setting_above;
      ConstraintLayout onboardingFeedSettingAbove = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedSettingAbove == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_setting_btn_close_above;
      ImageButton onboardingFeedSettingBtnCloseAbove = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedSettingBtnCloseAbove == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_setting_btn_close_under;
      ImageButton onboardingFeedSettingBtnCloseUnder = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedSettingBtnCloseUnder == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_setting_button_back_above;
      AppCompatButton onboardingFeedSettingButtonBackAbove = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedSettingButtonBackAbove == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_setting_button_back_under;
      AppCompatButton onboardingFeedSettingButtonBackUnder = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedSettingButtonBackUnder == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_setting_button_next_above;
      AppCompatButton onboardingFeedSettingButtonNextAbove = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedSettingButtonNextAbove == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_setting_button_next_under;
      AppCompatButton onboardingFeedSettingButtonNextUnder = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedSettingButtonNextUnder == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_setting_page_above;
      TextView onboardingFeedSettingPageAbove = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedSettingPageAbove == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_setting_page_under;
      TextView onboardingFeedSettingPageUnder = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedSettingPageUnder == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_setting_text_above;
      TextView onboardingFeedSettingTextAbove = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedSettingTextAbove == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_setting_text_under;
      TextView onboardingFeedSettingTextUnder = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedSettingTextUnder == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_setting_title_above;
      TextView onboardingFeedSettingTitleAbove = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedSettingTitleAbove == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_setting_title_under;
      TextView onboardingFeedSettingTitleUnder = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedSettingTitleUnder == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_setting_under;
      ConstraintLayout onboardingFeedSettingUnder = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedSettingUnder == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_settings_text_above_2;
      TextView onboardingFeedSettingsTextAbove2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedSettingsTextAbove2 == null) {
        break missingId;
      }

      // The TagsView is found by id like the built-in widgets. bind does not configure it.
      id = R.id.onboarding_tags;
      TagsView onboardingTags = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTags == null) {
        break missingId;
      }

      id = R.id.onboarding_tags_button_back_above;
      AppCompatButton onboardingTagsButtonBackAbove = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTagsButtonBackAbove == null) {
        break missingId;
      }

      id = R.id.onboarding_tags_button_back_under;
      AppCompatButton onboardingTagsButtonBackUnder = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTagsButtonBackUnder == null) {
        break missingId;
      }

      id = R.id.onboarding_tags_settings_above;
      ConstraintLayout onboardingTagsSettingsAbove = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTagsSettingsAbove == null) {
        break missingId;
      }

      id = R.id.onboarding_tags_settings_button_next_above;
      AppCompatButton onboardingTagsSettingsButtonNextAbove = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTagsSettingsButtonNextAbove == null) {
        break missingId;
      }

      id = R.id.onboarding_tags_settings_button_next_under;
      AppCompatButton onboardingTagsSettingsButtonNextUnder = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTagsSettingsButtonNextUnder == null) {
        break missingId;
      }

      id = R.id.onboarding_tags_settings_close_above;
      ImageButton onboardingTagsSettingsCloseAbove = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTagsSettingsCloseAbove == null) {
        break missingId;
      }

      id = R.id.onboarding_tags_settings_close_under;
      ImageButton onboardingTagsSettingsCloseUnder = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTagsSettingsCloseUnder == null) {
        break missingId;
      }

      id = R.id.onboarding_tags_settings_page_above;
      TextView onboardingTagsSettingsPageAbove = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTagsSettingsPageAbove == null) {
        break missingId;
      }

      id = R.id.onboarding_tags_settings_page_under;
      TextView onboardingTagsSettingsPageUnder = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTagsSettingsPageUnder == null) {
        break missingId;
      }

      id = R.id.onboarding_tags_settings_text_above;
      TextView onboardingTagsSettingsTextAbove = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTagsSettingsTextAbove == null) {
        break missingId;
      }

      // Its id is onboarding_tags_settings_text_above2, with no underscore before the 2, unlike
      // ids such as onboarding_feed_nav_title_2. The R.id name here must match the layout exactly.
      id = R.id.onboarding_tags_settings_text_above2;
      TextView onboardingTagsSettingsTextAbove2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTagsSettingsTextAbove2 == null) {
        break missingId;
      }

      id = R.id.onboarding_tags_settings_text_under;
      TextView onboardingTagsSettingsTextUnder = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTagsSettingsTextUnder == null) {
        break missingId;
      }

      id = R.id.onboarding_tags_settings_title_above;
      TextView onboardingTagsSettingsTitleAbove = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTagsSettingsTitleAbove == null) {
        break missingId;
      }

      id = R.id.onboarding_tags_settings_title_under;
      TextView onboardingTagsSettingsTitleUnder = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTagsSettingsTitleUnder == null) {
        break missingId;
      }

      id = R.id.onboarding_tags_settings_under;
      ConstraintLayout onboardingTagsSettingsUnder = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTagsSettingsUnder == null) {
        break missingId;
      }

      id = R.id.onboarding_top_panel;
      LinearLayout onboardingTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTopPanel == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.shadow_bottom_nav;
      ShadowLayout shadowBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottomNav == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id was found, so the constructor
      // receives no null.
      id = R.id.tabs_main;
      TabLayout tabsMain = ViewBindings.findChildViewById(rootView, id);
      if (tabsMain == null) {
        break missingId;
      }

      // Passes the cast root and main separately, so getRoot() and main refer to the same view.
      // The arguments must match the constructor parameters one for one. Most neighbouring
      // parameters share a type, so a swap would still compile and would bind the wrong widget to
      // a field.
      return new MainFragmentOnboardingBinding((ConstraintLayout) rootView, bottomNav, favoritesBtn,
          historyBtn, main, binding__onboardingFeedItem, onboardingFeedNav, onboardingFeedNav2,
          onboardingFeedNav3, onboardingFeedNavBtnClose, onboardingFeedNavBtnClose2,
          onboardingFeedNavBtnClose3, onboardingFeedNavButtonBack, onboardingFeedNavButtonBack2,
          onboardingFeedNavButtonBack3, onboardingFeedNavButtonNext, onboardingFeedNavButtonNext2,
          onboardingFeedNavButtonNext3, onboardingFeedNavPage, onboardingFeedNavPage2,
          onboardingFeedNavPage3, onboardingFeedNavTextNewsIs, onboardingFeedNavTextNewsIs2,
          onboardingFeedNavTextNewsIs3, onboardingFeedNavTextNewsIsDescription,
          onboardingFeedNavTextOnTapNewsResonant, onboardingFeedNavTextOnTapNewsResonant2,
          onboardingFeedNavTextOnTapNewsResonant3, onboardingFeedNavTitle, onboardingFeedNavTitle2,
          onboardingFeedNavTitle3, onboardingFeedSettingAbove, onboardingFeedSettingBtnCloseAbove,
          onboardingFeedSettingBtnCloseUnder, onboardingFeedSettingButtonBackAbove,
          onboardingFeedSettingButtonBackUnder, onboardingFeedSettingButtonNextAbove,
          onboardingFeedSettingButtonNextUnder, onboardingFeedSettingPageAbove,
          onboardingFeedSettingPageUnder, onboardingFeedSettingTextAbove,
          onboardingFeedSettingTextUnder, onboardingFeedSettingTitleAbove,
          onboardingFeedSettingTitleUnder, onboardingFeedSettingUnder,
          onboardingFeedSettingsTextAbove2, onboardingTags, onboardingTagsButtonBackAbove,
          onboardingTagsButtonBackUnder, onboardingTagsSettingsAbove,
          onboardingTagsSettingsButtonNextAbove, onboardingTagsSettingsButtonNextUnder,
          onboardingTagsSettingsCloseAbove, onboardingTagsSettingsCloseUnder,
          onboardingTagsSettingsPageAbove, onboardingTagsSettingsPageUnder,
          onboardingTagsSettingsTextAbove, onboardingTagsSettingsTextAbove2,
          onboardingTagsSettingsTextUnder, onboardingTagsSettingsTitleAbove,
          onboardingTagsSettingsTitleUnder, onboardingTagsSettingsUnder, onboardingTopPanel,
          searchBtn, shadowBottomNav, tabsMain);
    }
    // Reached only through a break. id holds the failed lookup's id, and getResourceName turns it
    // into the full package:type/entry name, such as name.lifelines.app:id/favorites_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a binding never exists with a null field. Example: when
    // only tabs_main is absent, every earlier lookup passes and the message reads Missing required
    // view with ID: name.lifelines.app:id/tabs_main.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
