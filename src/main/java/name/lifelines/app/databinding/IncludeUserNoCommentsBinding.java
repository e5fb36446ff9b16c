/*
 * Binds the include_user_no_comments layout, whose root is a CoordinatorLayout holding an image
 * and two text views. inflate builds the tree and bind locates the three children by ID, throwing
 * on the first absent one, so any returned binding has all three references set.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class IncludeUserNoCommentsBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView text;

  private IncludeUserNoCommentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView image, @NonNull TextView subText, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.subText = subText;
    this.text = text;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserNoCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUserNoCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is done by addView, which needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_user_no_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUserNoCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run image, sub_text, text; the first null breaks out with id still set to that view's
    // ID.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // All three children were found; the cast throws ClassCastException if the root is not a
      // CoordinatorLayout.
      return new IncludeUserNoCommentsBinding((CoordinatorLayout) rootView, image, subText, text);
    }
    // Builds the message from the ID's package:type/entry name, for example ending in id/sub_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
