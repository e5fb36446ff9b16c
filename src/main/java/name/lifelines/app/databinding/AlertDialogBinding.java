/*
 * Looks up the six named views of the alert_dialog layout once and keeps them in final fields, so
 * callers reach them without findViewById. inflate builds the layout and passes its root to bind,
 * and bind can also be given a root inflated elsewhere. Either way, bind requires all six views
 * and a ConstraintLayout root, or it throws before any binding exists.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

/**
 * Binds alert_dialog, the layout of CustomAlertDialog: a card with an optional title, message and
 * two optional buttons, plus a close icon.
 */
public final class AlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout alertDialog;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  private AlertDialogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout alertDialog,
      @NonNull ImageView btnClose, @NonNull AppCompatButton btnNegative,
      @NonNull AppCompatButton btnPositive, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.alertDialog = alertDialog;
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until
    // something adds the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when attaching, because inflate would otherwise return the
    // parent instead of the layout's root. The parent still supplies the LayoutParams, and addView
    // attaches the root afterwards.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // The first view that is not found is reported by its id.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code, with id still
    // holding the view that was missing.
    missingId: {
      id = R.id.alert_dialog;
      // ViewBindings.findChildViewById searches only below rootView, never rootView itself.
      LinearLayout alertDialog = ViewBindings.findChildViewById(rootView, id);
      if (alertDialog == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_negative;
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AlertDialogBinding((ConstraintLayout) rootView, alertDialog, btnClose, btnNegative,
          btnPositive, dialogMessage, dialogTitle);
    }
    // Gives the id in package:id/entry form. Lookups run in field order, so if btn_negative and
    // dialog_title are both absent, only btn_negative is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
