/*
 * Same structure as LiDropdownMenuItemBinding, but tied to the li_dropdown_menu_item_dark layout.
 * The root TextView is the entire layout, so bind only rejects null and casts.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import name.lifelines.app.R;

public final class LiDropdownMenuItemDarkBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LiDropdownMenuItemDarkBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiDropdownMenuItemDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiDropdownMenuItemDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; attaching is left to addView so that bind always
    // receives the inflated TextView.
    View root = inflater.inflate(R.layout.li_dropdown_menu_item_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiDropdownMenuItemDarkBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is what turns a null rootView into an error naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is ever changed to something other than a
    // TextView.
    return new LiDropdownMenuItemDarkBinding((TextView) rootView);
  }
}
