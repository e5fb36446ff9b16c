/*
 * Binds R.layout.li_tag, whose FrameLayout root holds a ShadowLayout with id shadow and a TextView
 * with id tag. Callers either inflate through one of the two inflate overloads or pass an existing
 * root to bind. Both paths end in bind, which validates both ids before constructing.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gigamole.library.ShadowLayout;

import name.lifelines.app.R;

@SuppressWarnings("java:S116")
public final class LiTagBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShadowLayout shadow;

    @NonNull
    public final TextView tag;

    /**
     * Private, so the only way to get an instance is through bind, which passes only views it has
     * already found.
     */
    private LiTagBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout shadow, @NonNull TextView tag) {
        this.rootView = rootView;
        this.shadow = shadow;
        this.tag = tag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done separately below so the
        // inflated root is what gets bound.
        View root = inflater.inflate(R.layout.li_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiTagBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // shadow is checked before tag, so a layout missing both reports shadow.
            ShadowLayout shadow = ViewBindings.findChildViewById(rootView, R.id.shadow);
            if (shadow == null) {
                id = R.id.shadow;
                break missingId;
            }

            TextView tag = ViewBindings.findChildViewById(rootView, R.id.tag);
            if (tag == null) {
                id = R.id.tag;
                break missingId;
            }

            return new LiTagBinding((FrameLayout) rootView, shadow, tag);
        }
        // Reached only by a break out of the labeled block; id then holds the first id that was
        // not found, and its resource name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
