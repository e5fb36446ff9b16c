/*
 * Wraps the li_button_settings layout, whose root element is itself the AppCompatButton exposed as
 * btnSave.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import name.lifelines.app.R;

public final class LiButtonSettingsBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  /**
   * Refers to the same object as rootView, since the layout consists of the button alone.
   */
  @NonNull
  public final AppCompatButton btnSave;

  private LiButtonSettingsBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton btnSave) {
    this.rootView = rootView;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LiButtonSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the button's layout_ attributes, such as its size, are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiButtonSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView below does the attaching.
    View root = inflater.inflate(R.layout.li_button_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiButtonSettingsBinding bind(@NonNull View rootView) {
    // No child lookups follow, so this is the only null check on the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is made: the root is taken as the button, and a root of another type throws
    // ClassCastException here.
    AppCompatButton btnSave = (AppCompatButton) rootView;

    return new LiButtonSettingsBinding((AppCompatButton) rootView, btnSave);
  }
}
