/*
 * Wraps a media playback-control layout in typed references to its duration and position labels,
 * delimiter, play/pause and fullscreen-exit buttons and time bar. Callers get an instance either
 * from inflate, which builds the layout and passes its root to bind, or from bind on a view they
 * already hold. bind stops at the first absent child and throws, so a binding exists only when
 * every field points at a found view.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class GalleryMediaPlaybackControlViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout object as rootView, because bind takes it from the root itself
   * instead of searching for a child.
   */
  @NonNull
  public final LinearLayout customControls;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFullscreenExit;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  /**
   * Typed as DefaultTimeBar, so a view of another class under this id makes the generic lookup's
   * implicit cast throw ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final TextView timeDelimiter;

  private GalleryMediaPlaybackControlViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customControls, @NonNull TextView exoDuration,
      @NonNull ImageButton exoFullscreenExit, @NonNull ImageButton exoPlayPause,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull TextView timeDelimiter) {
    this.rootView = rootView;
    this.customControls = customControls;
    this.exoDuration = exoDuration;
    this.exoFullscreenExit = exoFullscreenExit;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.timeDelimiter = timeDelimiter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryMediaPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryMediaPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the inflated root, which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.gallery_media_playback_control_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryMediaPlaybackControlViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails here with
      // ClassCastException.
      LinearLayout customControls = (LinearLayout) rootView;

      // Lookups run in alphabetical order of id name, so when several children are absent the
      // alphabetically first one is reported.
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen_exit;
      ImageButton exoFullscreenExit = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenExit == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.time_delimiter;
      TextView timeDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (timeDelimiter == null) {
        break missingId;
      }

      return new GalleryMediaPlaybackControlViewBinding((LinearLayout) rootView, customControls,
          exoDuration, exoFullscreenExit, exoPlayPause, exoPosition, exoProgress, timeDelimiter);
    }
    // id still holds the failed lookup's id, since each step sets it before searching;
    // getResourceName gives a package:type/entry name, e.g. one ending in id/exo_progress when the
    // time bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
