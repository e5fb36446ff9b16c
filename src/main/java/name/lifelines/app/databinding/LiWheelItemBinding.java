/*
 * Binds R.layout.li_wheel_item, whose FrameLayout root holds a border frame, logo and play-arrow
 * images, title and subtitle text in a LinearLayout, and a BlurView. inflate inflates the layout
 * detached, optionally attaches it, then calls bind. bind looks up seven ids in order and throws
 * on the first one missing. The root itself doubles as wheelItemContainer, so that field and
 * getRoot return the same object.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import name.lifelines.app.R;

@SuppressWarnings("java:S116")
public final class LiWheelItemBinding implements ViewBinding {
    /**
     * Same object as wheelItemContainer; both are set from the rootView passed to bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout border;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ImageView playArrow;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final LinearLayout textContainer;

    @NonNull
    public final TextView title;

    /**
     * A view from the blurview library, found under the id wheel_item_blur_container.
     */
    @NonNull
    public final BlurView wheelItemBlurContainer;

    /**
     * Never searched for: bind assigns the root view itself, so this field cannot be the cause of
     * a missing-id error.
     */
    @NonNull
    public final FrameLayout wheelItemContainer;

    private LiWheelItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout border,
            @NonNull ImageView logo, @NonNull ImageView playArrow, @NonNull TextView subtitle,
            @NonNull LinearLayout textContainer, @NonNull TextView title,
            @NonNull BlurView wheelItemBlurContainer, @NonNull FrameLayout wheelItemContainer) {
        this.rootView = rootView;
        this.border = border;
        this.logo = logo;
        this.playArrow = playArrow;
        this.subtitle = subtitle;
        this.textContainer = textContainer;
        this.title = title;
        this.wheelItemBlurContainer = wheelItemBlurContainer;
        this.wheelItemContainer = wheelItemContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiWheelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiWheelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item's own root, which bind needs
        // in order to use it as wheelItemContainer.
        View root = inflater.inflate(R.layout.li_wheel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiWheelItemBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run in field order; if logo and title are both absent, logo is named
        // because it is checked second and title sixth.
        missingId: {
            FrameLayout border = ViewBindings.findChildViewById(rootView, R.id.border);
            if (border == null) {
                id = R.id.border;
                break missingId;
            }

            ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
            if (logo == null) {
                id = R.id.logo;
                break missingId;
            }

            ImageView playArrow = ViewBindings.findChildViewById(rootView, R.id.play_arrow);
            if (playArrow == null) {
                id = R.id.play_arrow;
                break missingId;
            }

            TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
            if (subtitle == null) {
                id = R.id.subtitle;
                break missingId;
            }

            LinearLayout textContainer = ViewBindings.findChildViewById(rootView, R.id.text_container);
            if (textContainer == null) {
                id = R.id.text_container;
                break missingId;
            }

            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            // A view at this id that is not a BlurView fails the assignment with
            // ClassCastException rather than with the missing-id error.
            BlurView wheelItemBlurContainer = ViewBindings.findChildViewById(rootView,
                    R.id.wheel_item_blur_container);
            if (wheelItemBlurContainer == null) {
                id = R.id.wheel_item_blur_container;
                break missingId;
            }

            // The root is itself the wheel item container, so it is taken by cast instead of a
            // lookup; a root that is not a FrameLayout fails here with ClassCastException.
            FrameLayout wheelItemContainer = (FrameLayout) rootView;

            // rootView and wheelItemContainer are the same instance, passed twice so the root is
            // reachable both through getRoot and as a named field.
            return new LiWheelItemBinding((FrameLayout) rootView, border, logo, playArrow, subtitle,
                    textContainer, title, wheelItemBlurContainer, wheelItemContainer);
        }
        // Reached only by a break, with id set to the first of the seven ids that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
