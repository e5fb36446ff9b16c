/*
 * Binds a row whose root ConstraintLayout contains ImageViews chevron and settings_icon, a View
 * divider, and TextViews settings_setting and settings_text. The inflate overloads create the tree
 * and call bind, which checks five ids in a fixed order inside a labeled block. A null result
 * breaks out to a throw that names the id stored at that moment. The root is stored twice, as
 * rootView and as liSettings, and getRoot returns it.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

/**
 * A view binding class for the view 'li_settings_switch_theme.xml'
 */
public final class LiSettingsSwitchThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The view 'chevron' field. */
  @NonNull
  public final ImageView chevron;

  /** The view 'divider' field. */
  @NonNull
  public final View divider;

  /** The parent view 'li_settings' field. */
  @NonNull
  public final ConstraintLayout liSettings;

  /** The view 'settings_icon' field. */
  @NonNull
  public final ImageView settingsIcon;

  /** The view 'settings_setting' field. */
  @NonNull
  public final TextView settingsSetting;

  /** The view 'settings_text' field. */
  @NonNull
  public final TextView settingsText;

  /**
   * Called only by bind, after all five lookups returned views.
   */
  private LiSettingsSwitchThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevron, @NonNull View divider, @NonNull ConstraintLayout liSettings,
      @NonNull ImageView settingsIcon, @NonNull TextView settingsSetting,
      @NonNull TextView settingsText) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.divider = divider;
    this.liSettings = liSettings;
    this.settingsIcon = settingsIcon;
    this.settingsSetting = settingsSetting;
    this.settingsText = settingsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiSettingsSwitchThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiSettingsSwitchThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the addView below attaches the view when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.li_settings_switch_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiSettingsSwitchThemeBinding bind(@NonNull View rootView) {
    // Set before every lookup; on a break it identifies the first view not found.
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as a plain View, so any view type carrying this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // liSettings is the root cast to ConstraintLayout rather than a searched child, so it cannot
      // be null and is the same object as rootView.
      ConstraintLayout liSettings = (ConstraintLayout) rootView;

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
      // Example: with the first four views present but settings_text absent, the break leaves id
      // at R.id.settings_text.
      TextView settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      return new LiSettingsSwitchThemeBinding((ConstraintLayout) rootView, chevron, divider,
          liSettings, settingsIcon, settingsSetting, settingsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
