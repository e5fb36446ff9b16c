/*
 * Binds the include_set_your_personal_feed layout, a ConstraintLayout root with a button, an image
 * and a text view. inflate builds the tree and bind finds the three children by ID in order,
 * throwing on the first one absent, so a returned binding holds all three.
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

public final class IncludeSetYourPersonalFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSetFeed;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private IncludeSetYourPersonalFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSetFeed, @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.btnSetFeed = btnSetFeed;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSetYourPersonalFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSetYourPersonalFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView, not the inflater, so attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.include_set_your_personal_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSetYourPersonalFeedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was missing; a missing
    // image means text is never searched.
    missingId: {
      id = R.id.btn_set_feed;
      AppCompatButton btnSetFeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSetFeed == null) {
        break missingId;
      }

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

      // The root cast assumes a ConstraintLayout root element.
      return new IncludeSetYourPersonalFeedBinding((ConstraintLayout) rootView, btnSetFeed, image,
          text);
    }
    // The message carries the ID's full resource name, ending for example in id/btn_set_feed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
