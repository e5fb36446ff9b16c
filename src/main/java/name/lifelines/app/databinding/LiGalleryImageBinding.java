/*
 * Binds the li_gallery_image layout, a FrameLayout root holding one ZoomImageView with the ID
 * image. The inflate overloads build the tree and pass it to bind. bind looks that child up and
 * throws with its resource name if it is absent.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;
import name.lifelines.app.utils.ZoomImageView;

public final class LiGalleryImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZoomImageView image;

  private LiGalleryImageBinding(@NonNull FrameLayout rootView, @NonNull ZoomImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, if requested, happens through addView so
    // that bind receives the FrameLayout.
    View root = inflater.inflate(R.layout.li_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiGalleryImageBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its ID.
    int id;
    missingId: {
      // id is assigned before the lookup so the error path below can name the view.
      id = R.id.image;
      ZoomImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Casts the root; a root that is not a FrameLayout fails with ClassCastException.
      return new LiGalleryImageBinding((FrameLayout) rootView, image);
    }
    // Only reachable when the image lookup returned null, so the message always names the image
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
