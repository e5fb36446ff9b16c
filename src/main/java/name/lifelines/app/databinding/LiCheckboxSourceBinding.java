/*
 * Binds the li_checkbox_source layout: a ConstraintLayout root with a checkbox, its label and two
 * AppCompatImageView views for the source's icon and logo. The inflate overloads build the tree
 * and call bind, the only path to the private constructor. bind looks up the four children in a
 * fixed order and stops at the first missing one, throwing with that view's resource name, so a
 * returned binding never holds null references.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class LiCheckboxSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView settingText;

  /**
   * sourceIcon and sourceLogo share one type, so a swapped ID in the layout would still bind
   * without error; only their IDs tell them apart.
   */
  @NonNull
  public final AppCompatImageView sourceIcon;

  @NonNull
  public final AppCompatImageView sourceLogo;

  /**
   * Only stores the references that bind has already checked.
   */
  private LiCheckboxSourceBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView settingText, @NonNull AppCompatImageView sourceIcon,
      @NonNull AppCompatImageView sourceLogo) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.settingText = settingText;
    this.sourceIcon = sourceIcon;
    this.sourceLogo = sourceLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiCheckboxSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiCheckboxSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.li_checkbox_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiCheckboxSourceBinding bind(@NonNull View rootView) {
    int id;
    // Order is checkbox, setting_text, source_icon, source_logo; if source_icon is absent,
    // source_logo is never searched.
    missingId: {
      id = R.id.checkbox;
      // The search covers the root's children and their descendants, not the root itself.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.setting_text;
      TextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      id = R.id.source_icon;
      AppCompatImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sourceIcon == null) {
        break missingId;
      }

      id = R.id.source_logo;
      AppCompatImageView sourceLogo = ViewBindings.findChildViewById(rootView, id);
      if (sourceLogo == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LiCheckboxSourceBinding((ConstraintLayout) rootView, checkbox, settingText,
          sourceIcon, sourceLogo);
    }
    // Turns the failing ID into its full resource name, ending for example in id/source_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
