/*
 * Binds the inflated li_opinion_preview layout: author avatar, author info block, author name,
 * comment text, the li_comment container and time, under a ConstraintLayout root. The inflate
 * overloads build the tree and hand it to bind, which finds each of the six views in order and
 * only then constructs the binding. The first lookup that returns null ends binding with a
 * NullPointerException naming that ID.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class LiOpinionPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authorAvatar;

  @NonNull
  public final LinearLayout authorInfo;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ConstraintLayout liComment;

  @NonNull
  public final TextView time;

  private LiOpinionPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView authorAvatar, @NonNull LinearLayout authorInfo,
      @NonNull TextView authorName, @NonNull TextView commentText,
      @NonNull ConstraintLayout liComment, @NonNull TextView time) {
    this.rootView = rootView;
    this.authorAvatar = authorAvatar;
    this.authorInfo = authorInfo;
    this.authorName = authorName;
    this.commentText = commentText;
    this.liComment = liComment;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiOpinionPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiOpinionPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never lets the inflater attach;
    // attachToParent true then calls addView on the parent, which therefore must not be null.
    View root = inflater.inflate(R.layout.li_opinion_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiOpinionPreviewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id naming the view searched last, so with author_name present but commentText
    // absent the message names commentText, even if li_comment and time are also missing.
    missingId: {
      id = R.id.author_avatar;
      ImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.author_info;
      LinearLayout authorInfo = ViewBindings.findChildViewById(rootView, id);
      if (authorInfo == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      // The commentText field is looked up under R.id.commentText, written in camel case unlike
      // the other IDs here; renaming that ID in the layout means changing this line too.
      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.li_comment;
      ConstraintLayout liComment = ViewBindings.findChildViewById(rootView, id);
      if (liComment == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast to ConstraintLayout follows the lookups, so a missing child is reported before a
      // wrong root type.
      return new LiOpinionPreviewBinding((ConstraintLayout) rootView, authorAvatar, authorInfo,
          authorName, commentText, liComment, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
