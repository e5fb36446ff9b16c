/*
 * Holds typed references to the views of an inflated dialog_story_more layout so callers avoid
 * repeated id lookups. Both inflate overloads end in bind, which resolves each required id under
 * the root once, in a fixed order. It either returns a fully populated binding or throws, naming
 * the first id it could not find. The root must be a CoordinatorLayout, and it is stored twice: as
 * the value of getRoot and as mainContainer. All fields are final, so a binding always refers to
 * the view tree it was built from.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

/**
 * View binding for the "Story More" dialog layout.
 */
public final class DialogStoryMoreBinding implements ViewBinding {
  /**
   * Once bind builds the binding, this is the same object as mainContainer; it stays private and
   * is exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btnGoToFeed;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final LinearLayout btnShowReactionsPanel;

  @NonNull
  public final LinearLayout dialogFeed;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView feedImage;

  @NonNull
  public final View line;

  /**
   * Not found by id: bind casts the root itself, so this field and getRoot return the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView showReactionsPanel;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final TextView textGoToFeed;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final ImageView thumbsUp;

  /**
   * Private so that only bind can create an instance, which means every field was resolved and
   * non-null before construction.
   */
  private DialogStoryMoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnGoToFeed, @NonNull LinearLayout btnShare,
      @NonNull LinearLayout btnShowReactionsPanel, @NonNull LinearLayout dialogFeed,
      @NonNull View divider1, @NonNull View divider2, @NonNull ImageView feedImage,
      @NonNull View line, @NonNull CoordinatorLayout mainContainer, @NonNull ImageView shareImage,
      @NonNull TextView showReactionsPanel, @NonNull LinearLayout swipeContainer,
      @NonNull TextView textGoToFeed, @NonNull TextView textShare, @NonNull ImageView thumbsUp) {
    this.rootView = rootView;
    this.btnGoToFeed = btnGoToFeed;
    this.btnShare = btnShare;
    this.btnShowReactionsPanel = btnShowReactionsPanel;
    this.dialogFeed = dialogFeed;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.feedImage = feedImage;
    this.line = line;
    this.mainContainer = mainContainer;
    this.shareImage = shareImage;
    this.showReactionsPanel = showReactionsPanel;
    this.swipeContainer = swipeContainer;
    this.textGoToFeed = textGoToFeed;
    this.textShare = textShare;
    this.thumbsUp = thumbsUp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the layout's root get no parent to
    // resolve against; use the three-argument form when the view will sit inside a known
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than parent, which bind needs; parent still supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_story_more, parent, false);
    // A true attachToParent requires a non-null parent, since parent is dereferenced here without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoryMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with id naming
    // exactly that view; for example, if btn_share is absent, the block stops at the second step
    // with id set to R.id.btn_share and no later views are searched.
    missingId: {
      id = R.id.btn_go_to_feed;
      LinearLayout btnGoToFeed = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToFeed == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_show_reactions_panel;
      LinearLayout btnShowReactionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (btnShowReactionsPanel == null) {
        break missingId;
      }

      id = R.id.dialog_feed;
      LinearLayout dialogFeed = ViewBindings.findChildViewById(rootView, id);
      if (dialogFeed == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.feed_image;
      ImageView feedImage = ViewBindings.findChildViewById(rootView, id);
      if (feedImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root itself serves as mainContainer; a root that is not a CoordinatorLayout fails here
      // with ClassCastException rather than the missing-id error, and only after the eight earlier
      // lookups have succeeded.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.show_reactions_panel;
      TextView showReactionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (showReactionsPanel == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.text_go_to_feed;
      TextView textGoToFeed = ViewBindings.findChildViewById(rootView, id);
      if (textGoToFeed == null) {
        break missingId;
      }

      id = R.id.text_share;
      TextView textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.thumbs_up;
      ImageView thumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUp == null) {
        break missingId;
      }

      return new DialogStoryMoreBinding((CoordinatorLayout) rootView, btnGoToFeed, btnShare,
          btnShowReactionsPanel, dialogFeed, divider1, divider2, feedImage, line, mainContainer,
          shareImage, showReactionsPanel, swipeContainer, textGoToFeed, textShare, thumbsUp);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
