/*
 * Binds the li_gallery_thumbnail layout, whose FrameLayout root holds an ImageView with the ID
 * image. The inflate overloads build the tree and pass it to bind. bind looks up the image and
 * reuses the root as thumbnailContainer. The only failure it reports by name is a missing image.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class LiGalleryThumbnailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView; bind sets it from the root, not from a lookup.
   */
  @NonNull
  public final FrameLayout thumbnailContainer;

  private LiGalleryThumbnailBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout thumbnailContainer) {
    this.rootView = rootView;
    this.image = image;
    this.thumbnailContainer = thumbnailContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiGalleryThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiGalleryThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the new FrameLayout; the optional addView does the
    // attaching.
    View root = inflater.inflate(R.layout.li_gallery_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiGalleryThumbnailBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The container is the root itself, which findChildViewById would not search, so it is cast
      // directly. A non-FrameLayout root throws ClassCastException here.
      FrameLayout thumbnailContainer = (FrameLayout) rootView;

      // The root is passed twice, as rootView and as thumbnailContainer, so both fields point at
      // one view.
      return new LiGalleryThumbnailBinding((FrameLayout) rootView, image, thumbnailContainer);
    }
    // id can only be the image ID here, since that is the one lookup in bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
