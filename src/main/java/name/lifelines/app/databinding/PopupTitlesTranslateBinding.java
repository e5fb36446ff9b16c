/*
 * Binds the popup_titles_translate layout to a holder with its LinearLayout root, an inner
 * container LinearLayout and two TextViews, translateOff and translateOn. Both inflate overloads
 * inflate the layout and delegate to bind. bind fetches the three children by id in a fixed order
 * and throws at the first one that is missing, so a returned binding has every field set.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class PopupTitlesTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView translateOff;

  @NonNull
  public final TextView translateOn;

  /**
   * Only bind calls this, and it passes only views its lookups returned.
   */
  private PopupTitlesTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView translateOff,
      @NonNull TextView translateOn) {
    this.rootView = rootView;
    this.container = container;
    this.translateOff = translateOff;
    this.translateOn = translateOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTitlesTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTitlesTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the inflated root. Attaching, when requested,
    // is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_titles_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTitlesTranslateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup the block is left by break, and id still holds the id that was just
    // searched for.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.translate_off;
      TextView translateOff = ViewBindings.findChildViewById(rootView, id);
      if (translateOff == null) {
        break missingId;
      }

      id = R.id.translate_on;
      TextView translateOn = ViewBindings.findChildViewById(rootView, id);
      if (translateOn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new PopupTitlesTranslateBinding((LinearLayout) rootView, container, translateOff,
          translateOn);
    }
    // With container and translate_off present and translate_on missing, the message names
    // translate_on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
