/*
 * Ties the favorites screen layout to typed references. inflate builds the view tree from
 * R.layout.fragment_favorites and hands its root to bind. bind looks up each required child by id
 * and either returns a binding holding all of them or throws, naming the first id it could not
 * find. The connection_error child is wrapped in a ConnectionErrorBinding, so callers reach its
 * views through that nested binding. Fields are final and set once, and getRoot returns the same
 * view that bind received.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar bottomLoadingView;

  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final RecyclerView favoritesRv;

  @NonNull
  public final LinearLayout progressBar;

  private FragmentFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar bottomLoadingView, @NonNull ConnectionErrorBinding connectionError,
      @NonNull RecyclerView favoritesRv, @NonNull LinearLayout progressBar) {
    this.rootView = rootView;
    this.bottomLoadingView = bottomLoadingView;
    // Stores the nested binding built in bind, not the raw included view, so its inner views are
    // reached through this field.
    this.connectionError = connectionError;
    this.favoritesRv = favoritesRv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without parent-derived layout parameters and is
    // left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than parent; bind
    // needs that root because it casts it to ConstraintLayout, and parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so passing attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.bottom_loading_view;
      // findChildViewById searches below rootView, and the generic result is cast to ProgressBar
      // on assignment, so a view of another class under this id fails with ClassCastException
      // rather than the missing-id error.
      ProgressBar bottomLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoadingView == null) {
        break missingId;
      }

      id = R.id.connection_error;
      View connectionError = ViewBindings.findChildViewById(rootView, id);
      if (connectionError == null) {
        break missingId;
      }
      // Runs only after the included view is found; any lookups inside it happen in
      // ConnectionErrorBinding.bind, not in this method.
      ConnectionErrorBinding binding_connectionError = ConnectionErrorBinding.bind(connectionError);

      id = R.id.favorites_rv;
      RecyclerView favoritesRv = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentFavoritesBinding((ConstraintLayout) rootView, bottomLoadingView,
          binding_connectionError, favoritesRv, progressBar);
    }
    // Reached only by a break, because the block ends in a return; id still holds the failed
    // lookup, so a missing favorites_rv puts its resource name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
