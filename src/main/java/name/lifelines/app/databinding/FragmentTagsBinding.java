/*
 * Holds typed handles to the fragment_tags layout: a FlexboxLayout for tags, a title, a divider
 * line and wrapping layouts. bind finds each child by id and throws naming the first missing one.
 * mainContainer is simply the CoordinatorLayout root, so it and getRoot are the same object.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import name.lifelines.app.R;

public final class FragmentTagsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout feedTagsDialog;

  @NonNull
  public final View line;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final FlexboxLayout tagsView;

  @NonNull
  public final TextView title;

  private FragmentTagsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout feedTagsDialog, @NonNull View line,
      @NonNull CoordinatorLayout mainContainer, @NonNull LinearLayout swipeContainer,
      @NonNull FlexboxLayout tagsView, @NonNull TextView title) {
    this.rootView = rootView;
    this.feedTagsDialog = feedTagsDialog;
    this.line = line;
    this.mainContainer = mainContainer;
    this.swipeContainer = swipeContainer;
    this.tagsView = tagsView;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call always passes attach false, so the layout root, not parent, reaches bind.
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view, for example
    // R.id.title when only the last lookup fails.
    missingId: {
      id = R.id.feed_tags_dialog;
      LinearLayout feedTagsDialog = ViewBindings.findChildViewById(rootView, id);
      if (feedTagsDialog == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is taken by cast, not lookup, because findChildViewById searches only below
      // rootView. A root that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.swipe_container;
      LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tags_view;
      FlexboxLayout tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentTagsBinding((CoordinatorLayout) rootView, feedTagsDialog, line,
          mainContainer, swipeContainer, tagsView, title);
    }
    // Converts the stored id to its resource name for the message, for example one ending in
    // id/tags_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
