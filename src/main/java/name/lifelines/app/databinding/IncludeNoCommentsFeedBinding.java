/*
 * Binds the include_no_comments_feed layout, whose LinearLayout root holds a write-comment button,
 * a chat-bubble image, a text view and a nested container, and exposes each as a final field. Both
 * inflate overloads inflate the layout detached, attach it on request and hand the root to bind.
 * bind finds four children by id and reuses the root itself as sectionNoComment. If any child is
 * missing, it throws with the resource name of the first id it cannot find.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class IncludeNoCommentsFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnWriteComment;

  @NonNull
  public final LinearLayout noCommentContainer;

  @NonNull
  public final ImageView noCommentsChatBubble;

  @NonNull
  public final TextView noCommentsText;

  @NonNull
  public final LinearLayout sectionNoComment;

  private IncludeNoCommentsFeedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnWriteComment, @NonNull LinearLayout noCommentContainer,
      @NonNull ImageView noCommentsChatBubble, @NonNull TextView noCommentsText,
      @NonNull LinearLayout sectionNoComment) {
    this.rootView = rootView;
    this.btnWriteComment = btnWriteComment;
    this.noCommentContainer = noCommentContainer;
    this.noCommentsChatBubble = noCommentsChatBubble;
    this.noCommentsText = noCommentsText;
    this.sectionNoComment = sectionNoComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoCommentsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the returned root still has to be
    // added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoCommentsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout parameters. Attaching is done by hand
    // afterwards, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_no_comments_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoCommentsFeedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one sets id first, so the exception reports the
    // earliest missing view rather than all of them.
    missingId: {
      id = R.id.btn_write_comment;
      AppCompatButton btnWriteComment = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteComment == null) {
        break missingId;
      }

      id = R.id.no_comment_container;
      LinearLayout noCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (noCommentContainer == null) {
        break missingId;
      }

      id = R.id.no_comments_chat_bubble;
      ImageView noCommentsChatBubble = ViewBindings.findChildViewById(rootView, id);
      if (noCommentsChatBubble == null) {
        break missingId;
      }

      id = R.id.no_comments_text;
      TextView noCommentsText = ViewBindings.findChildViewById(rootView, id);
      if (noCommentsText == null) {
        break missingId;
      }

      // The section view is the root view itself
      LinearLayout sectionNoComment = (LinearLayout) rootView;

      // rootView goes in twice, as the root and as sectionNoComment, so getRoot() and
      // sectionNoComment return the same object. Because it needs no id lookup, it can never cause
      // the missing-view error.
      return new IncludeNoCommentsFeedBinding((LinearLayout) rootView, btnWriteComment,
          noCommentContainer, noCommentsChatBubble, noCommentsText, sectionNoComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if no_comments_chat_bubble is absent, the button and container lookups succeed, id
    // stays at the chat-bubble id, and the message ends with that id's full package:type/entry
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
