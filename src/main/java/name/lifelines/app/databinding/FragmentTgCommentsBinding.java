/*
 * Holds typed handles to the fragment_tg_comments layout: a comments RecyclerView, a loading
 * FrameLayout, and a connection-error area reached both through a container and through an
 * included binding. inflate builds the tree and passes it to bind. bind resolves four children by
 * id, throws naming the first absent one, and requires the root to be a ConstraintLayout.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class FragmentTgCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commentsRv;

  @NonNull
  public final ConnectionErrorBinding connectionError;

  /**
   * Looked up under its own id, separately from the included connection_error view.
   */
  @NonNull
  public final LinearLayout connectionErrorContainer;

  @NonNull
  public final FrameLayout loadingView;

  private FragmentTgCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commentsRv, @NonNull ConnectionErrorBinding connectionError,
      @NonNull LinearLayout connectionErrorContainer, @NonNull FrameLayout loadingView) {
    this.rootView = rootView;
    this.commentsRv = commentsRv;
    this.connectionError = connectionError;
    this.connectionErrorContainer = connectionErrorContainer;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTgCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTgCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call always passes attach false, so the layout root is what reaches bind.
    // attachToParent true needs a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.fragment_tg_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTgCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, a break leaves it naming the missing view; if
    // loading_view alone is absent, id equals R.id.loading_view.
    missingId: {
      id = R.id.comments_rv;
      RecyclerView commentsRv = ViewBindings.findChildViewById(rootView, id);
      if (commentsRv == null) {
        break missingId;
      }

      id = R.id.connection_error;
      View connectionError = ViewBindings.findChildViewById(rootView, id);
      if (connectionError == null) {
        break missingId;
      }
      // Wraps the included layout in ConnectionErrorBinding only once the view is known to exist.
      ConnectionErrorBinding binding_connectionError = ConnectionErrorBinding.bind(connectionError);

      id = R.id.connection_error_container;
      LinearLayout connectionErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new FragmentTgCommentsBinding((ConstraintLayout) rootView, commentsRv,
          binding_connectionError, connectionErrorContainer, loadingView);
    }
    // Reached only by a break; the message carries the resource name rather than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
