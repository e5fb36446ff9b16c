/*
 * Gives typed access to the saves screen, whose only bound child is a RecyclerView under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind returns an instance
 * only if that list is found, and otherwise throws with the list's id.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class FragmentSavesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView savesRv;

  /**
   * Reached only from bind, after savesRv has been checked for null.
   */
  private FragmentSavesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView savesRv) {
    this.rootView = rootView;
    this.savesRv = savesRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_saves, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavesBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out with its id for the error message.
    int id;
    // If saves_rv is missing, the lookup breaks out with id still set, and the code after the
    // block runs.
    missingId: {
      id = R.id.saves_rv;
      RecyclerView savesRv = ViewBindings.findChildViewById(rootView, id);
      if (savesRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and any other root type
      // throws ClassCastException.
      return new FragmentSavesBinding((ConstraintLayout) rootView, savesRv);
    }
    // getResourceName turns id into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
