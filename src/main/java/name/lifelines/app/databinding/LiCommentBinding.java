/*
 * Holds typed references to the views of the li_comment layout so a caller can fill in one comment
 * row without looking views up again. Either inflate overload builds the view tree and passes its
 * root to bind. Callers can also call bind on a view they inflated themselves. bind finds 23 child
 * views by ID and passes them, with the root, to the private constructor. Every field is final and
 * set once, so a binding stays tied to the single view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class LiCommentBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the supplied view to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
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
  public final ImageView chatBubble;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ConstraintLayout commentFooter;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final ImageView dislike;

  @NonNull
  public final CardView dislikesContainer;

  @NonNull
  public final TextView dislikesCount;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * The only AppCompatImageView here; the other image fields are declared as ImageView.
   */
  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final TextView inResponseTo;

  @NonNull
  public final TextView inResponseToName;

  /**
   * Found by findChildViewById, which searches below the root, so this is a ConstraintLayout
   * nested inside rootView and not rootView itself.
   */
  @NonNull
  public final ConstraintLayout liComment;

  @NonNull
  public final ImageView like;

  @NonNull
  public final CardView likesContainer;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView repliesCount;

  @NonNull
  public final TextView repliesLabel;

  @NonNull
  public final TextView reply;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private LiCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView authorAvatar,
      @NonNull TextView authorName, @NonNull ConstraintLayout backgroundGradient,
      @NonNull ImageView chatBubble, @NonNull ImageView chevron,
      @NonNull ConstraintLayout commentFooter, @NonNull TextView commentText,
      @NonNull TextView dateTime, @NonNull ImageView dislike,
      @NonNull CardView dislikesContainer, @NonNull TextView dislikesCount, @NonNull View divider,
      @NonNull AppCompatImageView iconClose, @NonNull TextView inResponseTo,
      @NonNull TextView inResponseToName, @NonNull ConstraintLayout liComment,
      @NonNull ImageView like, @NonNull CardView likesContainer, @NonNull TextView likesCount,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView repliesCount,
      @NonNull TextView repliesLabel, @NonNull TextView reply) {
    this.rootView = rootView;
    this.authorAvatar = authorAvatar;
    this.authorName = authorName;
    this.backgroundGradient = backgroundGradient;
    this.chatBubble = chatBubble;
    this.chevron = chevron;
    this.commentFooter = commentFooter;
    this.commentText = commentText;
    this.dateTime = dateTime;
    this.dislike = dislike;
    this.dislikesContainer = dislikesContainer;
    this.dislikesCount = dislikesCount;
    this.divider = divider;
    this.iconClose = iconClose;
    this.inResponseTo = inResponseTo;
    this.inResponseToName = inResponseToName;
    this.liComment = liComment;
    this.like = like;
    this.likesContainer = likesContainer;
    this.likesCount = likesCount;
    this.mainContainer = mainContainer;
    this.repliesCount = repliesCount;
    this.repliesLabel = repliesLabel;
    this.reply = reply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the LayoutInflater has no parent to resolve the root's layout attributes
   * against, and nothing is attached.
   */
  @NonNull
  public static LiCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. The parent is used here only to build layout params,
    // and attaching is done by addView below. With true, inflate would return the parent instead
    // of the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.li_comment, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. The
    // lookups run in a fixed order, so when several views are absent only the earliest one in this
    // order is reported.
    missingId: {
      id = R.id.author_avatar;
      // ViewBindings.findChildViewById returns null when no descendant carries the ID; that null
      // is what triggers the break.
      ImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.background_gradient;
      ConstraintLayout backgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGradient == null) {
        break missingId;
      }

      id = R.id.chat_bubble;
      ImageView chatBubble = ViewBindings.findChildViewById(rootView, id);
      if (chatBubble == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.comment_footer;
      ConstraintLayout commentFooter = ViewBindings.findChildViewById(rootView, id);
      if (commentFooter == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.dislike;
      ImageView dislike = ViewBindings.findChildViewById(rootView, id);
      if (dislike == null) {
        break missingId;
      }

      id = R.id.dislikes_container;
      CardView dislikesContainer = ViewBindings.findChildViewById(rootView, id);
      if (dislikesContainer == null) {
        break missingId;
      }

      id = R.id.dislikes_count;
      TextView dislikesCount = ViewBindings.findChildViewById(rootView, id);
      if (dislikesCount == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_close;
      AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.in_response_to;
      TextView inResponseTo = ViewBindings.findChildViewById(rootView, id);
      if (inResponseTo == null) {
        break missingId;
      }

      id = R.id.in_response_to_name;
      TextView inResponseToName = ViewBindings.findChildViewById(rootView, id);
      if (inResponseToName == null) {
        break missingId;
      }

      id = R.id.li_comment;
      ConstraintLayout liComment = ViewBindings.findChildViewById(rootView, id);
      if (liComment == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.likes_container;
      CardView likesContainer = ViewBindings.findChildViewById(rootView, id);
      if (likesContainer == null) {
        break missingId;
      }

      id = R.id.likes_count;
      TextView likesCount = ViewBindings.findChildViewById(rootView, id);
      if (likesCount == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.replies_count;
      TextView repliesCount = ViewBindings.findChildViewById(rootView, id);
      if (repliesCount == null) {
        break missingId;
      }

      id = R.id.replies_label;
      TextView repliesLabel = ViewBindings.findChildViewById(rootView, id);
      if (repliesLabel == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      // Reached only after all 23 lookups have returned views, so the constructor never receives
      // null.
      return new LiCommentBinding((ConstraintLayout) rootView, authorAvatar, authorName,
          backgroundGradient, chatBubble, chevron, commentFooter, commentText, dateTime, dislike,
          dislikesContainer, dislikesCount, divider, iconClose, inResponseTo, inResponseToName,
          liComment, like, likesContainer, likesCount, mainContainer, repliesCount, repliesLabel,
          reply);
    }
    // getResourceName turns the integer ID into a name of the form package:id/entry. For example,
    // if the like view is absent, the message ends in an entry of like.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
