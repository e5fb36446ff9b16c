/*
 * Gives typed, final references to the views of the fragment_main_feed_details layout that a
 * screen needs. Both inflate overloads turn the layout resource into a view tree and pass its root
 * to bind. bind looks up each required child by id in a fixed order, hands the included
 * connection-error view to ConnectionErrorBinding.bind, and only then calls the private
 * constructor. If any lookup comes back null, bind throws a NullPointerException that names the
 * first missing id, so an instance is created only when every looked-up view was found. After
 * construction no field changes.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.gigamole.library.ShadowLayout;
import com.google.android.material.tabs.TabLayout;

import name.lifelines.app.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root. With the
 * constructor private, the static inflate and bind methods are the only way to obtain an instance.
 */
public final class FragmentMainFeedDetailsBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, stored under its ConstraintLayout type; it is never
   * reassigned and is what getRoot hands back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton aiBtn;

  @NonNull
  public final ImageButton backBtn;

  /**
   * Holds a nested binding rather than a View. bind finds the included layout's root by the
   * connection_error id and passes it to ConnectionErrorBinding.bind, so that layout's own
   * children are reached through this object, not through fields here.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  /**
   * Typed only as View, so the lookup in bind accepts any view class carrying this id.
   */
  @NonNull
  public final View detailsOnboardingBg;

  @NonNull
  public final LottieAnimationView emotionBtn;

  @NonNull
  public final ImageButton fastBackBtn;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final LottieAnimationView moreBtn;

  @NonNull
  public final ConstraintLayout onboardingPhenomenaActions;

  @NonNull
  public final AppCompatButton onboardingPhenomenaActionsButtonBack;

  @NonNull
  public final AppCompatButton onboardingPhenomenaActionsButtonNext;

  @NonNull
  public final ImageButton onboardingPhenomenaActionsClose;

  @NonNull
  public final TextView onboardingPhenomenaActionsPage;

  @NonNull
  public final TextView onboardingPhenomenaActionsText;

  @NonNull
  public final TextView onboardingPhenomenaActionsText2;

  @NonNull
  public final TextView onboardingPhenomenaActionsTitle;

  @NonNull
  public final ConstraintLayout onboardingPhenomenaChronology;

  @NonNull
  public final AppCompatButton onboardingPhenomenaChronologyButtonBack;

  @NonNull
  public final AppCompatButton onboardingPhenomenaChronologyButtonNext;

  @NonNull
  public final ImageButton onboardingPhenomenaChronologyClose;

  @NonNull
  public final TextView onboardingPhenomenaChronologyPage;

  @NonNull
  public final TextView onboardingPhenomenaChronologyText;

  @NonNull
  public final TextView onboardingPhenomenaChronologyText2;

  @NonNull
  public final TextView onboardingPhenomenaChronologyTitle;

  @NonNull
  public final AppCompatButton onboardingUnclickableLayer;

  @NonNull
  public final LinearLayout phenomenaBottomNavLeft;

  @NonNull
  public final LinearLayout phenomenaBottomNavMiddle;

  @NonNull
  public final LinearLayout phenomenaBottomNavRight;

  @NonNull
  public final TabLayout phenomenaListView;

  @NonNull
  public final ShadowLayout shadowBottomNavLeft;

  @NonNull
  public final ShadowLayout shadowBottomNavMiddle;

  @NonNull
  public final ShadowLayout shadowBottomNavRight;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores each argument as given and checks nothing. It is private, and its only caller is bind,
   * which passes values it has already tested for null.
   */
  private FragmentMainFeedDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton aiBtn, @NonNull ImageButton backBtn,
      @NonNull ConnectionErrorBinding connectionError, @NonNull View detailsOnboardingBg,
      @NonNull LottieAnimationView emotionBtn, @NonNull ImageButton fastBackBtn,
      @NonNull LinearLayout loadingView, @NonNull LottieAnimationView moreBtn,
      @NonNull ConstraintLayout onboardingPhenomenaActions,
      @NonNull AppCompatButton onboardingPhenomenaActionsButtonBack,
      @NonNull AppCompatButton onboardingPhenomenaActionsButtonNext,
      @NonNull ImageButton onboardingPhenomenaActionsClose,
      @NonNull TextView onboardingPhenomenaActionsPage,
      @NonNull TextView onboardingPhenomenaActionsText,
      @NonNull TextView onboardingPhenomenaActionsText2,
      @NonNull TextView onboardingPhenomenaActionsTitle,
      @NonNull ConstraintLayout onboardingPhenomenaChronology,
      @NonNull AppCompatButton onboardingPhenomenaChronologyButtonBack,
      @NonNull AppCompatButton onboardingPhenomenaChronologyButtonNext,
      @NonNull ImageButton onboardingPhenomenaChronologyClose,
      @NonNull TextView onboardingPhenomenaChronologyPage,
      @NonNull TextView onboardingPhenomenaChronologyText,
      @NonNull TextView onboardingPhenomenaChronologyText2,
      @NonNull TextView onboardingPhenomenaChronologyTitle,
      @NonNull AppCompatButton onboardingUnclickableLayer,
      @NonNull LinearLayout phenomenaBottomNavLeft, @NonNull LinearLayout phenomenaBottomNavMiddle,
      @NonNull LinearLayout phenomenaBottomNavRight, @NonNull TabLayout phenomenaListView,
      @NonNull ShadowLayout shadowBottomNavLeft, @NonNull ShadowLayout shadowBottomNavMiddle,
      @NonNull ShadowLayout shadowBottomNavRight, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.aiBtn = aiBtn;
    this.backBtn = backBtn;
    this.connectionError = connectionError;
    this.detailsOnboardingBg = detailsOnboardingBg;
    this.emotionBtn = emotionBtn;
    this.fastBackBtn = fastBackBtn;
    this.loadingView = loadingView;
    this.moreBtn = moreBtn;
    this.onboardingPhenomenaActions = onboardingPhenomenaActions;
    this.onboardingPhenomenaActionsButtonBack = onboardingPhenomenaActionsButtonBack;
    this.onboardingPhenomenaActionsButtonNext = onboardingPhenomenaActionsButtonNext;
    this.onboardingPhenomenaActionsClose = onboardingPhenomenaActionsClose;
    this.onboardingPhenomenaActionsPage = onboardingPhenomenaActionsPage;
    this.onboardingPhenomenaActionsText = onboardingPhenomenaActionsText;
    this.onboardingPhenomenaActionsText2 = onboardingPhenomenaActionsText2;
    this.onboardingPhenomenaActionsTitle = onboardingPhenomenaActionsTitle;
    this.onboardingPhenomenaChronology = onboardingPhenomenaChronology;
    this.onboardingPhenomenaChronologyButtonBack = onboardingPhenomenaChronologyButtonBack;
    this.onboardingPhenomenaChronologyButtonNext = onboardingPhenomenaChronologyButtonNext;
    this.onboardingPhenomenaChronologyClose = onboardingPhenomenaChronologyClose;
    this.onboardingPhenomenaChronologyPage = onboardingPhenomenaChronologyPage;
    this.onboardingPhenomenaChronologyText = onboardingPhenomenaChronologyText;
    this.onboardingPhenomenaChronologyText2 = onboardingPhenomenaChronologyText2;
    this.onboardingPhenomenaChronologyTitle = onboardingPhenomenaChronologyTitle;
    this.onboardingUnclickableLayer = onboardingUnclickableLayer;
    this.phenomenaBottomNavLeft = phenomenaBottomNavLeft;
    this.phenomenaBottomNavMiddle = phenomenaBottomNavMiddle;
    this.phenomenaBottomNavRight = phenomenaBottomNavRight;
    this.phenomenaListView = phenomenaListView;
    this.shadowBottomNavLeft = shadowBottomNavLeft;
    this.shadowBottomNavMiddle = shadowBottomNavMiddle;
    this.shadowBottomNavRight = shadowBottomNavRight;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root on every call. The narrower ConstraintLayout return type is legal
    // because Java lets an override return a subtype of the View declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentMainFeedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach. With no parent, the inflater has no container to
    // build layout params from, so the root comes back without params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFeedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, so inflate returns the
    // layout's own root rather than parent. Passing parent anyway still lets the inflater create
    // layout params that fit that container.
    View root = inflater.inflate(R.layout.fragment_main_feed_details, parent, false);
    // Attaching is done by hand. parent must be non-null whenever attachToParent is true, because
    // it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when a required view is missing the exception is thrown
    // while the new root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere as well. rootView must be a ConstraintLayout for the final
   * cast to succeed, and every id must be present somewhere inside it.
   */
  @NonNull
  public static FragmentMainFeedDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id holding the resource that
      // failed. For example, if ai_btn is found but back_btn is absent, id equals R.id.back_btn at
      // the break and the exception names back_btn; views after it in the order are never
      // searched.
      id = R.id.ai_btn;
      // The result type is inferred from the variable. A view that has this id but is not an
      // ImageButton fails with ClassCastException on assignment, instead of yielding null and the
      // missing-view message.
      ImageButton aiBtn = ViewBindings.findChildViewById(rootView, id);
      if (aiBtn == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.connection_error;
      View connectionError = ViewBindings.findChildViewById(rootView, id);
      if (connectionError == null) {
        break missingId;
      }
      // The include is passed to its binding as soon as it is found and before any later id is
      // checked. The nested binding is therefore built even in runs where a later view turns out
      // to be missing.
      ConnectionErrorBinding binding_connectionError = ConnectionErrorBinding.bind(connectionError);

      id = R.id.details_onboarding_bg;
      View detailsOnboardingBg = ViewBindings.findChildViewById(rootView, id);
      if (detailsOnboardingBg == null) {
        break missingId;
      }

      id = R.id.emotion_btn;
      LottieAnimationView emotionBtn = ViewBindings.findChildViewById(rootView, id);
      if (emotionBtn == null) {
        break missingId;
      }

      id = R.id.fast_back_btn;
      ImageButton fastBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (fastBackBtn == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.more_btn;
      LottieAnimationView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.onboarding_phenomena_actions;
      // The onboarding children below are searched from rootView too, not from this container.
      // Each is found wherever it sits in the tree, as long as it is under rootView.
      ConstraintLayout onboardingPhenomenaActions = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPhenomenaActions == null) {
        break missingId;
      }

      id = R.id.onboarding_phenomena_actions_button_back;
      AppCompatButton onboardingPhenomenaActionsButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPhenomenaActionsButtonBack == null) {
        break missingId;
      }

      id = R.id.onboarding_phenomena_actions_button_next;
      AppCompatButton onboardingPhenomenaActionsButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPhenomenaActionsButtonNext == null) {
        break missingId;
      }

      id = R.id.onboarding_phenomena_actions_close;
      ImageButton onboardingPhenomenaActionsClose = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPhenomenaActionsClose == null) {
        break missingId;
      }

      id = R.id.onboarding_phenomena_actions_page;
      TextView onboardingPhenomenaActionsPage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPhenomenaActionsPage == null) {
        break missingId;
      }

      id = R.id.onboarding_phenomena_actions_text;
      TextView onboardingPhenomenaActionsText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPhenomenaActionsText == null) {
        break missingId;
      }

      id = R.id.onboarding_phenomena_actions_text2;
      TextView onboardingPhenomenaActionsText2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPhenomenaActionsText2 == null) {
        break missingId;
      }

      id = R.id.onboarding_phenomena_actions_title;
      TextView onboardingPhenomenaActionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPhenomenaActionsTitle == null) {
        break missingId;
      }

      id = R.id.onboarding_phenomena_chronology;
      ConstraintLayout onboardingPhenomenaChronology = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPhenomenaChronology == null) {
        break missingId;
      }

      id = R.id.onboarding_phenomena_chronology_button_back;
      AppCompatButton onboardingPhenomenaChronologyButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPhenomenaChronologyButtonBack == null) {
        break missingId;
      }

      id = R.id.onboarding_phenomena_chronology_button_next;
      AppCompatButton onboardingPhenomenaChronologyButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPhenomenaChronologyButtonNext == null) {
        break missingId;
      }

      id = R.id.onboarding_phenomena_chronology_close;
      ImageButton onboardingPhenomenaChronologyClose = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPhenomenaChronologyClose == null) {
        break missingId;
      }

      id = R.id.onboarding_phenomena_chronology_page;
      TextView onboardingPhenomenaChronologyPage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPhenomenaChronologyPage == null) {
        break missingId;
      }

      id = R.id.onboarding_phenomena_chronology_text;
      TextView onboardingPhenomenaChronologyText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPhenomenaChronologyText == null) {
        break missingId;
      }

      id = R.id.onboarding_phenomena_chronology_text2;
      TextView onboardingPhenomenaChronologyText2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPhenomenaChronologyText2 == null) {
        break missingId;
      }

      id = R.id.onboarding_phenomena_chronology_title;
      TextView onboardingPhenomenaChronologyTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPhenomenaChronologyTitle == null) {
        break missingId;
      }

      id = R.id.onboarding_unclickable_layer;
      AppCompatButton onboardingUnclickableLayer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingUnclickableLayer == null) {
        break missingId;
      }

      id = R.id.phenomena_bottom_nav_left;
      LinearLayout phenomenaBottomNavLeft = ViewBindings.findChildViewById(rootView, id);
      if (phenomenaBottomNavLeft == null) {
        break missingId;
      }

      id = R.id.phenomena_bottom_nav_middle;
      LinearLayout phenomenaBottomNavMiddle = ViewBindings.findChildViewById(rootView, id);
      if (phenomenaBottomNavMiddle == null) {
        break missingId;
      }

      id = R.id.phenomena_bottom_nav_right;
      LinearLayout phenomenaBottomNavRight = ViewBindings.findChildViewById(rootView, id);
      if (phenomenaBottomNavRight == null) {
        break missingId;
      }

      id = R.id.phenomena_list_view;
      TabLayout phenomenaListView = ViewBindings.findChildViewById(rootView, id);
      if (phenomenaListView == null) {
        break missingId;
      }

      id = R.id.shadow_bottom_nav_left;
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

      id = R.id.view_pager;
      // Last lookup in the order; getting past it means every earlier id resolved.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast throws ClassCastException if rootView is
      // not a ConstraintLayout, even though all its children were found.
      return new FragmentMainFeedDetailsBinding((ConstraintLayout) rootView, aiBtn, backBtn,
          binding_connectionError, detailsOnboardingBg, emotionBtn, fastBackBtn, loadingView, moreBtn,
          onboardingPhenomenaActions, onboardingPhenomenaActionsButtonBack,
          onboardingPhenomenaActionsButtonNext, onboardingPhenomenaActionsClose,
          onboardingPhenomenaActionsPage, onboardingPhenomenaActionsText, onboardingPhenomenaActionsText2,
          onboardingPhenomenaActionsTitle, onboardingPhenomenaChronology,
          onboardingPhenomenaChronologyButtonBack, onboardingPhenomenaChronologyButtonNext,
          onboardingPhenomenaChronologyClose, onboardingPhenomenaChronologyPage,
          onboardingPhenomenaChronologyText, onboardingPhenomenaChronologyText2,
          onboardingPhenomenaChronologyTitle, onboardingUnclickableLayer, phenomenaBottomNavLeft,
          phenomenaBottomNavMiddle, phenomenaBottomNavRight, phenomenaListView, shadowBottomNavLeft,
          shadowBottomNavMiddle, shadowBottomNavRight, viewPager);
    }
    // Runs only after a break. getResourceName turns the int id into its text name in
    // package:type/entry form; for example, it ends in id/view_pager when the view_pager lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding whose
    // non-null fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
