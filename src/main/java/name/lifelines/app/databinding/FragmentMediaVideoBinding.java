/*
 * Collects the views of the fragment_media_video layout: the player view and its container,
 * controls, a volume icon, a reaction popup and a Lottie animation view. inflate creates the
 * layout and passes the root to bind. bind resolves six ids in sequence and constructs the binding
 * only if all of them are found. No field can be null once an instance exists.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import name.lifelines.app.R;

public final class FragmentMediaVideoBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot. Unlike the gallery bindings, no public field refers to
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout controls;

  @NonNull
  public final LottieAnimationView emotion;

  @NonNull
  public final FrameLayout reactionsPopup;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final ImageView volume;

  /**
   * Called only from bind, after all six views have been found.
   */
  private FragmentMediaVideoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout controls,
      @NonNull LottieAnimationView emotion, @NonNull FrameLayout reactionsPopup,
      @NonNull FrameLayout videoContainer, @NonNull PlayerView videoView,
      @NonNull ImageView volume) {
    this.rootView = rootView;
    this.controls = controls;
    this.emotion = emotion;
    this.reactionsPopup = reactionsPopup;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.volume = volume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here. The inflater then returns the layout root itself,
    // which bind needs, and attachment happens on the following lines.
    View root = inflater.inflate(R.layout.fragment_media_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report the exact view that was
      // absent.
      id = R.id.controls;
      FrameLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.emotion;
      LottieAnimationView emotion = ViewBindings.findChildViewById(rootView, id);
      if (emotion == null) {
        break missingId;
      }

      id = R.id.reactions_popup;
      FrameLayout reactionsPopup = ViewBindings.findChildViewById(rootView, id);
      if (reactionsPopup == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.volume;
      ImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a LinearLayout
      // fails here with a ClassCastException, not with the missing-view message.
      return new FragmentMediaVideoBinding((LinearLayout) rootView, controls, emotion,
          reactionsPopup, videoContainer, videoView, volume);
    }
    // Example: a layout without a volume view leaves id at R.id.volume, and the thrown message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
