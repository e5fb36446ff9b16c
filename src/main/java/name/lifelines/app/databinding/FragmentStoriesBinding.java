/*
 * Holds typed handles to the views of the fragment_stories layout, among them a ViewPager, a
 * SegmentedProgressBar from this app's utils package, a close icon and loading views. inflate
 * builds the tree and delegates to bind, which resolves each required child by id and throws on
 * the first one missing. Unlike the other fields, mainContainer is not searched for: it is the
 * root view itself, so mainContainer and getRoot return the same object.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import name.lifelines.app.R;
import name.lifelines.app.utils.segmentedprogressbar.SegmentedProgressBar;

public final class FragmentStoriesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout fragmentStories;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final FrameLayout loadingViewContainer;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final SegmentedProgressBar segmentedProgressBar;

  @NonNull
  public final TextView storiesTitle;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final ViewPager viewPager;

  private FragmentStoriesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout fragmentStories, @NonNull ImageView iconClose,
      @NonNull LinearLayout loadingView, @NonNull FrameLayout loadingViewContainer,
      @NonNull CoordinatorLayout mainContainer, @NonNull SegmentedProgressBar segmentedProgressBar,
      @NonNull TextView storiesTitle, @NonNull LinearLayout swipeContainer,
      @NonNull LinearLayout topContainer, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fragmentStories = fragmentStories;
    this.iconClose = iconClose;
    this.loadingView = loadingView;
    this.loadingViewContainer = loadingViewContainer;
    this.mainContainer = mainContainer;
    this.segmentedProgressBar = segmentedProgressBar;
    this.storiesTitle = storiesTitle;
    this.swipeContainer = swipeContainer;
    this.topContainer = topContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation ignores the root element's layout attributes, and the tree stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call always passes attach false, so the returned view is the layout root that
    // bind expects. When attachToParent is true, the root is added manually, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id set to the missing view. For
    // example, if icon_close is absent, id equals R.id.icon_close and the later lookups never run.
    missingId: {
      id = R.id.fragment_stories;
      LinearLayout fragmentStories = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStories == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loading_view_container;
      FrameLayout loadingViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewContainer == null) {
        break missingId;
      }

      // Taken by cast instead of lookup, because findChildViewById searches only beneath rootView
      // and would not match the root's own id. A root that is not a CoordinatorLayout throws
      // ClassCastException here.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.segmented_progress_bar;
      // The variable's declared type drives the cast of the found view, so a view with this id of
      // any other class fails with ClassCastException.
      SegmentedProgressBar segmentedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (segmentedProgressBar == null) {
        break missingId;
      }

      id = R.id.stories_title;
      TextView storiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (storiesTitle == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentStoriesBinding((CoordinatorLayout) rootView, fragmentStories, iconClose,
          loadingView, loadingViewContainer, mainContainer, segmentedProgressBar, storiesTitle,
          swipeContainer, topContainer, viewPager);
    }
    // Only reachable via a break. getResourceName turns the stored integer into a readable name,
    // such as one ending in id/viewPager, which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
