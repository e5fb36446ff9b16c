/*
 * Holds typed references into R.layout.li_story_player: a LinearLayout root, the controls and
 * video_container frames, and a media3 PlayerView with id video_view. inflate inflates the layout
 * detached, optionally adds it to the given parent, then hands the root to bind. bind checks the
 * three ids in order and builds the binding only when all are found; otherwise it throws, naming
 * the missing id.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

@SuppressWarnings("java:S116")
public final class LiStoryPlayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout controls;

    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final PlayerView videoView;

    private LiStoryPlayerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout controls,
            @NonNull FrameLayout videoContainer, @NonNull PlayerView videoView) {
        this.rootView = rootView;
        this.controls = controls;
        this.videoContainer = videoContainer;
        this.videoView = videoView;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout type, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and stays
     * unattached until the caller adds it somewhere.
     */
    @NonNull
    public static LiStoryPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiStoryPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true, so that the root,
        // not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.li_story_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiStoryPlayerBinding bind(@NonNull View rootView) {
        int id;
        // The checks run controls, then video_container, then video_view; if several are absent,
        // only the earliest in this order is named in the exception.
        missingId: {
            FrameLayout controls = ViewBindings.findChildViewById(rootView, R.id.controls);
            if (controls == null) {
                id = R.id.controls;
                break missingId;
            }

            FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, R.id.video_container);
            if (videoContainer == null) {
                id = R.id.video_container;
                break missingId;
            }

            PlayerView videoView = ViewBindings.findChildViewById(rootView, R.id.video_view);
            if (videoView == null) {
                id = R.id.video_view;
                break missingId;
            }

            return new LiStoryPlayerBinding((LinearLayout) rootView, controls, videoContainer, videoView);
        }
        // getResourceName yields the full package:type/entry name, so the message ends in
        // id/video_view, for example, rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
