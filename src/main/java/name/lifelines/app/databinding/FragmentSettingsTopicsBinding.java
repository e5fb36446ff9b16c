/*
 * Binds the fragment_settings_topics layout, rooted in a ConstraintLayout, to a RecyclerView, a
 * progress_bar container and a nested ConnectionErrorBinding. inflate creates the tree and calls
 * bind. bind looks up the three children by id and throws a NullPointerException naming the first
 * that is absent.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class FragmentSettingsTopicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding whose root is the view bound under connection_error.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  /**
   * Bound as a LinearLayout, so the progress_bar id must sit on a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final RecyclerView rvTopicsSettings;

  private FragmentSettingsTopicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConnectionErrorBinding connectionError, @NonNull LinearLayout progressBar,
      @NonNull RecyclerView rvTopicsSettings) {
    this.rootView = rootView;
    this.connectionError = connectionError;
    this.progressBar = progressBar;
    this.rvTopicsSettings = rvTopicsSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added with addView when attachToParent is true; that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsTopicsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.connection_error;
      View connectionError = ViewBindings.findChildViewById(rootView, id);
      if (connectionError == null) {
        break missingId;
      }
      // Wrapped before progress_bar is looked up, so the nested binding is built even if a later
      // lookup then fails.
      ConnectionErrorBinding binding_connectionError = ConnectionErrorBinding.bind(connectionError);

      id = R.id.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_topics_settings;
      RecyclerView rvTopicsSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicsSettings == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, once all three lookups have passed.
      return new FragmentSettingsTopicsBinding((ConstraintLayout) rootView, binding_connectionError,
          progressBar, rvTopicsSettings);
    }
    // id is the last one assigned before the break. For example, a missing rv_topics_settings is
    // reported only after connection_error and progress_bar were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
