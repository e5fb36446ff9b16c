/*
 * Wraps the R.layout.li_story hierarchy in an object with typed fields: a FrameLayout root plus
 * the views with ids image and image_container. Both inflate overloads end in bind. bind looks up
 * each required id under the root and either returns a fully populated binding or throws, so an
 * instance is never built with a missing view.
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

import com.google.android.material.imageview.ShapeableImageView;

import name.lifelines.app.R;

@SuppressWarnings("java:S116")
public final class LiStoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final FrameLayout imageContainer;

    private LiStoryBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView image,
            @NonNull FrameLayout imageContainer) {
        this.rootView = rootView;
        this.image = image;
        this.imageContainer = imageContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiStoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root layout params
        // from parent while leaving the actual add to the next step; attachToParent true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.li_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiStoryBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup record its id and jump straight to the single
        // error path below, so only the first missing id in check order is reported.
        missingId: {
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
            if (image == null) {
                id = R.id.image;
                break missingId;
            }

            FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, R.id.image_container);
            if (imageContainer == null) {
                id = R.id.image_container;
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout; any other root type fails here
            // with ClassCastException rather than with the missing-id error.
            return new LiStoryBinding((FrameLayout) rootView, image, imageContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
