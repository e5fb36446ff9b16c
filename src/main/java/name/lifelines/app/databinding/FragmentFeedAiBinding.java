/*
 * Binds the AI feed layout to typed fields, so calling code reaches its text views, blur and
 * shadow containers, navigation and action buttons, loading and error panels, and
 * WheelRecyclerView without its own id lookups. inflate builds the tree from
 * R.layout.fragment_feed_ai and hands the root to bind. bind resolves the required children in a
 * fixed order and either returns one holder of final fields or throws, naming the first id it
 * failed to find. swipeContainer is the root itself, whereas mainContainer is a separate BlurView
 * found by id. Several field types come from third-party libraries and app classes, so the layout
 * must declare those exact classes or subclasses.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gigamole.library.ShadowLayout;

import eightbitlab.com.blurview.BlurView;

import name.lifelines.app.R;
import name.lifelines.app.fragments.ai.happywheel.WheelRecyclerView;
import name.lifelines.app.utils.ShimmerTextView;

public final class FragmentFeedAiBinding implements ViewBinding {
  /**
   * The view that bind was given; getRoot returns it, and swipeContainer holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiAnswer;

  @NonNull
  public final ScrollView aiAnswerScrollContainer;

  @NonNull
  public final TextView aiAnswerSubtitle;

  @NonNull
  public final TextView aiAnswerTitle;

  @NonNull
  public final FrameLayout aiContainerAnswer;

  /**
   * BlurView comes from the eightbitlab blurview library; this class only stores the views and
   * configures nothing on them.
   */
  @NonNull
  public final BlurView aiContainerAnswerBlur;

  @NonNull
  public final LinearLayout aiContainerInnerAnswer;

  /**
   * A ConstraintLayout found by the ai_container_inner_main id, distinct from the root
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout aiContainerInnerMain;

  @NonNull
  public final FrameLayout aiContainerMain;

  @NonNull
  public final BlurView aiContainerMainBlur;

  @NonNull
  public final ImageView aiContainerMainIcon;

  @NonNull
  public final TextView aiContainerMainSubtitle;

  @NonNull
  public final TextView aiContainerMainTitle;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final LinearLayout bottomNavLeft;

  @NonNull
  public final FrameLayout bottomNavMiddle;

  @NonNull
  public final LinearLayout bottomNavRight;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton downloadBtn;

  @NonNull
  public final AppCompatButton errorBtn;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final ImageButton favoritesBtn;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * A BlurView found by the main_container id, not the root view; compare swipeContainer, which is
   * the root.
   */
  @NonNull
  public final BlurView mainContainer;

  @NonNull
  public final LinearLayout recyclerLoadingView;

  /**
   * Each ShadowLayout is found by its own id, separately from the bottomNav view of the same side,
   * so both ids must exist in the layout.
   */
  @NonNull
  public final ShadowLayout shadowBottomNavLeft;

  @NonNull
  public final ShadowLayout shadowBottomNavMiddle;

  @NonNull
  public final ShadowLayout shadowBottomNavRight;

  @NonNull
  public final ImageButton shareBtn;

  /**
   * ShimmerTextView is an app class; the typed assignment in bind needs the status view to be that
   * class or a subclass.
   */
  @NonNull
  public final ShimmerTextView status;

  /**
   * Refers to the root ConstraintLayout, so setting properties on it changes the top of the whole
   * hierarchy.
   */
  @NonNull
  public final ConstraintLayout swipeContainer;

  @NonNull
  public final WheelRecyclerView wheelRecycler;

  /**
   * Private and called only from bind after every lookup has succeeded, so no field is left null.
   */
  private FragmentFeedAiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aiAnswer,
      @NonNull ScrollView aiAnswerScrollContainer, @NonNull TextView aiAnswerSubtitle,
      @NonNull TextView aiAnswerTitle, @NonNull FrameLayout aiContainerAnswer,
      @NonNull BlurView aiContainerAnswerBlur, @NonNull LinearLayout aiContainerInnerAnswer,
      @NonNull ConstraintLayout aiContainerInnerMain, @NonNull FrameLayout aiContainerMain,
      @NonNull BlurView aiContainerMainBlur, @NonNull ImageView aiContainerMainIcon,
      @NonNull TextView aiContainerMainSubtitle, @NonNull TextView aiContainerMainTitle,
      @NonNull ImageButton backBtn, @NonNull LinearLayout bottomNavLeft,
      @NonNull FrameLayout bottomNavMiddle, @NonNull LinearLayout bottomNavRight,
      @NonNull ImageButton btnClose, @NonNull ImageButton downloadBtn,
      @NonNull AppCompatButton errorBtn, @NonNull TextView errorTitle,
      @NonNull LinearLayout errorView, @NonNull ImageButton favoritesBtn,
      @NonNull LinearLayout loadingView, @NonNull BlurView mainContainer,
      @NonNull LinearLayout recyclerLoadingView, @NonNull ShadowLayout shadowBottomNavLeft,
      @NonNull ShadowLayout shadowBottomNavMiddle, @NonNull ShadowLayout shadowBottomNavRight,
      @NonNull ImageButton shareBtn, @NonNull ShimmerTextView status,
      @NonNull ConstraintLayout swipeContainer, @NonNull WheelRecyclerView wheelRecycler) {
    this.rootView = rootView;
    this.aiAnswer = aiAnswer;
    this.aiAnswerScrollContainer = aiAnswerScrollContainer;
    this.aiAnswerSubtitle = aiAnswerSubtitle;
    this.aiAnswerTitle = aiAnswerTitle;
    this.aiContainerAnswer = aiContainerAnswer;
    this.aiContainerAnswerBlur = aiContainerAnswerBlur;
    this.aiContainerInnerAnswer = aiContainerInnerAnswer;
    this.aiContainerInnerMain = aiContainerInnerMain;
    this.aiContainerMain = aiContainerMain;
    this.aiContainerMainBlur = aiContainerMainBlur;
    this.aiContainerMainIcon = aiContainerMainIcon;
    this.aiContainerMainSubtitle = aiContainerMainSubtitle;
    this.aiContainerMainTitle = aiContainerMainTitle;
    this.backBtn = backBtn;
    this.bottomNavLeft = bottomNavLeft;
    this.bottomNavMiddle = bottomNavMiddle;
    this.bottomNavRight = bottomNavRight;
    this.btnClose = btnClose;
    this.downloadBtn = downloadBtn;
    this.errorBtn = errorBtn;
    this.errorTitle = errorTitle;
    this.errorView = errorView;
    this.favoritesBtn = favoritesBtn;
    this.loadingView = loadingView;
    this.mainContainer = mainContainer;
    this.recyclerLoadingView = recyclerLoadingView;
    this.shadowBottomNavLeft = shadowBottomNavLeft;
    this.shadowBottomNavMiddle = shadowBottomNavMiddle;
    this.shadowBottomNavRight = shadowBottomNavRight;
    this.shareBtn = shareBtn;
    this.status = status;
    this.swipeContainer = swipeContainer;
    this.wheelRecycler = wheelRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // When inflate was called with attachToParent true, this view is already a child of parent.
    return rootView;
  }

  @NonNull
  public static FragmentFeedAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no parent-derived layout parameters and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than parent; bind needs
    // that root because it casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_feed_ai, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedAiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block lets each failed lookup jump to one shared error path after it; the block
    // cannot fall through, because it ends in a return.
    missingId: {
      id = R.id.ai_answer;
      // findChildViewById searches below rootView, and the generic result is cast to the declared
      // type on assignment, so a view of another class under this id raises ClassCastException
      // rather than the missing-id error.
      TextView aiAnswer = ViewBindings.findChildViewById(rootView, id);
      if (aiAnswer == null) {
        break missingId;
      }

      id = R.id.ai_answer_scroll_container;
      ScrollView aiAnswerScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiAnswerScrollContainer == null) {
        break missingId;
      }

      id = R.id.ai_answer_subtitle;
      TextView aiAnswerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (aiAnswerSubtitle == null) {
        break missingId;
      }

      id = R.id.ai_answer_title;
      TextView aiAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (aiAnswerTitle == null) {
        break missingId;
      }

      id = R.id.ai_container_answer;
      FrameLayout aiContainerAnswer = ViewBindings.findChildViewById(rootView, id);
      if (aiContainerAnswer == null) {
        break missingId;
      }

      id = R.id.ai_container_answer_blur;
      // Only the BlurView's presence is checked; no blur source or settings are applied here.
      BlurView aiContainerAnswerBlur = ViewBindings.findChildViewById(rootView, id);
      if (aiContainerAnswerBlur == null) {
        break missingId;
      }

      id = R.id.ai_container_inner_answer;
      LinearLayout aiContainerInnerAnswer = ViewBindings.findChildViewById(rootView, id);
      if (aiContainerInnerAnswer == null) {
        break missingId;
      }

      id = R.id.ai_container_inner_main;
      ConstraintLayout aiContainerInnerMain = ViewBindings.findChildViewById(rootView, id);
      if (aiContainerInnerMain == null) {
        break missingId;
      }

      id = R.id.ai_container_main;
      FrameLayout aiContainerMain = ViewBindings.findChildViewById(rootView, id);
      if (aiContainerMain == null) {
        break missingId;
      }

      id = R.id.ai_container_main_blur;
      BlurView aiContainerMainBlur = ViewBindings.findChildViewById(rootView, id);
      if (aiContainerMainBlur == null) {
        break missingId;
      }

      id = R.id.ai_container_main_icon;
      ImageView aiContainerMainIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiContainerMainIcon == null) {
        break missingId;
      }

      id = R.id.ai_container_main_subtitle;
      TextView aiContainerMainSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (aiContainerMainSubtitle == null) {
        break missingId;
      }

      id = R.id.ai_container_main_title;
      TextView aiContainerMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (aiContainerMainTitle == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so the shared error path names the lookup that
      // failed.
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_nav_left;
      LinearLayout bottomNavLeft = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavLeft == null) {
        break missingId;
      }

      id = R.id.bottom_nav_middle;
      FrameLayout bottomNavMiddle = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavMiddle == null) {
        break missingId;
      }

      id = R.id.bottom_nav_right;
      LinearLayout bottomNavRight = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavRight == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.download_btn;
      ImageButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.error_btn;
      // AppCompatButton is the required type, so a plain Button under error_btn would pass the
      // null check but fail on this cast.
      AppCompatButton errorBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorBtn == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.favorites_btn;
      ImageButton favoritesBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoritesBtn == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.main_container;
      // Resolved by id like the others, so main_container must be a descendant of the root, not
      // the root itself.
      BlurView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.recycler_loading_view;
      LinearLayout recyclerLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLoadingView == null) {
        break missingId;
      }

      id = R.id.shadow_bottom_nav_left;
      // ShadowLayout comes from com.gigamole.library, and the lookup requires that the id exists
      // and holds that class.
      ShadowLayout shadowBottomNavLeft = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottomNavLeft == null) {
        break missingId;
      }

      id = R.id.shadow_bottom_nav_middle;
      ShadowLayout shadowBottomNavMiddle = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottomNavMiddle == null) {
        break missingId;
      }

      id = R.id.shadow_bottom_nav_right;
      ShadowLayout shadowBottomNavRight = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottomNavRight == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.status;
      ShimmerTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root serves as swipeContainer, so no id is assigned or checked; if wheel_recycler is
      // missing next, id is set to it before the break.
      ConstraintLayout swipeContainer = (ConstraintLayout) rootView;

      id = R.id.wheel_recycler;
      // This is the last lookup; once it succeeds, every required view has been found.
      WheelRecyclerView wheelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (wheelRecycler == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Swapping two values of the
      // same type, such as aiAnswerSubtitle and aiAnswerTitle, would still compile but bind the
      // wrong views.
      return new FragmentFeedAiBinding((ConstraintLayout) rootView, aiAnswer,
          aiAnswerScrollContainer, aiAnswerSubtitle, aiAnswerTitle, aiContainerAnswer,
          aiContainerAnswerBlur, aiContainerInnerAnswer, aiContainerInnerMain, aiContainerMain,
          aiContainerMainBlur, aiContainerMainIcon, aiContainerMainSubtitle, aiContainerMainTitle,
          backBtn, bottomNavLeft, bottomNavMiddle, bottomNavRight, btnClose, downloadBtn, errorBtn,
          errorTitle, errorView, favoritesBtn, loadingView, mainContainer, recyclerLoadingView,
          shadowBottomNavLeft, shadowBottomNavMiddle, shadowBottomNavRight, shareBtn, status,
          swipeContainer, wheelRecycler);
    }
    // Worked case: a layout missing both error_title and status stops at error_title, because it
    // is looked up first. The message ends with that id's name in the package:type/entry form that
    // getResourceName returns, ending in id/error_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate get either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
