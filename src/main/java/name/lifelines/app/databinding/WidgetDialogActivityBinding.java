/*
 * Binds the dialog activity layout: cancel and save buttons, a chevron, two dividers, a dropdown
 * label, a loading panel, opacity and theme sections, a city search field, a city list and a
 * title. The inflate methods load R.layout.widget_dialog_activity and pass its root to bind. bind
 * looks up all eighteen children in the order the fields are declared and builds the binding only
 * if every one is present. Otherwise it reports the first missing id in a NullPointerException.
 * The root must be a ConstraintLayout.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class WidgetDialogActivityBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind, so any other root type makes bind throw a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final LinearLayout dialogButtons;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Typed TextView although named as an edit field. A view of a class that is not a TextView under
   * this id fails at the assignment in bind.
   */
  @NonNull
  public final TextView dropdownEditText;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView locationSubtitle;

  @NonNull
  public final LinearLayout opacityContainer;

  /**
   * Looked up as SwitchCompat, so the layout must place that class, or a subclass of it, under
   * opacity_switch.
   */
  @NonNull
  public final SwitchCompat opacitySwitch;

  @NonNull
  public final TextView opacityTitle;

  /**
   * The list's adapter and layout manager are not set here; whoever uses the binding must set
   * them.
   */
  @NonNull
  public final RecyclerView rvCities;

  /**
   * Editable field found under search_cities.
   */
  @NonNull
  public final EditText searchCities;

  @NonNull
  public final LinearLayout themeContainer;

  @NonNull
  public final TextView themeSubtitle;

  @NonNull
  public final TextView themeTitle;

  @NonNull
  public final TextView title;

  /**
   * Private. Every parameter comes from a successful lookup in bind, so no field is null once this
   * constructor has run.
   */
  private WidgetDialogActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSave,
      @NonNull ImageView chevron, @NonNull LinearLayout dialogButtons, @NonNull View divider1,
      @NonNull View divider2, @NonNull TextView dropdownEditText, @NonNull LinearLayout loadingView,
      @NonNull TextView locationSubtitle, @NonNull LinearLayout opacityContainer,
      @NonNull SwitchCompat opacitySwitch, @NonNull TextView opacityTitle,
      @NonNull RecyclerView rvCities, @NonNull EditText searchCities,
      @NonNull LinearLayout themeContainer, @NonNull TextView themeSubtitle,
      @NonNull TextView themeTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.chevron = chevron;
    this.dialogButtons = dialogButtons;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dropdownEditText = dropdownEditText;
    this.loadingView = loadingView;
    this.locationSubtitle = locationSubtitle;
    this.opacityContainer = opacityContainer;
    this.opacitySwitch = opacitySwitch;
    this.opacityTitle = opacityTitle;
    this.rvCities = rvCities;
    this.searchCities = searchCities;
    this.themeContainer = themeContainer;
    this.themeSubtitle = themeSubtitle;
    this.themeTitle = themeTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate unattached so the returned view is the dialog's own root, which bind needs. The
    // parent only supplies layout params until the optional addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Lookups stop at the first null. With eighteen lookups in this order, a layout missing both
    // divider_2 and title reports only divider_2.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.dialog_buttons;
      LinearLayout dialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtons == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.dropdown_edit_text;
      TextView dropdownEditText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownEditText == null) {
        break missingId;
      }

      // loading_view and title also appear in other layouts, but each lookup searches only under
      // this rootView, so those views cannot be picked up here.
      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.location_subtitle;
      TextView locationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (locationSubtitle == null) {
        break missingId;
      }

      id = R.id.opacity_container;
      LinearLayout opacityContainer = ViewBindings.findChildViewById(rootView, id);
      if (opacityContainer == null) {
        break missingId;
      }

      id = R.id.opacity_switch;
      SwitchCompat opacitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (opacitySwitch == null) {
        break missingId;
      }

      id = R.id.opacity_title;
      TextView opacityTitle = ViewBindings.findChildViewById(rootView, id);
      if (opacityTitle == null) {
        break missingId;
      }

      id = R.id.rv_cities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.search_cities;
      EditText searchCities = ViewBindings.findChildViewById(rootView, id);
      if (searchCities == null) {
        break missingId;
      }

      id = R.id.theme_container;
      LinearLayout themeContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeContainer == null) {
        break missingId;
      }

      id = R.id.theme_subtitle;
      TextView themeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (themeSubtitle == null) {
        break missingId;
      }

      id = R.id.theme_title;
      TextView themeTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have passed. So a root that is not a
      // ConstraintLayout fails with a ClassCastException, not with the missing-view error.
      return new WidgetDialogActivityBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          chevron, dialogButtons, divider1, divider2, dropdownEditText, loadingView,
          locationSubtitle, opacityContainer, opacitySwitch, opacityTitle, rvCities, searchCities,
          themeContainer, themeSubtitle, themeTitle, title);
    }
    // Converts the id from the failed lookup into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
