/*
 * Holds typed references into the include_password_changed layout: two buttons, a check image and
 * a text view under a ConstraintLayout root. Inflation goes through inflate, which inflates
 * detached, adds the root to the parent only on request and then calls bind. bind fetches each
 * child by id and builds the holder only when all four exist. Otherwise it throws with the
 * resource name of the first absent id.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class IncludePasswordChangedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOpenProfile;

  @NonNull
  public final AppCompatButton btnReturnToFeeds;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView text;

  private IncludePasswordChangedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOpenProfile, @NonNull AppCompatButton btnReturnToFeeds,
      @NonNull ImageView checkImage, @NonNull TextView text) {
    this.rootView = rootView;
    this.btnOpenProfile = btnOpenProfile;
    this.btnReturnToFeeds = btnReturnToFeeds;
    this.checkImage = checkImage;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePasswordChangedBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view with layout parameters that are not tied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePasswordChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here. Attachment happens separately below,
    // and a null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.include_password_changed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePasswordChangedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed check share one error path. The value of id when control
    // leaves the block decides which view the message names.
    missingId: {
      id = R.id.btn_open_profile;
      AppCompatButton btnOpenProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenProfile == null) {
        break missingId;
      }

      id = R.id.btn_return_to_feeds;
      AppCompatButton btnReturnToFeeds = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnToFeeds == null) {
        break missingId;
      }

      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new IncludePasswordChangedBinding((ConstraintLayout) rootView, btnOpenProfile,
          btnReturnToFeeds, checkImage, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btn_return_to_feeds is missing, btn_open_profile is found first, id is left at
    // btn_return_to_feeds, and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
