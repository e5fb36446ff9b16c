/*
 * Binds a dialog layout rooted in a CoordinatorLayout, giving typed access to its cancel and hide
 * buttons, text, a line view and two nested LinearLayouts. inflate builds the layout and hands its
 * root to bind. bind looks up six children by id and builds the binding only when all six resolve;
 * otherwise it throws with the name of the first id that failed.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class HideDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnHide;

  @NonNull
  public final LinearLayout hideFragment;

  @NonNull
  public final TextView hideText;

  /**
   * Typed as plain View, so any view class placed under this id passes the lookup.
   */
  @NonNull
  public final View line;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than
   * searching for a child.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final LinearLayout swipeContainer;

  private HideDialogBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnHide, @NonNull LinearLayout hideFragment,
      @NonNull TextView hideText, @NonNull View line, @NonNull CoordinatorLayout mainContainer,
      @NonNull LinearLayout swipeContainer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnHide = btnHide;
    this.hideFragment = hideFragment;
    this.hideText = hideText;
    this.line = line;
    this.mainContainer = mainContainer;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the dialog root itself; parent, if given, is
    // used for layout params only.
    View root = inflater.inflate(R.layout.hide_dialog, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HideDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_hide;
      AppCompatButton btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.hide_fragment;
      LinearLayout hideFragment = ViewBindings.findChildViewById(rootView, id);
      if (hideFragment == null) {
        break missingId;
      }

      id = R.id.hide_text;
      TextView hideText = ViewBindings.findChildViewById(rootView, id);
      if (hideText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // This cast runs only after the first five lookups succeed, so a root that is not a
      // CoordinatorLayout is reported by ClassCastException only when those children exist; an
      // absent earlier child is reported first.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.swipe_container;
      LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new HideDialogBinding((CoordinatorLayout) rootView, btnCancel, btnHide, hideFragment,
          hideText, line, mainContainer, swipeContainer);
    }
    // For example, if hide_text is absent, id equals R.id.hide_text here, and the message names it
    // even though btn_cancel and btn_hide were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
