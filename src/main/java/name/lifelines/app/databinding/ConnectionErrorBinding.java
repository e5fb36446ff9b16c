/*
 * Finds the retry button, icon, message and title of the connection_error layout and holds them in
 * final fields. inflate creates the layout and hands its root to bind, which also accepts a root
 * inflated elsewhere, such as through an include. bind checks btn_refresh, icon, message and title
 * in that order and throws at the first one missing.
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

/**
 * Binds connection_error, the error panel that screens include: icon, title, message and a retry
 * button.
 */
public final class ConnectionErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRefresh;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private ConnectionErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRefresh, @NonNull ImageView icon, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.icon = icon;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.connection_error, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than inside inflate, so root stays the layout's own view for
      // bind. A true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionErrorBinding bind(@NonNull View rootView) {
    // The first view that is not found is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_refresh;
      AppCompatButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the connection_error root to be a ConstraintLayout.
      return new ConnectionErrorBinding((ConstraintLayout) rootView, btnRefresh, icon, message,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the full resource name, ending in id/btn_refresh when the button is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
