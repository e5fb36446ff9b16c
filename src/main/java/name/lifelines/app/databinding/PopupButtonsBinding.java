/*
 * Gives the popup typed access to its inner container and its three image buttons. inflate builds
 * popup_buttons and passes the root to bind. bind finds the four required children in alphabetical
 * order and either constructs the binding or throws, naming the first missing id.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

/**
 * Binds popup_buttons, the bookmark / download / share popup of the details screen.
 */
public final class PopupButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found among the root's descendants, so it is a different LinearLayout from the one getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageButton downloadBtn;

  @NonNull
  public final ImageButton favoritesBtn;

  @NonNull
  public final ImageButton shareBtn;

  private PopupButtonsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageButton downloadBtn, @NonNull ImageButton favoritesBtn,
      @NonNull ImageButton shareBtn) {
    this.rootView = rootView;
    this.container = container;
    this.downloadBtn = downloadBtn;
    this.favoritesBtn = favoritesBtn;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the popup's own root; attaching is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupButtonsBinding bind(@NonNull View rootView) {
    // The first view that is not found is reported by its id.
    int id;
    // A failed lookup skips the return and leaves id set to the failed id; if both download_btn
    // and share_btn are missing, download_btn is reported.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.download_btn;
      ImageButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.favorites_btn;
      ImageButton favoritesBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoritesBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // Root cast last; a root that is not a LinearLayout throws ClassCastException only after all
      // four children have been found.
      return new PopupButtonsBinding((LinearLayout) rootView, container, downloadBtn, favoritesBtn,
          shareBtn);
    }
    // Turns the failed id into its package:type/entry name, such as one ending in id/share_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
