/*
 * Exposes the views of the fragment_news layout: the news list with its swipe-to-refresh wrapper,
 * loading and bottom progress indicators, a round-date label, a settings button, and the included
 * connection-error block. inflate produces the tree and passes it to bind. bind resolves eight ids
 * in order and wraps the connection_error view in its own ConnectionErrorBinding. The root is
 * reused as mainContainer, and the instance is built only when every step has succeeded.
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

public final class FragmentNewsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot and also stored in mainContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar bottomLoadingView;

  @NonNull
  public final ProgressBar bottomProgressBar;

  /**
   * A nested binding rather than a plain view. The included layout's own views are reached through
   * it.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final RecyclerView fragmentNewsRv;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * Same object as the root. bind obtains it by a cast, not by an id search.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final SwipeRefreshLayout refreshNewsLayout;

  @NonNull
  public final TextView roundDate;

  @NonNull
  public final AppCompatButton showSettings;

  /**
   * Only bind calls this, after all lookups and the nested bind have succeeded.
   */
  private FragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar bottomLoadingView, @NonNull ProgressBar bottomProgressBar,
      @NonNull ConnectionErrorBinding connectionError, @NonNull RecyclerView fragmentNewsRv,
      @NonNull LinearLayout loadingView, @NonNull ConstraintLayout mainContainer,
      @NonNull SwipeRefreshLayout refreshNewsLayout, @NonNull TextView roundDate,
      @NonNull AppCompatButton showSettings) {
    this.rootView = rootView;
    this.bottomLoadingView = bottomLoadingView;
    this.bottomProgressBar = bottomProgressBar;
    this.connectionError = connectionError;
    this.fragmentNewsRv = fragmentNewsRv;
    this.loadingView = loadingView;
    this.mainContainer = mainContainer;
    this.refreshNewsLayout = refreshNewsLayout;
    this.roundDate = roundDate;
    this.showSettings = showSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against one, and
    // the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root for bind to search, and
    // attachment is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup, so the message after the block always names the failed
      // one.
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
      // The included layout's root is looked up as a plain View, because it gets wrapped by its
      // own binding below.
      View connectionError = ViewBindings.findChildViewById(rootView, id);
      if (connectionError == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked. Anything it reports therefore
      // surfaces before a missing fragment_news__rv or a later view would.
      ConnectionErrorBinding binding_connectionError = ConnectionErrorBinding.bind(connectionError);

      id = R.id.fragment_news__rv;
      RecyclerView fragmentNewsRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsRv == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // This cast leaves id unchanged, so a root that is not a ConstraintLayout fails with a
      // ClassCastException rather than the missing-view message.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.refresh_news_layout;
      SwipeRefreshLayout refreshNewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshNewsLayout == null) {
        break missingId;
      }

      id = R.id.round_date;
      TextView roundDate = ViewBindings.findChildViewById(rootView, id);
      if (roundDate == null) {
        break missingId;
      }

      id = R.id.show_settings;
      AppCompatButton showSettings = ViewBindings.findChildViewById(rootView, id);
      if (showSettings == null) {
        break missingId;
      }

      // Reached only when all eight lookups have found views.
      return new FragmentNewsBinding((ConstraintLayout) rootView, bottomLoadingView,
          bottomProgressBar, binding_connectionError, fragmentNewsRv, loadingView, mainContainer,
          refreshNewsLayout, roundDate, showSettings);
    }
    // Example: without round_date in the layout, id remains R.id.round_date, and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
