/*
 * Binds the fragment_settings_tags layout, rooted in a ConstraintLayout, to typed fields for a tag
 * RecyclerView, an EditText, a TextView, a progress_bar container and an embedded connection_error
 * layout. Both inflate overloads end in bind. bind looks up each child by id in a fixed order and
 * builds the binding only if none is missing. Otherwise it throws a NullPointerException naming
 * the first absent id.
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

public final class FragmentSettingsTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built in bind from the view under connection_error, not the view itself.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final LinearLayout connectionErrorContainer;

  /**
   * Bound as a LinearLayout, so the progress_bar id must be on a LinearLayout or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final EditText searchTags;

  @NonNull
  public final TextView textTagsOff;

  private FragmentSettingsTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConnectionErrorBinding connectionError,
      @NonNull LinearLayout connectionErrorContainer, @NonNull LinearLayout progressBar,
      @NonNull RecyclerView rvTags, @NonNull EditText searchTags,
      @NonNull TextView textTagsOff) {
    this.rootView = rootView;
    this.connectionError = connectionError;
    this.connectionErrorContainer = connectionErrorContainer;
    this.progressBar = progressBar;
    this.rvTags = rvTags;
    this.searchTags = searchTags;
    this.textTagsOff = textTagsOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root gets no container layout
    // parameters here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at inflation; attaching happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsTagsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.connection_error;
      View connectionError = ViewBindings.findChildViewById(rootView, id);
      if (connectionError == null) {
        break missingId;
      }
      // The nested binding is created before rv_tags and the other ids are checked; if a later
      // lookup fails, this object is discarded along with the partial work.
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

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.search_tags;
      EditText searchTags = ViewBindings.findChildViewById(rootView, id);
      if (searchTags == null) {
        break missingId;
      }

      id = R.id.text_tags_off;
      TextView textTagsOff = ViewBindings.findChildViewById(rootView, id);
      if (textTagsOff == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only on this success path, after all six lookups have
      // passed.
      return new FragmentSettingsTagsBinding((ConstraintLayout) rootView, binding_connectionError,
          connectionErrorContainer, progressBar, rvTags, searchTags, textTagsOff);
    }
    // Example: with rv_tags and search_tags both missing, the break happens at rv_tags, so its
    // name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
