/*
 * Binds the fragment_settings_source layout, whose root is a ConstraintLayout, to typed fields for
 * a RecyclerView, an EditText, a TextView, a progress_bar container and an embedded
 * connection_error layout. inflate builds the tree, and bind resolves each child by id, stopping
 * with a NullPointerException that names the first missing id. The connection_error child is
 * wrapped in its own ConnectionErrorBinding before the remaining lookups, so callers reach its
 * views through that nested binding.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class FragmentSettingsSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a view; its root is the view found under connection_error in bind.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final LinearLayout connectionErrorContainer;

  /**
   * The progress_bar id is bound as a LinearLayout, so the layout must put that id on a
   * LinearLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final RecyclerView rvSources;

  @NonNull
  public final EditText searchSources;

  @NonNull
  public final TextView textSourcesOff;

  private FragmentSettingsSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConnectionErrorBinding connectionError,
      @NonNull LinearLayout connectionErrorContainer, @NonNull LinearLayout progressBar,
      @NonNull RecyclerView rvSources, @NonNull EditText searchSources,
      @NonNull TextView textSourcesOff) {
    this.rootView = rootView;
    this.connectionError = connectionError;
    this.connectionErrorContainer = connectionErrorContainer;
    this.progressBar = progressBar;
    this.rvSources = rvSources;
    this.searchSources = searchSources;
    this.textSourcesOff = textSourcesOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind works on the detached root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_settings_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsSourceBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.connection_error;
      View connectionError = ViewBindings.findChildViewById(rootView, id);
      if (connectionError == null) {
        break missingId;
      }
      // The view is wrapped as soon as its lookup succeeds, so the nested binding exists before
      // connection_error_container and the later ids are checked.
      ConnectionErrorBinding binding_connectionError = ConnectionErrorBinding.bind(connectionError);

      id = R.id.connection_error_container;
      LinearLayout connectionErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_sources;
      RecyclerView rvSources = ViewBindings.findChildViewById(rootView, id);
      if (rvSources == null) {
        break missingId;
      }

      id = R.id.search_sources;
      EditText searchSources = ViewBindings.findChildViewById(rootView, id);
      if (searchSources == null) {
        break missingId;
      }

      id = R.id.text_sources_off;
      TextView textSourcesOff = ViewBindings.findChildViewById(rootView, id);
      if (textSourcesOff == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another class is caught only
      // after all six lookups have passed.
      return new FragmentSettingsSourceBinding((ConstraintLayout) rootView, binding_connectionError,
          connectionErrorContainer, progressBar, rvSources, searchSources, textSourcesOff);
    }
    // Reached only through a break; id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
