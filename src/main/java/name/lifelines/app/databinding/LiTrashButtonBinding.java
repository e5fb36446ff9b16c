/*
 * Exposes R.layout.li_trash_button as a ConstraintLayout root with an ImageButton btn_trash and a
 * TextView setting_text. The two inflate overloads share one path: inflate detached, optionally
 * add to the parent, then call bind. bind resolves both ids and fails fast with the name of the
 * first one absent.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

@SuppressWarnings("java:S116")
public final class LiTrashButtonBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnTrash;

    @NonNull
    public final TextView settingText;

    private LiTrashButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnTrash,
            @NonNull TextView settingText) {
        this.rootView = rootView;
        this.btnTrash = btnTrash;
        this.settingText = settingText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiTrashButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiTrashButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent;
        // addView below performs the optional attach and needs a non-null parent.
        View root = inflater.inflate(R.layout.li_trash_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiTrashButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A view found at btn_trash that is not an ImageButton fails with ClassCastException
            // at this assignment, not with the missing-id error.
            ImageButton btnTrash = ViewBindings.findChildViewById(rootView, R.id.btn_trash);
            if (btnTrash == null) {
                id = R.id.btn_trash;
                break missingId;
            }

            TextView settingText = ViewBindings.findChildViewById(rootView, R.id.setting_text);
            if (settingText == null) {
                id = R.id.setting_text;
                break missingId;
            }

            // The root is cast to ConstraintLayout, so the layout's top-level element must be one.
            return new LiTrashButtonBinding((ConstraintLayout) rootView, btnTrash, settingText);
        }
        // id holds whichever of btn_trash or setting_text was checked first and not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
