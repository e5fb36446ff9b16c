/*
 * Binds a row whose root ConstraintLayout contains an ImageView settings_icon, TextViews
 * settings_setting and settings_text, and an AppCompat SwitchCompat switcher. The inflate
 * overloads create the tree and call bind, which checks the four ids in order within a labeled
 * block. A failed lookup breaks out to a throw that names the id last tried; when all are found,
 * bind stores them with the root, which getRoot returns.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

/**
 * A view binding class for the view 'li_settings_theme.xml'
 */
public final class LiSettingsThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The view 'settings_icon' field. */
  @NonNull
  public final ImageView settingsIcon;

  /** The view 'settings_setting' field. */
  @NonNull
  public final TextView settingsSetting;

  /** The view 'settings_text' field. */
  @NonNull
  public final TextView settingsText;

  /** The view 'switcher' field. */
  @NonNull
  public final SwitchCompat switcher;

  /**
   * Receives only views that bind has already found.
   */
  private LiSettingsThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView settingsIcon, @NonNull TextView settingsSetting,
      @NonNull TextView settingsText, @NonNull SwitchCompat switcher) {
    this.rootView = rootView;
    this.settingsIcon = settingsIcon;
    this.settingsSetting = settingsSetting;
    this.settingsText = settingsText;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiSettingsThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiSettingsThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape layout parameters without attaching; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.li_settings_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiSettingsThemeBinding bind(@NonNull View rootView) {
    // Tracks the id currently being searched, so the message after the block can name it.
    int id;
    missingId: {
      id = R.id.settings_icon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settings_setting;
      TextView settingsSetting = ViewBindings.findChildViewById(rootView, id);
      if (settingsSetting == null) {
        break missingId;
      }

      id = R.id.settings_text;
      TextView settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      id = R.id.switcher;
      // The result is cast to SwitchCompat on assignment, so a plain android.widget.Switch under
      // this id would fail with ClassCastException rather than at the null check.
      SwitchCompat switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      return new LiSettingsThemeBinding((ConstraintLayout) rootView, settingsIcon, settingsSetting,
          settingsText, switcher);
    }
    // Runs only after a break; for example, if settings_icon is absent, id is still
    // R.id.settings_icon and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
