/*
 * Gives typed, non-null access to the views of the popup_reaction layout: a LinearLayout root, an
 * inner container LinearLayout and seven LottieAnimationView reaction views. Both inflate
 * overloads inflate the layout and pass its root to bind, and callers holding an already inflated
 * view can call bind directly. bind looks up each child by id in a fixed order and either returns
 * a binding holding all of them or throws. A binding that exists therefore has every field set.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import name.lifelines.app.R;

public final class PopupReactionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view object that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id beneath the root, not taken from the root itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LottieAnimationView cussingReaction;

  @NonNull
  public final LottieAnimationView heartEyesReaction;

  @NonNull
  public final LottieAnimationView laughingTearsReaction;

  @NonNull
  public final LottieAnimationView likeReaction;

  @NonNull
  public final LottieAnimationView sadTearReaction;

  @NonNull
  public final LottieAnimationView shockedReaction;

  @NonNull
  public final LottieAnimationView thumbsDownReaction;

  /**
   * Private so that instances come only from bind, which passes only views it has found; the
   * constructor just stores the references.
   */
  private PopupReactionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LottieAnimationView cussingReaction,
      @NonNull LottieAnimationView heartEyesReaction,
      @NonNull LottieAnimationView laughingTearsReaction,
      @NonNull LottieAnimationView likeReaction, @NonNull LottieAnimationView sadTearReaction,
      @NonNull LottieAnimationView shockedReaction,
      @NonNull LottieAnimationView thumbsDownReaction) {
    this.rootView = rootView;
    this.container = container;
    this.cussingReaction = cussingReaction;
    this.heartEyesReaction = heartEyesReaction;
    this.laughingTearsReaction = laughingTearsReaction;
    this.likeReaction = likeReaction;
    this.sadTearReaction = sadTearReaction;
    this.shockedReaction = shockedReaction;
    this.thumbsDownReaction = thumbsDownReaction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupReactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and
    // stays detached until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent only
    // supplies layout params for the root, and the addView call below does the attaching. This
    // keeps root equal to the inflated layout rather than the parent, which LayoutInflater returns
    // when it attaches.
    View root = inflater.inflate(R.layout.popup_reaction, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static PopupReactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a jump target: every failed lookup breaks out to the throw below.
    // id is assigned before each lookup, so after a break it still holds the id that was not
    // found.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cussing_reaction;
      LottieAnimationView cussingReaction = ViewBindings.findChildViewById(rootView, id);
      if (cussingReaction == null) {
        break missingId;
      }

      id = R.id.heart_eyes_reaction;
      LottieAnimationView heartEyesReaction = ViewBindings.findChildViewById(rootView, id);
      if (heartEyesReaction == null) {
        break missingId;
      }

      id = R.id.laughing_tears_reaction;
      LottieAnimationView laughingTearsReaction = ViewBindings.findChildViewById(rootView, id);
      if (laughingTearsReaction == null) {
        break missingId;
      }

      id = R.id.like_reaction;
      LottieAnimationView likeReaction = ViewBindings.findChildViewById(rootView, id);
      if (likeReaction == null) {
        break missingId;
      }

      id = R.id.sad_tear_reaction;
      LottieAnimationView sadTearReaction = ViewBindings.findChildViewById(rootView, id);
      if (sadTearReaction == null) {
        break missingId;
      }

      id = R.id.shocked_reaction;
      LottieAnimationView shockedReaction = ViewBindings.findChildViewById(rootView, id);
      if (shockedReaction == null) {
        break missingId;
      }

      id = R.id.thumbs_down_reaction;
      LottieAnimationView thumbsDownReaction = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDownReaction == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if bind
      // was given a root that is not a LinearLayout.
      return new PopupReactionBinding((LinearLayout) rootView, container, cussingReaction,
          heartEyesReaction, laughingTearsReaction, likeReaction, sadTearReaction, shockedReaction,
          thumbsDownReaction);
    }
    // Converts the failing id into its resource name for the message. Only the first missing id in
    // lookup order is reported: if like_reaction and sad_tear_reaction were both absent, the
    // message names like_reaction.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id surfaces as a NullPointerException, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
