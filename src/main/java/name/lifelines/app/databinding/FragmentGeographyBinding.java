/*
 * Connects the views of the fragment_geography layout to typed fields. inflate loads the layout
 * and hands its root to bind, which finds each required child by id and passes them all to the
 * private constructor. A missing child stops bind with a NullPointerException naming the first
 * absent id, so an instance exists only once every field has been found. The root must be a
 * DragLayout, and it is held both as the private root and as mainContainer, so the two always
 * refer to the same object.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;
import name.lifelines.app.utils.DragLayout;

@SuppressWarnings("all")
public final class FragmentGeographyBinding implements ViewBinding {
  /**
   * Same object as mainContainer; getRoot hands it out as the top of the inflated tree.
   */
  @NonNull
  private final DragLayout rootView;

  @NonNull
  public final AppCompatButton btnSelectCity;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout geographyDialog;

  @NonNull
  public final ConstraintLayout liFederal;

  @NonNull
  public final ConstraintLayout liLocal;

  @NonNull
  public final ConstraintLayout liWorld;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final DragLayout mainContainer;

  @NonNull
  public final SwitchCompat switchFederal;

  @NonNull
  public final SwitchCompat switchLocal;

  @NonNull
  public final SwitchCompat switchWorld;

  @NonNull
  public final TextView textFederal;

  @NonNull
  public final TextView textGeography;

  @NonNull
  public final TextView textLocal;

  @NonNull
  public final TextView textWorld;

  /**
   * Private so that instances come only from bind, which has already checked every view it passes
   * here.
   */
  private FragmentGeographyBinding(@NonNull DragLayout rootView,
      @NonNull AppCompatButton btnSelectCity, @NonNull LinearLayout container,
      @NonNull ConstraintLayout geographyDialog, @NonNull ConstraintLayout liFederal,
      @NonNull ConstraintLayout liLocal, @NonNull ConstraintLayout liWorld, @NonNull View line,
      @NonNull LinearLayout listContainer, @NonNull LinearLayout loadingView,
      @NonNull DragLayout mainContainer, @NonNull SwitchCompat switchFederal,
      @NonNull SwitchCompat switchLocal, @NonNull SwitchCompat switchWorld,
      @NonNull TextView textFederal, @NonNull TextView textGeography, @NonNull TextView textLocal,
      @NonNull TextView textWorld) {
    this.rootView = rootView;
    this.btnSelectCity = btnSelectCity;
    this.container = container;
    this.geographyDialog = geographyDialog;
    this.liFederal = liFederal;
    this.liLocal = liLocal;
    this.liWorld = liWorld;
    this.line = line;
    this.listContainer = listContainer;
    this.loadingView = loadingView;
    this.mainContainer = mainContainer;
    this.switchFederal = switchFederal;
    this.switchLocal = switchLocal;
    this.switchWorld = switchWorld;
    this.textFederal = textFederal;
    this.textGeography = textGeography;
    this.textLocal = textLocal;
    this.textWorld = textWorld;
  }

  /**
   * Narrows the ViewBinding return type to DragLayout, so callers can use the root without a cast.
   */
  @Override
  @NonNull
  public DragLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is attached nowhere and the layout gets no layout
   * params from a parent; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentGeographyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. When attachToParent is true the root is added with
   * addView afterwards, so parent must then be non-null or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentGeographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even with attach set to false, lets the inflater build layout params
    // for the root that match the parent's type.
    View root = inflater.inflate(R.layout.fragment_geography, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child below rootView in a fixed order and binds them only if all are present.
   * For example, if switch_world and text_local are both absent, switch_world is checked first, so
   * only its name appears in the exception.
   */
  @NonNull
  public static FragmentGeographyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every successful path leaves this block through the return. Control falls out of it only
    // after a break, with id still set to the lookup that failed.
    missingId: {
      id = R.id.btn_select_city;
      AppCompatButton btnSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCity == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.geography_dialog;
      ConstraintLayout geographyDialog = ViewBindings.findChildViewById(rootView, id);
      if (geographyDialog == null) {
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // This view is not looked up by id: the root itself is cast. A root of another type
      // therefore fails here with a ClassCastException, after the earlier lookups have already
      // passed.
      DragLayout mainContainer = (DragLayout) rootView;

      id = R.id.switch_federal;
      SwitchCompat switchFederal = ViewBindings.findChildViewById(rootView, id);
      if (switchFederal == null) {
        break missingId;
      }

      id = R.id.switch_local;
      SwitchCompat switchLocal = ViewBindings.findChildViewById(rootView, id);
      if (switchLocal == null) {
        break missingId;
      }

      id = R.id.switch_world;
      SwitchCompat switchWorld = ViewBindings.findChildViewById(rootView, id);
      if (switchWorld == null) {
        break missingId;
      }

      id = R.id.text_federal;
      TextView textFederal = ViewBindings.findChildViewById(rootView, id);
      if (textFederal == null) {
        break missingId;
      }

      id = R.id.text_geography;
      TextView textGeography = ViewBindings.findChildViewById(rootView, id);
      if (textGeography == null) {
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

      // The root is cast a second time for the private field; it is the same object already stored
      // as mainContainer.
      return new FragmentGeographyBinding((DragLayout) rootView, btnSelectCity, container,
          geographyDialog, liFederal, liLocal, liWorld, line, listContainer, loadingView,
          mainContainer, switchFederal, switchLocal, switchWorld, textFederal, textGeography,
          textLocal, textWorld);
    }
    // Turns the numeric id into its full resource name, the package followed by :id/ and the entry
    // (for example :id/li_world), so the message shows the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
