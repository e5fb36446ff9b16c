/*
 * Wraps the modal version of the feature-tour screen: a ViewPager, a segmented progress bar,
 * previous and next text buttons, a page index and a title. Compared with the full-screen tour, it
 * adds a line view and a swipe container and has no close icon. The root is a CoordinatorLayout,
 * exposed both by getRoot() and as mainContainer. bind checks the other nine views in a fixed
 * order and throws on the first one missing.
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
import androidx.viewpager.widget.ViewPager;

import name.lifelines.app.R;
import name.lifelines.app.utils.segmentedprogressbar.SegmentedProgressBar;

/**
 * Construction goes only through bind, so every public field refers to a view that was found in
 * the layout.
 */
public final class FragmentFlashFeaturesModalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPrev;

  @NonNull
  public final View line;

  /**
   * This field is the root view itself, filled by a cast in bind rather than an ID lookup, so it
   * is always the same object as getRoot().
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final TextView pageIndex;

  @NonNull
  public final SegmentedProgressBar progressBar;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  private FragmentFlashFeaturesModalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView btnNext, @NonNull TextView btnPrev,
      @NonNull View line, @NonNull CoordinatorLayout mainContainer, @NonNull TextView pageIndex,
      @NonNull SegmentedProgressBar progressBar, @NonNull LinearLayout swipeContainer,
      @NonNull TextView title, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.line = line;
    this.mainContainer = mainContainer;
    this.pageIndex = pageIndex;
    this.progressBar = progressBar;
    this.swipeContainer = swipeContainer;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashFeaturesModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashFeaturesModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with the parent used only for layout params. bind therefore
    // always receives this layout's CoordinatorLayout root.
    View root = inflater.inflate(R.layout.fragment_flash_features_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashFeaturesModalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // id is assigned before each lookup, so at any break it names the view that was just missing.
    // Views later in the order are never checked once one has failed.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      TextView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is reused here rather than searched for, and id keeps the value from line. If the
      // root isn't a CoordinatorLayout, the cast throws ClassCastException before the remaining
      // lookups run.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.page_index;
      TextView pageIndex = ViewBindings.findChildViewById(rootView, id);
      if (pageIndex == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The view with ID progress_bar must be a SegmentedProgressBar in this layout. Any other
      // class fails the assignment with ClassCastException.
      SegmentedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // mainContainer and the first argument are the same root view, so both getRoot() and
      // mainContainer return one object.
      return new FragmentFlashFeaturesModalBinding((CoordinatorLayout) rootView, bottomContainer,
          btnNext, btnPrev, line, mainContainer, pageIndex, progressBar, swipeContainer, title,
          viewPager);
    }
    // This is reached only by a break. For example, if page_index is absent while the views before
    // it exist, the exception names page_index, and progress_bar, swipe_container, title and
    // viewPager go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
