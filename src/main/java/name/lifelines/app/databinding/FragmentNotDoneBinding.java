/*
 * Wraps the fragment_not_done layout, which exposes only the included connection-error block and
 * the root container. bind finds the connection_error view, hands it to
 * ConnectionErrorBinding.bind, and reuses the root as mainContainer.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class FragmentNotDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included layout; its inner views are reached through it.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final ConstraintLayout mainContainer;

  private FragmentNotDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConnectionErrorBinding connectionError,
      @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.connectionError = connectionError;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind searches.
    View root = inflater.inflate(R.layout.fragment_not_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotDoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the only lookup, so the exception after the block can only name connection_error.
      id = R.id.connection_error;
      View connectionError = ViewBindings.findChildViewById(rootView, id);
      if (connectionError == null) {
        break missingId;
      }
      ConnectionErrorBinding binding_connectionError = ConnectionErrorBinding.bind(connectionError);

      // The cast does not touch id, so a root of another type raises a ClassCastException instead
      // of the missing-view message.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      return new FragmentNotDoneBinding((ConstraintLayout) rootView, binding_connectionError,
          mainContainer);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
