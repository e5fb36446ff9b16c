/*
 * Holds typed references to the views of the li_gallery_video layout. The layout has a FrameLayout
 * root containing a media3 PlayerView inside an AspectRatioFrameLayout, alongside an image area, a
 * ProgressBar and an error overlay with its message text. The inflate overloads build the tree and
 * pass it to bind. bind looks up seven descendants by ID and takes the root itself as
 * videoContainer. It stops at the first absent descendant and reports that view's resource name.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class LiGalleryVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * image and imageContainer are separate views: an ImageView and the RelativeLayout found under
   * image_container.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * The TextView found by playback_error_message; it is a distinct view from the
   * playback_error_overlay RelativeLayout.
   */
  @NonNull
  public final TextView playbackErrorMessage;

  @NonNull
  public final RelativeLayout playbackErrorOverlay;

  /**
   * Same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final FrameLayout videoContainer;

  /**
   * The AspectRatioFrameLayout from androidx.media3.ui, found under video_container_inner.
   */
  @NonNull
  public final AspectRatioFrameLayout videoContainerInner;

  /**
   * The media3 PlayerView found under video_view; the binding only holds the reference and does
   * not configure it.
   */
  @NonNull
  public final PlayerView videoView;

  private LiGalleryVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout imageContainer, @NonNull ProgressBar loadingView,
      @NonNull TextView playbackErrorMessage, @NonNull RelativeLayout playbackErrorOverlay,
      @NonNull FrameLayout videoContainer, @NonNull AspectRatioFrameLayout videoContainerInner,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.image = image;
    this.imageContainer = imageContainer;
    this.loadingView = loadingView;
    this.playbackErrorMessage = playbackErrorMessage;
    this.playbackErrorOverlay = playbackErrorOverlay;
    this.videoContainer = videoContainer;
    this.videoContainerInner = videoContainerInner;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiGalleryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiGalleryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the FrameLayout itself; attaching is done afterwards by addView,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.li_gallery_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiGalleryVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.playback_error_message;
      TextView playbackErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (playbackErrorMessage == null) {
        break missingId;
      }

      id = R.id.playback_error_overlay;
      RelativeLayout playbackErrorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playbackErrorOverlay == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only below it, so it is cast
      // directly. id keeps the previous value because this step never breaks out. A
      // non-FrameLayout root throws ClassCastException here, before the last two lookups run.
      FrameLayout videoContainer = (FrameLayout) rootView;

      id = R.id.video_container_inner;
      AspectRatioFrameLayout videoContainerInner = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerInner == null) {
        break missingId;
      }

      id = R.id.video_view;
      // If only this lookup fails, id still equals R.id.video_view, so the message names that ID.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // By now the root cast for videoContainer has succeeded, so this identical cast cannot fail.
      return new LiGalleryVideoBinding((FrameLayout) rootView, image, imageContainer, loadingView,
          playbackErrorMessage, playbackErrorOverlay, videoContainer, videoContainerInner,
          videoView);
    }
    // Converts the failing ID into its package:id/entry resource name before building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
