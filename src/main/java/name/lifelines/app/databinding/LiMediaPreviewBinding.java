/*
 * Gives typed access to an inflated li_media_preview item: a ShapeableImageView, the
 * RelativeLayout around it and a play icon, all under a ConstraintLayout root. inflate builds the
 * tree and passes it to bind, which finds the three children in order and either constructs the
 * binding with all of them or throws for the first one missing.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import name.lifelines.app.R;

public final class LiMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView playIcon;

  private LiMediaPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image, @NonNull RelativeLayout imageContainer,
      @NonNull ImageView playIcon) {
    this.rootView = rootView;
    this.image = image;
    this.imageContainer = imageContainer;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is attached, if asked, only
    // after inflation, and a null parent in that case makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.li_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiMediaPreviewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the ID just searched; for example, if image and image_container
    // exist but play_icon does not, the thrown message names play_icon.
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; since it comes after the
      // lookups, missing children are reported first.
      return new LiMediaPreviewBinding((ConstraintLayout) rootView, image, imageContainer,
          playIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
