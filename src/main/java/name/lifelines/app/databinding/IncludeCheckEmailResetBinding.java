/*
 * Binds a ConstraintLayout-rooted layout with a check-email button, an image and a text view as
 * non-null fields. inflate builds the view tree and passes its root to bind; bind resolves the
 * three children by id and throws, naming the first absent id, before any binding is built.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class IncludeCheckEmailResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCheckEmail;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private IncludeCheckEmailResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCheckEmail, @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.btnCheckEmail = btnCheckEmail;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCheckEmailResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCheckEmailResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, the view bind expects;
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.include_check_email_reset, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCheckEmailResetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_check_email;
      AppCompatButton btnCheckEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckEmail == null) {
        break missingId;
      }

      // The search is limited to rootView, so ids such as R.id.image and R.id.text that other
      // layouts also use resolve to this layout's own views.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new IncludeCheckEmailResetBinding((ConstraintLayout) rootView, btnCheckEmail, image,
          text);
    }
    // id is the value set just before the failed lookup, e.g. R.id.text if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
