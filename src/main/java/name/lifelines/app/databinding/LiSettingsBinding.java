/*
 * Binds a settings row whose root ConstraintLayout contains ImageViews chevron and settings_icon,
 * a View divider, and TextViews settings_setting and settings_text. The inflate overloads build
 * the tree and call bind, which tries each id in order inside a labeled block. It tracks the
 * current id, so a failed lookup breaks out to a throw that names it. The root is also exposed a
 * second time as liSettings, and getRoot returns it.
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
 * A view binding class for the view 'li_settings.xml'
 */
public final class LiSettingsBinding implements ViewBinding {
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

  private LiSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull View divider, @NonNull ConstraintLayout liSettings, @NonNull ImageView settingsIcon,
      @NonNull TextView settingsSetting, @NonNull TextView settingsText) {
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
  public static LiSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating under parent with false lets the parent shape layout parameters; attaching, if
    // requested, follows as a separate step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.li_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiSettingsBinding bind(@NonNull View rootView) {
    // Updated before each lookup; the throw after the block reads it to report which view was
    // absent.
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // liSettings is the root itself rather than a child lookup, so it needs no null check; a
      // root other than a ConstraintLayout fails this cast with a ClassCastException before
      // settings_icon is tried.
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
      TextView settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      // rootView and liSettings refer to the same object.
      return new LiSettingsBinding((ConstraintLayout) rootView, chevron, divider, liSettings,
          settingsIcon, settingsSetting, settingsText);
    }
    // Reached only by a break; for example, when chevron and divider exist but settings_icon does
    // not, id is R.id.settings_icon here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
