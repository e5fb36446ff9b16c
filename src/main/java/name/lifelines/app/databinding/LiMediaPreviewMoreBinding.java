/*
 * Binds an inflated li_media_preview_more item, whose ConstraintLayout root is also exposed as the
 * image container, to a title icon and a title text. The inflate overloads create the view tree
 * and hand it to bind, which checks the two children in order and throws for the first one it
 * cannot find.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class LiMediaPreviewMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect the one
   * view.
   */
  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView titleMore;

  private LiMediaPreviewMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageContainer, @NonNull ImageView titleIcon,
      @NonNull TextView titleMore) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.titleIcon = titleIcon;
    this.titleMore = titleMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiMediaPreviewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiMediaPreviewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent supplies layout params without attaching; when attachToParent
    // is true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.li_media_preview_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiMediaPreviewMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself serves as the image container.
      ConstraintLayout imageContainer = (ConstraintLayout) rootView;
      // Only these two children are searched, so a reported missing view can only be title_icon or
      // title_more. Since imageContainer is cast before them, a root of the wrong type fails with
      // ClassCastException before any lookup, unlike the other bindings here.
      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.title_more;
      TextView titleMore = ViewBindings.findChildViewById(rootView, id);
      if (titleMore == null) {
        break missingId;
      }

      return new LiMediaPreviewMoreBinding((ConstraintLayout) rootView, imageContainer, titleIcon,
          titleMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
