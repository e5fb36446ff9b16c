/*
 * Wraps the li_dropdown_menu_item layout, whose whole content is one TextView with no children to
 * look up. Both inflate overloads build that view and pass it to bind, which checks it and wraps
 * it.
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

public final class LiDropdownMenuItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LiDropdownMenuItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiDropdownMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiDropdownMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new TextView as the returned view; the parent only supplies layout params,
    // and attaching happens in the addView below when requested.
    View root = inflater.inflate(R.layout.li_dropdown_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiDropdownMenuItemBinding bind(@NonNull View rootView) {
    // bind does no child lookups, so this explicit check is the only thing that rejects a null
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    return new LiDropdownMenuItemBinding((TextView) rootView);
  }
}
