/*
 * Gives the rate-app screen typed access to its two buttons, its texts and its containers, with
 * the root typed as the app's DragLayout. inflate builds fragment_rate_app and delegates to bind.
 * bind finds each required child in alphabetical order and uses the root itself as mainContainer.
 * It then either constructs the binding or throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import name.lifelines.app.utils.DragLayout;

import name.lifelines.app.R;

/**
 * Binds fragment_rate_app. The root DragLayout is also exposed as mainContainer; container is the
 * child it drags.
 */
public final class FragmentRateAppBinding implements ViewBinding {
  @NonNull
  private final DragLayout rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout dialog;

  @NonNull
  public final View line;

  @NonNull
  public final DragLayout mainContainer;

  @NonNull
  public final TextView textRate;

  @NonNull
  public final TextView titleRate;

  /**
   * bind passes the same object as rootView and mainContainer, so getRoot() == mainContainer
   * always holds.
   */
  private FragmentRateAppBinding(@NonNull DragLayout rootView, @NonNull AppCompatButton btnNegative,
      @NonNull AppCompatButton btnPositive, @NonNull LinearLayout container,
      @NonNull LinearLayout dialog, @NonNull View line, @NonNull DragLayout mainContainer,
      @NonNull TextView textRate, @NonNull TextView titleRate) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.container = container;
    this.dialog = dialog;
    this.line = line;
    this.mainContainer = mainContainer;
    this.textRate = textRate;
    this.titleRate = titleRate;
  }

  @Override
  @NonNull
  public DragLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the new root, not the parent, is returned and bound;
    // attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateAppBinding bind(@NonNull View rootView) {
    // The first view that is not found is reported by its id.
    int id;
    // Labeled block: any failed lookup skips the return and reaches the throw with id still set,
    // so the first missing view in alphabetical order is the one reported.
    missingId: {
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

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dialog;
      LinearLayout dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      // Ids such as line are searched only inside this binding's own tree, so the same id name in
      // another layout (DialogFeedBinding also uses R.id.line) does not interfere.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No lookup is made for the root, so id keeps the previous value; if the root is not a
      // DragLayout, the cast throws ClassCastException rather than the missing-view exception.
      DragLayout mainContainer = (DragLayout) rootView;

      id = R.id.text_rate;
      TextView textRate = ViewBindings.findChildViewById(rootView, id);
      if (textRate == null) {
        break missingId;
      }

      id = R.id.title_rate;
      TextView titleRate = ViewBindings.findChildViewById(rootView, id);
      if (titleRate == null) {
        break missingId;
      }

      return new FragmentRateAppBinding((DragLayout) rootView, btnNegative, btnPositive, container,
          dialog, line, mainContainer, textRate, titleRate);
    }
    // Turns the failed id into its package:type/entry name, so a missing text_rate is reported by
    // a name ending in id/text_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
