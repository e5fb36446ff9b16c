/*
 * Wraps the feature-tour screen in typed final fields. These are a ViewPager for the pages, a
 * segmented progress bar, previous and next text buttons, a close icon, a page index label and a
 * title. They sit in top and bottom containers under a ConstraintLayout root. Callers obtain the
 * binding through inflate, or through bind on an existing view. bind checks the nine views in a
 * fixed order and throws on the first one absent.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import name.lifelines.app.R;
import name.lifelines.app.utils.segmentedprogressbar.SegmentedProgressBar;

/**
 * Every field is filled by bind before construction, so code that uses the binding never needs
 * null checks on these views.
 */
public final class FragmentFlashFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPrev;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final TextView pageIndex;

  /**
   * Declared as the app's SegmentedProgressBar, not the platform ProgressBar. The layout's
   * progress_bar view must be of that class for bind to succeed.
   */
  @NonNull
  public final SegmentedProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final ViewPager viewPager;

  private FragmentFlashFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView btnNext, @NonNull TextView btnPrev,
      @NonNull AppCompatImageView iconClose, @NonNull TextView pageIndex,
      @NonNull SegmentedProgressBar progressBar, @NonNull TextView title,
      @NonNull LinearLayout topContainer, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.iconClose = iconClose;
    this.pageIndex = pageIndex;
    this.progressBar = progressBar;
    this.title = title;
    this.topContainer = topContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the returned root is this layout's own root.
    // Attaching, when requested, happens separately below.
    View root = inflater.inflate(R.layout.fragment_flash_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashFeaturesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // The lookup order fixes which ID is reported when several views are missing. For example,
    // with both icon_close and viewPager absent, only icon_close appears in the exception.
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

      id = R.id.icon_close;
      AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.page_index;
      TextView pageIndex = ViewBindings.findChildViewById(rootView, id);
      if (pageIndex == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The generic lookup is cast to the declared type here. A progress_bar view of another class
      // therefore fails with ClassCastException instead of the missing-view error.
      SegmentedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // This is reached only when all nine lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root isn't a ConstraintLayout.
      return new FragmentFlashFeaturesBinding((ConstraintLayout) rootView, bottomContainer, btnNext,
          btnPrev, iconClose, pageIndex, progressBar, title, topContainer, viewPager);
    }
    // id still holds the ID that failed, because each lookup assigns id just before it searches.
    // The message therefore names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
