/*
 * Binds a LinearLayout-rooted list of three options, each with its own ConstraintLayout container,
 * CheckBox and TextView, plus a select-city button. inflate builds the tree and passes its root to
 * bind. bind resolves ten children by id, one at a time, and builds the binding only after all ten
 * are found; an absent child stops the run and the exception names its id. Callers therefore
 * either get every field set or no binding at all.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class IncludeGeographyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button is looked up first, so when it is absent the error names btn_select_city whatever
   * else is also absent.
   */
  @NonNull
  public final AppCompatButton btnSelectCity;

  @NonNull
  public final CheckBox checkboxFederal;

  @NonNull
  public final CheckBox checkboxLocal;

  @NonNull
  public final CheckBox checkboxWorld;

  /**
   * The three ConstraintLayout fields are separate views from the CheckBox and TextView fields of
   * the same option; each is found by its own id.
   */
  @NonNull
  public final ConstraintLayout liFederal;

  @NonNull
  public final ConstraintLayout liLocal;

  @NonNull
  public final ConstraintLayout liWorld;

  @NonNull
  public final TextView textFederal;

  @NonNull
  public final TextView textLocal;

  @NonNull
  public final TextView textWorld;

  private IncludeGeographyListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSelectCity, @NonNull CheckBox checkboxFederal,
      @NonNull CheckBox checkboxLocal, @NonNull CheckBox checkboxWorld,
      @NonNull ConstraintLayout liFederal, @NonNull ConstraintLayout liLocal,
      @NonNull ConstraintLayout liWorld, @NonNull TextView textFederal,
      @NonNull TextView textLocal, @NonNull TextView textWorld) {
    this.rootView = rootView;
    this.btnSelectCity = btnSelectCity;
    this.checkboxFederal = checkboxFederal;
    this.checkboxLocal = checkboxLocal;
    this.checkboxWorld = checkboxWorld;
    this.liFederal = liFederal;
    this.liLocal = liLocal;
    this.liWorld = liWorld;
    this.textFederal = textFederal;
    this.textLocal = textLocal;
    this.textWorld = textWorld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGeographyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGeographyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the list's root, which bind needs; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.include_geography_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGeographyListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_select_city;
      AppCompatButton btnSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCity == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name (button, checkboxes, containers, texts), so
      // of several absent children the alphabetically first is reported.
      id = R.id.checkbox_federal;
      // A view under this id that is not a CheckBox makes the implicit cast from the generic
      // lookup throw ClassCastException rather than reach the missing-id path.
      CheckBox checkboxFederal = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFederal == null) {
        break missingId;
      }

      id = R.id.checkbox_local;
      CheckBox checkboxLocal = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLocal == null) {
        break missingId;
      }

      id = R.id.checkbox_world;
      CheckBox checkboxWorld = ViewBindings.findChildViewById(rootView, id);
      if (checkboxWorld == null) {
        break missingId;
      }

      id = R.id.li_federal;
      ConstraintLayout liFederal = ViewBindings.findChildViewById(rootView, id);
      if (liFederal == null) {
        break missingId;
      }

      id = R.id.li_local;
      ConstraintLayout liLocal = ViewBindings.findChildViewById(rootView, id);
      if (liLocal == null) {
        break missingId;
      }

      id = R.id.li_world;
      ConstraintLayout liWorld = ViewBindings.findChildViewById(rootView, id);
      if (liWorld == null) {
        break missingId;
      }

      id = R.id.text_federal;
      TextView textFederal = ViewBindings.findChildViewById(rootView, id);
      if (textFederal == null) {
        break missingId;
      }

      id = R.id.text_local;
      TextView textLocal = ViewBindings.findChildViewById(rootView, id);
      if (textLocal == null) {
        break missingId;
      }

      id = R.id.text_world;
      TextView textWorld = ViewBindings.findChildViewById(rootView, id);
      if (textWorld == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new IncludeGeographyListBinding((LinearLayout) rootView, btnSelectCity, checkboxFederal,
          checkboxLocal, checkboxWorld, liFederal, liLocal, liWorld, textFederal, textLocal,
          textWorld);
    }
    // For example, if checkbox_local is absent, btnSelectCity and checkboxFederal were already
    // found and are discarded, and id still equals R.id.checkbox_local, so the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
