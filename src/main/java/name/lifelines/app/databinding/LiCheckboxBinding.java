/*
 * Binds the li_checkbox layout, a ConstraintLayout root holding a checkbox and its label text.
 * inflate builds the tree and bind finds both children by ID, throwing on the first one missing,
 * so a returned binding has both references.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class LiCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView settingText;

  private LiCheckboxBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView settingText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.settingText = settingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static LiCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; addView attaches, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.li_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiCheckboxBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that after a break it holds the ID that failed.
    int id;
    missingId: {
      // findChildViewById looks only below the root; a view with this ID that is not a CheckBox
      // throws ClassCastException on assignment.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.setting_text;
      TextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      // Both children were found; the cast requires a ConstraintLayout root element.
      return new LiCheckboxBinding((ConstraintLayout) rootView, checkbox, settingText);
    }
    // If checkbox is missing, setting_text is never checked and the message names only the
    // checkbox ID in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
