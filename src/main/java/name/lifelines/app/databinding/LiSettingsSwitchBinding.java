/*
 * Binds a row whose root ConstraintLayout holds a TextView settings_text and an
 * android.widget.Switch switch_settings. The inflate overloads create the tree and call bind,
 * which looks up the two ids in order inside a labeled block. It throws naming the first absent
 * one; otherwise it stores both views and the root, which getRoot returns.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

/**
 * A view binding class for the view 'li_settings_switch.xml'
 */
public final class LiSettingsSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The view 'settings_text' field. */
  @NonNull
  public final TextView settingsText;

  /** The view 'switch_settings' field. */
  @NonNull
  public final Switch switchSettings;

  private LiSettingsSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingsText, @NonNull Switch switchSettings) {
    this.rootView = rootView;
    this.settingsText = settingsText;
    this.switchSettings = switchSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller receives a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_settings_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiSettingsSwitchBinding bind(@NonNull View rootView) {
    // Holds the id under lookup; the throw reads it to name the missing view.
    int id;
    missingId: {
      id = R.id.settings_text;
      TextView settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      id = R.id.switch_settings;
      // If settings_text was found but switch_settings was not, id is R.id.switch_settings at the
      // break.
      Switch switchSettings = ViewBindings.findChildViewById(rootView, id);
      if (switchSettings == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new LiSettingsSwitchBinding((ConstraintLayout) rootView, settingsText, switchSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
