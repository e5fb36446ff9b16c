/*
 * Gives typed access to the fifteen child views of R.layout.li_user_comment beneath a
 * ConstraintLayout root. They include text views for the author, comment, date, feed title and
 * reply target, several image views, nested ConstraintLayouts and a plain View divider. inflate
 * creates the hierarchy detached, optionally adds it to a parent and delegates to bind. bind
 * resolves the fifteen ids one after another in the same order as the fields and constructs the
 * binding only after every lookup succeeds.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

@SuppressWarnings("java:S116")
public final class LiUserCommentBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot; all fifteen public fields are views found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView authorAvatar;

    @NonNull
    public final TextView authorName;

    @NonNull
    public final ConstraintLayout backgroundGradient;

    @NonNull
    public final ImageView chevron;

    @NonNull
    public final ConstraintLayout commentFooter;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TextView dateTime;

    /**
     * Typed as plain View, so any view class carrying the divider id satisfies the lookup; only
     * its presence is checked.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView feedTitle;

    /**
     * Narrower than the ImageView fields: a view at icon_close that is not an AppCompatImageView
     * fails in bind with ClassCastException.
     */
    @NonNull
    public final AppCompatImageView iconClose;

    @NonNull
    public final TextView inResponseTo;

    @NonNull
    public final TextView inResponseToName;

    @NonNull
    public final ConstraintLayout liComment;

    @NonNull
    public final ConstraintLayout mainContainer;

    @NonNull
    public final ImageView sourceLogo;

    /**
     * Six TextView and four ConstraintLayout parameters share types, so swapping two of them in
     * the call from bind would still compile yet wire the wrong views; argument order must match
     * the field order.
     */
    private LiUserCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView authorAvatar,
            @NonNull TextView authorName, @NonNull ConstraintLayout backgroundGradient, @NonNull ImageView chevron,
            @NonNull ConstraintLayout commentFooter, @NonNull TextView commentText, @NonNull TextView dateTime,
            @NonNull View divider, @NonNull TextView feedTitle, @NonNull AppCompatImageView iconClose,
            @NonNull TextView inResponseTo, @NonNull TextView inResponseToName,
            @NonNull ConstraintLayout liComment, @NonNull ConstraintLayout mainContainer,
            @NonNull ImageView sourceLogo) {
        this.rootView = rootView;
        this.authorAvatar = authorAvatar;
        this.authorName = authorName;
        this.backgroundGradient = backgroundGradient;
        this.chevron = chevron;
        this.commentFooter = commentFooter;
        this.commentText = commentText;
        this.dateTime = dateTime;
        this.divider = divider;
        this.feedTitle = feedTitle;
        this.iconClose = iconClose;
        this.inResponseTo = inResponseTo;
        this.inResponseToName = inResponseToName;
        this.liComment = liComment;
        this.mainContainer = mainContainer;
        this.sourceLogo = sourceLogo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiUserCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiUserCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater builds the tree without attaching it; if attachToParent is true, the root
        // is added to parent next, and that parent must not be null.
        View root = inflater.inflate(R.layout.li_user_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiUserCommentBinding bind(@NonNull View rootView) {
        int id;
        // Fifteen lookups run in sequence, and the first failure breaks out. For example, if both
        // chevron and divider are missing, chevron is reported because it is checked fourth and
        // divider eighth.
        missingId: {
            ImageView authorAvatar = ViewBindings.findChildViewById(rootView, R.id.author_avatar);
            if (authorAvatar == null) {
                id = R.id.author_avatar;
                break missingId;
            }

            TextView authorName = ViewBindings.findChildViewById(rootView, R.id.author_name);
            if (authorName == null) {
                id = R.id.author_name;
                break missingId;
            }

            ConstraintLayout backgroundGradient = ViewBindings.findChildViewById(rootView, R.id.background_gradient);
            if (backgroundGradient == null) {
                id = R.id.background_gradient;
                break missingId;
            }

            ImageView chevron = ViewBindings.findChildViewById(rootView, R.id.chevron);
            if (chevron == null) {
                id = R.id.chevron;
                break missingId;
            }

            ConstraintLayout commentFooter = ViewBindings.findChildViewById(rootView, R.id.comment_footer);
            if (commentFooter == null) {
                id = R.id.comment_footer;
                break missingId;
            }

            // This id is spelled commentText in the layout, unlike the underscore style of the
            // other ids, so it must stay spelled that way for this lookup to resolve.
            TextView commentText = ViewBindings.findChildViewById(rootView, R.id.commentText);
            if (commentText == null) {
                id = R.id.commentText;
                break missingId;
            }

            TextView dateTime = ViewBindings.findChildViewById(rootView, R.id.date_time);
            if (dateTime == null) {
                id = R.id.date_time;
                break missingId;
            }

            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                id = R.id.divider;
                break missingId;
            }

            TextView feedTitle = ViewBindings.findChildViewById(rootView, R.id.feed_title);
            if (feedTitle == null) {
                id = R.id.feed_title;
                break missingId;
            }

            AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, R.id.icon_close);
            if (iconClose == null) {
                id = R.id.icon_close;
                break missingId;
            }

            TextView inResponseTo = ViewBindings.findChildViewById(rootView, R.id.in_response_to);
            if (inResponseTo == null) {
                id = R.id.in_response_to;
                break missingId;
            }

            TextView inResponseToName = ViewBindings.findChildViewById(rootView, R.id.in_response_to_name);
            if (inResponseToName == null) {
                id = R.id.in_response_to_name;
                break missingId;
            }

            ConstraintLayout liComment = ViewBindings.findChildViewById(rootView, R.id.li_comment);
            if (liComment == null) {
                id = R.id.li_comment;
                break missingId;
            }

            ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, R.id.main_container);
            if (mainContainer == null) {
                id = R.id.main_container;
                break missingId;
            }

            ImageView sourceLogo = ViewBindings.findChildViewById(rootView, R.id.source_logo);
            if (sourceLogo == null) {
                id = R.id.source_logo;
                break missingId;
            }

            // Only reached when all fifteen lookups returned non-null, which is what lets every
            // field be marked NonNull.
            return new LiUserCommentBinding((ConstraintLayout) rootView, authorAvatar, authorName,
                    backgroundGradient, chevron, commentFooter, commentText, dateTime, divider, feedTitle,
                    iconClose, inResponseTo, inResponseToName, liComment, mainContainer, sourceLogo);
        }
        // Converts the integer id to its full resource name so the exception reads like
        // id/source_logo instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
