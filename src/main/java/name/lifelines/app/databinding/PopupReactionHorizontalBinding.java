/*
 * Binds the popup_reaction_horizontal layout, whose FlexboxLayout root holds seven
 * LottieAnimationView reaction views, to a holder with one final field per view. Both inflate
 * overloads inflate the layout and funnel into bind, which casts the root, resolves the seven
 * children by id in order and builds the binding. If any child is missing, it throws naming that
 * child instead. The container field is the root view itself, so it needs no lookup.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;

import name.lifelines.app.R;

public final class PopupReactionHorizontalBinding implements ViewBinding {
  /**
   * Same object as container; getRoot returns it.
   */
  @NonNull
  private final FlexboxLayout rootView;

  /**
   * Set from the root by a cast in bind, so container and getRoot() always refer to the same
   * FlexboxLayout.
   */
  @NonNull
  public final FlexboxLayout container;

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
   * Only bind constructs instances, and it does so after every lookup has returned a non-null
   * view.
   */
  private PopupReactionHorizontalBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout container, @NonNull LottieAnimationView cussingReaction,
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
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupReactionHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReactionHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; if attachToParent is true, addView below does it. A
    // null parent combined with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.popup_reaction_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReactionHorizontalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break jumps past the return to the throw. id is always assigned before a break can
    // happen, so the throw reads a defined value.
    missingId: {
      // The cast runs before any lookup, so a root that is not a FlexboxLayout fails here with
      // ClassCastException rather than with the missing-view message.
      FlexboxLayout container = (FlexboxLayout) rootView;

      // The lookups run in a fixed order, and the first null one decides which id the error names.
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

      // The root is cast a second time for the rootView field, so rootView and container end up as
      // the same reference.
      return new PopupReactionHorizontalBinding((FlexboxLayout) rootView, container,
          cussingReaction, heartEyesReaction, laughingTearsReaction, likeReaction, sadTearReaction,
          shockedReaction, thumbsDownReaction);
    }
    // The id is mapped back to its resource name. If shocked_reaction is present but
    // thumbs_down_reaction is not, the message names thumbs_down_reaction.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so the binding is never built with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
