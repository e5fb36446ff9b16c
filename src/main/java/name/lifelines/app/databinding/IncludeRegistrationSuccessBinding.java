/*
 * Binds the include_registration_success layout, exposing two buttons, their LinearLayout
 * container, an image and a text view beneath a ConstraintLayout root. Callers either inflate
 * through the inflate overloads, which end in bind, or bind an existing root directly. bind looks
 * each view up by id across the root's subtree. It returns a holder only if all five are found,
 * and otherwise throws with the first missing id's resource name.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class IncludeRegistrationSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEditProfile;

  @NonNull
  public final AppCompatButton btnMainScreen;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private IncludeRegistrationSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEditProfile, @NonNull AppCompatButton btnMainScreen,
      @NonNull LinearLayout buttonsContainer, @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.btnEditProfile = btnEditProfile;
    this.btnMainScreen = btnMainScreen;
    this.buttonsContainer = buttonsContainer;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated unattached and its layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the explicit addView does, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_registration_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRegistrationSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in the order btn_edit_profile, btn_main_screen, buttons_container, image,
    // text. id always holds the current one, so the throw reports the earliest gap.
    missingId: {
      id = R.id.btn_edit_profile;
      AppCompatButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btn_main_screen;
      AppCompatButton btnMainScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnMainScreen == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      // The container is searched from the root, not used to find the buttons, so the two buttons
      // above are resolved independently of where buttons_container sits.
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException unless the layout's root is a
      // ConstraintLayout.
      return new IncludeRegistrationSuccessBinding((ConstraintLayout) rootView, btnEditProfile,
          btnMainScreen, buttonsContainer, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
