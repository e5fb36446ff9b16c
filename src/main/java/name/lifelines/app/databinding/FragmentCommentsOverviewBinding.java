/*
 * Binds the comments overview screen: a refreshable list, top and bottom progress indicators, a
 * round date label and two included layouts, one for connection errors and one for the empty
 * state. inflate creates the tree and delegates to bind. bind finds each child by id in order and
 * wraps each include in its own binding. The holder is returned only when every view is present.
 * Otherwise an exception names the first id that could not be found.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

/**
 * A ViewBinding wrapper for fragment_comments_overview.xml.
 */
public final class FragmentCommentsOverviewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the root to ConstraintLayout, so a root of
   * another type throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ProgressBar bottomLoadingView;

  public final ProgressBar bottomProgressBar;

  /**
   * A nested binding wrapping the connection error include, through which its inner views are
   * reached.
   */
  public final ConnectionErrorBinding connectionError;

  public final RecyclerView fragmentRv;

  public final LinearLayout loadingView;

  /**
   * Shares its object with rootView, since bind sets it by casting the root instead of searching
   * for it.
   */
  public final ConstraintLayout mainContainer;

  /**
   * The nested binding of the empty-state include, not the include's plain root view.
   */
  public final IncludeUserNoCommentsBinding noComments;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView roundDate;

  private FragmentCommentsOverviewBinding(ConstraintLayout rootView, ProgressBar bottomLoadingView,
      ProgressBar bottomProgressBar, ConnectionErrorBinding connectionError,
      RecyclerView fragmentRv, LinearLayout loadingView, ConstraintLayout mainContainer,
      IncludeUserNoCommentsBinding noComments, SwipeRefreshLayout refreshLayout, TextView roundDate) {
    this.rootView = rootView;
    this.bottomLoadingView = bottomLoadingView;
    this.bottomProgressBar = bottomProgressBar;
    this.connectionError = connectionError;
    this.fragmentRv = fragmentRv;
    this.loadingView = loadingView;
    this.mainContainer = mainContainer;
    this.noComments = noComments;
    this.refreshLayout = refreshLayout;
    this.roundDate = roundDate;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCommentsOverviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCommentsOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation. A non-null parent only supplies layout parameters, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_comments_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCommentsOverviewBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups proceed in this order and stop at the first null, so only that id ends up in the
      // error message.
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
      // Wrapping happens right after the include's root is found, before the remaining lookups are
      // tried.
      ConnectionErrorBinding binding_connectionError = ConnectionErrorBinding.bind(connectionError);

      id = R.id.fragment_rv;
      RecyclerView fragmentRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRv == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Cast rather than looked up, since a child search starting at the root never returns the
      // root itself.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.no_comments;
      View noComments = ViewBindings.findChildViewById(rootView, id);
      if (noComments == null) {
        break missingId;
      }
      IncludeUserNoCommentsBinding binding_noComments = IncludeUserNoCommentsBinding.bind(noComments);

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.round_date;
      TextView roundDate = ViewBindings.findChildViewById(rootView, id);
      if (roundDate == null) {
        break missingId;
      }

      // The two nested bindings take the place of the raw include views in the holder.
      return new FragmentCommentsOverviewBinding((ConstraintLayout) rootView, bottomLoadingView,
          bottomProgressBar, binding_connectionError, fragmentRv, loadingView, mainContainer,
          binding_noComments, refreshLayout, roundDate);
    }
    // Only a break reaches this line, so id is the resource that was missing. It is shown in
    // package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
