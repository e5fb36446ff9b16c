/*
 * Gives typed access to the views of the resonant feed screen. These include the list, its
 * swipe-refresh wrapper, the loading bars and three included sub-layouts. inflate creates the tree
 * from the layout and passes the root to bind. bind looks each view up by id in a fixed order and
 * wraps each included view in its own binding. It constructs the object only when every lookup
 * succeeds, so any missing view ends in an exception that names the first absent id.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class FragmentResonantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar bottomLoadingView;

  @NonNull
  public final ProgressBar bottomProgressBar;

  /**
   * Binding for the included connection_error layout. feedsNotFound and setYourPersonalFeed are
   * wrapped the same way for their own includes.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final IncludeNotFoundBinding feedsNotFound;

  @NonNull
  public final RecyclerView fragmentResonantRv;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * Same object as rootView, taken by casting the root rather than by lookup, so the layout's root
   * must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final AppCompatButton nullButton;

  @NonNull
  public final SwipeRefreshLayout refreshResonantLayout;

  @NonNull
  public final TextView roundDate;

  @NonNull
  public final IncludeSetYourPersonalFeedBinding setYourPersonalFeed;

  /**
   * Reached only from bind. The two ProgressBar parameters are adjacent and share a type, so
   * swapping them would compile and mix up the fields.
   */
  private FragmentResonantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar bottomLoadingView, @NonNull ProgressBar bottomProgressBar,
      @NonNull ConnectionErrorBinding connectionError,
      @NonNull IncludeNotFoundBinding feedsNotFound,
      @NonNull RecyclerView fragmentResonantRv, @NonNull LinearLayout loadingView,
      @NonNull ConstraintLayout mainContainer, @NonNull AppCompatButton nullButton,
      @NonNull SwipeRefreshLayout refreshResonantLayout, @NonNull TextView roundDate,
      @NonNull IncludeSetYourPersonalFeedBinding setYourPersonalFeed) {
    this.rootView = rootView;
    this.bottomLoadingView = bottomLoadingView;
    this.bottomProgressBar = bottomProgressBar;
    this.connectionError = connectionError;
    this.feedsNotFound = feedsNotFound;
    this.fragmentResonantRv = fragmentResonantRv;
    this.loadingView = loadingView;
    this.mainContainer = mainContainer;
    this.nullButton = nullButton;
    this.refreshResonantLayout = refreshResonantLayout;
    this.roundDate = roundDate;
    this.setYourPersonalFeed = setYourPersonalFeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResonantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller receives a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResonantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only supplies layout params, and
    // any attach happens in the next step.
    View root = inflater.inflate(R.layout.fragment_resonant, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, since a null parent throws here.
      parent.addView(root);
    }
    // Binding follows the attach, so a missing view is reported after the root has already joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentResonantBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Every step writes id before its lookup. A break leaves the failing id for the code after the
    // block, which runs only when some view is absent. For example, if bottom_progress_bar and
    // round_date are both missing, the message names bottom_progress_bar.
    missingId: {
      id = R.id.bottom_loading_view;
      ProgressBar bottomLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoadingView == null) {
        break missingId;
      }

      id = R.id.bottom_progress_bar;
      ProgressBar bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressBar == null) {
        break missingId;
      }

      id = R.id.connection_error;
      View connectionError = ViewBindings.findChildViewById(rootView, id);
      if (connectionError == null) {
        break missingId;
      }
      // Bound only after the include's root view is confirmed non-null.
      ConnectionErrorBinding binding_connectionError = ConnectionErrorBinding.bind(connectionError);

      id = R.id.feeds_not_found;
      View feedsNotFound = ViewBindings.findChildViewById(rootView, id);
      if (feedsNotFound == null) {
        break missingId;
      }
      IncludeNotFoundBinding binding_feedsNotFound = IncludeNotFoundBinding.bind(feedsNotFound);

      id = R.id.fragment_resonant__rv;
      RecyclerView fragmentResonantRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResonantRv == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is not searched for and id is left unchanged. A root of another type throws
      // ClassCastException here rather than the missing-view exception.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.null_button;
      AppCompatButton nullButton = ViewBindings.findChildViewById(rootView, id);
      if (nullButton == null) {
        break missingId;
      }

      id = R.id.refresh_resonant_layout;
      SwipeRefreshLayout refreshResonantLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshResonantLayout == null) {
        break missingId;
      }

      id = R.id.round_date;
      TextView roundDate = ViewBindings.findChildViewById(rootView, id);
      if (roundDate == null) {
        break missingId;
      }

      id = R.id.set_your_personal_feed;
      View setYourPersonalFeed = ViewBindings.findChildViewById(rootView, id);
      if (setYourPersonalFeed == null) {
        break missingId;
      }
      IncludeSetYourPersonalFeedBinding binding_setYourPersonalFeed = IncludeSetYourPersonalFeedBinding.bind(setYourPersonalFeed);

      // The root is cast a second time for rootView, so it and mainContainer are one view.
      return new FragmentResonantBinding((ConstraintLayout) rootView, bottomLoadingView,
          bottomProgressBar, binding_connectionError, binding_feedsNotFound, fragmentResonantRv,
          loadingView, mainContainer, nullButton, refreshResonantLayout, roundDate,
          binding_setYourPersonalFeed);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, not as a dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
