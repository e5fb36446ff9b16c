/*
 * Binds the inflated li_opinion layout to fourteen required descendants: the avatar, user name,
 * time, comment text, replies count, discuss label, expand and collapse controls, several
 * container layouts, a divider and two icons. The inflate overloads only create the tree; bind
 * does all lookups in a fixed order and passes every found view to the private constructor, so an
 * instance never exists with a null field. Any single missing view aborts binding with a
 * NullPointerException naming its ID, and a root that is not a ConstraintLayout fails the final
 * cast.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class LiOpinionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatBubble;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView discuss;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView expandCollapseBtn;

  /**
   * Typed as ConstraintLayout, so the view under expand_collapse_container must be a
   * ConstraintLayout or a subclass; otherwise the assignment in bind throws ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout expandCollapseContainer;

  @NonNull
  public final ImageView forwardIcon;

  @NonNull
  public final ConstraintLayout liComment;

  @NonNull
  public final TextView repliesCount;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ConstraintLayout userContainer;

  @NonNull
  public final ConstraintLayout userInnerContainer;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind, which reaches this call only after every argument
   * has been found.
   */
  private LiOpinionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chatBubble,
      @NonNull TextView commentText, @NonNull TextView discuss, @NonNull View divider,
      @NonNull ImageView expandCollapseBtn,
      @NonNull ConstraintLayout expandCollapseContainer, @NonNull ImageView forwardIcon,
      @NonNull ConstraintLayout liComment, @NonNull TextView repliesCount, @NonNull TextView time,
      @NonNull ImageView userAvatar, @NonNull ConstraintLayout userContainer,
      @NonNull ConstraintLayout userInnerContainer, @NonNull TextView userName) {
    this.rootView = rootView;
    this.chatBubble = chatBubble;
    this.commentText = commentText;
    this.discuss = discuss;
    this.divider = divider;
    this.expandCollapseBtn = expandCollapseBtn;
    this.expandCollapseContainer = expandCollapseContainer;
    this.forwardIcon = forwardIcon;
    this.liComment = liComment;
    this.repliesCount = repliesCount;
    this.time = time;
    this.userAvatar = userAvatar;
    this.userContainer = userContainer;
    this.userInnerContainer = userInnerContainer;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and attaching manually afterwards means the parent's layout
   * params apply either way; with attachToParent true the parent must not be null, since addView
   * is called on it.
   */
  @NonNull
  public static LiOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiOpinionBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in field order, from chat_bubble to user_name, and id is
    // overwritten before each one. A break therefore reports only the first absent view: if both
    // discuss and time are missing, the message names discuss, and time is reported only once
    // discuss exists.
    missingId: {
      id = R.id.chat_bubble;
      ImageView chatBubble = ViewBindings.findChildViewById(rootView, id);
      if (chatBubble == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.discuss;
      TextView discuss = ViewBindings.findChildViewById(rootView, id);
      if (discuss == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand_collapse_btn;
      ImageView expandCollapseBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseBtn == null) {
        break missingId;
      }

      id = R.id.expand_collapse_container;
      ConstraintLayout expandCollapseContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseContainer == null) {
        break missingId;
      }

      id = R.id.forward_icon;
      ImageView forwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (forwardIcon == null) {
        break missingId;
      }

      id = R.id.li_comment;
      ConstraintLayout liComment = ViewBindings.findChildViewById(rootView, id);
      if (liComment == null) {
        break missingId;
      }

      id = R.id.replies_count;
      TextView repliesCount = ViewBindings.findChildViewById(rootView, id);
      if (repliesCount == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_container;
      ConstraintLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.user_inner_container;
      ConstraintLayout userInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInnerContainer == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The rootView cast comes last, so a layout missing a child reports that child before a
      // wrong root type could raise ClassCastException.
      return new LiOpinionBinding((ConstraintLayout) rootView, chatBubble, commentText, discuss,
          divider, expandCollapseBtn, expandCollapseContainer, forwardIcon, liComment, repliesCount,
          time, userAvatar, userContainer, userInnerContainer, userName);
    }
    // getResourceName turns the integer held in id into its full resource name, so the message
    // identifies which of the fourteen views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
