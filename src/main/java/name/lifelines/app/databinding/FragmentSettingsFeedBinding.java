/*
 * Holds typed references to the views of the fragment_settings_feed layout under a
 * CoordinatorLayout root: a TabLayout, a pager, text and divider views, and a group of
 * onboarding_* views. The inflate overloads create the tree and pass its root to bind. bind
 * resolves every child by id in declaration order and only then calls the private constructor,
 * which copies each reference into a final field. The first child that cannot be found stops bind
 * with a NullPointerException carrying its resource name, so no field of a returned binding is
 * null.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import name.lifelines.app.R;
import name.lifelines.app.base.BottomSheetViewPager;

public final class FragmentSettingsFeedBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the same root for both this field and mainContainer, so the two
   * always point at one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View line;

  @NonNull
  public final CoordinatorLayout mainContainer;

  /**
   * The onboarding_* fields are plain references; nothing in this class sets their visibility,
   * text or listeners.
   */
  @NonNull
  public final ConstraintLayout onboardingDialogFeedSettings;

  @NonNull
  public final ImageButton onboardingDialogFeedSettingsBtnClose;

  @NonNull
  public final AppCompatButton onboardingDialogFeedSettingsButtonBack;

  @NonNull
  public final AppCompatButton onboardingDialogFeedSettingsButtonNext;

  @NonNull
  public final TextView onboardingDialogFeedSettingsPage;

  @NonNull
  public final TextView onboardingDialogFeedSettingsText;

  @NonNull
  public final TextView onboardingDialogFeedSettingsText2;

  @NonNull
  public final TextView onboardingDialogFeedSettingsTitle;

  @NonNull
  public final View onboardingFeedSettingsBackgroundBottom;

  @NonNull
  public final View onboardingFeedSettingsBackgroundTop;

  /**
   * Declared as AppCompatButton, so the view carrying onboarding_unclickable_layer must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton onboardingUnclickableLayer;

  @NonNull
  public final ConstraintLayout settingsFeedFragment;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final TabLayout tabsSettingsFeed;

  @NonNull
  public final TextView textFeedSettings;

  /**
   * Typed as the app's BottomSheetViewPager; the view inflated under view_pager_feed_settings must
   * be an instance of it for the assignment in bind to succeed.
   */
  @NonNull
  public final BottomSheetViewPager viewPagerFeedSettings;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentSettingsFeedBinding(@NonNull CoordinatorLayout rootView, @NonNull View divider,
      @NonNull View line, @NonNull CoordinatorLayout mainContainer,
      @NonNull ConstraintLayout onboardingDialogFeedSettings,
      @NonNull ImageButton onboardingDialogFeedSettingsBtnClose,
      @NonNull AppCompatButton onboardingDialogFeedSettingsButtonBack,
      @NonNull AppCompatButton onboardingDialogFeedSettingsButtonNext,
      @NonNull TextView onboardingDialogFeedSettingsPage,
      @NonNull TextView onboardingDialogFeedSettingsText,
      @NonNull TextView onboardingDialogFeedSettingsText2,
      @NonNull TextView onboardingDialogFeedSettingsTitle,
      @NonNull View onboardingFeedSettingsBackgroundBottom,
      @NonNull View onboardingFeedSettingsBackgroundTop,
      @NonNull AppCompatButton onboardingUnclickableLayer,
      @NonNull ConstraintLayout settingsFeedFragment, @NonNull LinearLayout swipeContainer,
      @NonNull TabLayout tabsSettingsFeed, @NonNull TextView textFeedSettings,
      @NonNull BottomSheetViewPager viewPagerFeedSettings) {
    this.rootView = rootView;
    this.divider = divider;
    this.line = line;
    this.mainContainer = mainContainer;
    this.onboardingDialogFeedSettings = onboardingDialogFeedSettings;
    this.onboardingDialogFeedSettingsBtnClose = onboardingDialogFeedSettingsBtnClose;
    this.onboardingDialogFeedSettingsButtonBack = onboardingDialogFeedSettingsButtonBack;
    this.onboardingDialogFeedSettingsButtonNext = onboardingDialogFeedSettingsButtonNext;
    this.onboardingDialogFeedSettingsPage = onboardingDialogFeedSettingsPage;
    this.onboardingDialogFeedSettingsText = onboardingDialogFeedSettingsText;
    this.onboardingDialogFeedSettingsText2 = onboardingDialogFeedSettingsText2;
    this.onboardingDialogFeedSettingsTitle = onboardingDialogFeedSettingsTitle;
    this.onboardingFeedSettingsBackgroundBottom = onboardingFeedSettingsBackgroundBottom;
    this.onboardingFeedSettingsBackgroundTop = onboardingFeedSettingsBackgroundTop;
    this.onboardingUnclickableLayer = onboardingUnclickableLayer;
    this.settingsFeedFragment = settingsFeedFragment;
    this.swipeContainer = swipeContainer;
    this.tabsSettingsFeed = tabsSettingsFeed;
    this.textFeedSettings = textFeedSettings;
    this.viewPagerFeedSettings = viewPagerFeedSettings;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root gets no layout
    // parameters from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root from that
    // parent without adding it. The explicit addView below does the attaching, and a true flag
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_settings_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsFeedBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Control
    // can't fall out of the block normally, because it ends in a return.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No lookup is needed, since this is the root itself. A root of another class throws
      // ClassCastException here, after divider and line have been found.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      // The onboarding_* lookups follow in the same order as the constructor parameters. The order
      // only decides which id is reported when more than one is absent.
      id = R.id.onboarding_dialog_feed_settings;
      ConstraintLayout onboardingDialogFeedSettings = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDialogFeedSettings == null) {
        break missingId;
      }

      id = R.id.onboarding_dialog_feed_settings_btn_close;
      ImageButton onboardingDialogFeedSettingsBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDialogFeedSettingsBtnClose == null) {
        break missingId;
      }

      id = R.id.onboarding_dialog_feed_settings_button_back;
      AppCompatButton onboardingDialogFeedSettingsButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDialogFeedSettingsButtonBack == null) {
        break missingId;
      }

      id = R.id.onboarding_dialog_feed_settings_button_next;
      AppCompatButton onboardingDialogFeedSettingsButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDialogFeedSettingsButtonNext == null) {
        break missingId;
      }

      id = R.id.onboarding_dialog_feed_settings_page;
      TextView onboardingDialogFeedSettingsPage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDialogFeedSettingsPage == null) {
        break missingId;
      }

      id = R.id.onboarding_dialog_feed_settings_text;
      TextView onboardingDialogFeedSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDialogFeedSettingsText == null) {
        break missingId;
      }

      id = R.id.onboarding_dialog_feed_settings_text2;
      TextView onboardingDialogFeedSettingsText2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDialogFeedSettingsText2 == null) {
        break missingId;
      }

      id = R.id.onboarding_dialog_feed_settings_title;
      TextView onboardingDialogFeedSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDialogFeedSettingsTitle == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_settings_background_bottom;
      View onboardingFeedSettingsBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedSettingsBackgroundBottom == null) {
        break missingId;
      }

      id = R.id.onboarding_feed_settings_background_top;
      View onboardingFeedSettingsBackgroundTop = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFeedSettingsBackgroundTop == null) {
        break missingId;
      }

      id = R.id.onboarding_unclickable_layer;
      AppCompatButton onboardingUnclickableLayer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingUnclickableLayer == null) {
        break missingId;
      }

      id = R.id.settings_feed_fragment;
      ConstraintLayout settingsFeedFragment = ViewBindings.findChildViewById(rootView, id);
      if (settingsFeedFragment == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tabs_settings_feed;
      TabLayout tabsSettingsFeed = ViewBindings.findChildViewById(rootView, id);
      if (tabsSettingsFeed == null) {
        break missingId;
      }

      id = R.id.text_feed_settings;
      TextView textFeedSettings = ViewBindings.findChildViewById(rootView, id);
      if (textFeedSettings == null) {
        break missingId;
      }

      id = R.id.view_pager_feed_settings;
      // This is the last lookup; reaching the return below means every required id was found.
      BottomSheetViewPager viewPagerFeedSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerFeedSettings == null) {
        break missingId;
      }

      // rootView is cast again here instead of reusing mainContainer; both casts yield the same
      // object.
      return new FragmentSettingsFeedBinding((CoordinatorLayout) rootView, divider, line,
          mainContainer, onboardingDialogFeedSettings, onboardingDialogFeedSettingsBtnClose,
          onboardingDialogFeedSettingsButtonBack, onboardingDialogFeedSettingsButtonNext,
          onboardingDialogFeedSettingsPage, onboardingDialogFeedSettingsText,
          onboardingDialogFeedSettingsText2, onboardingDialogFeedSettingsTitle,
          onboardingFeedSettingsBackgroundBottom, onboardingFeedSettingsBackgroundTop,
          onboardingUnclickableLayer, settingsFeedFragment, swipeContainer, tabsSettingsFeed,
          textFeedSettings, viewPagerFeedSettings);
    }
    // Example: if the layout lacks both tabs_settings_feed and view_pager_feed_settings, id held
    // tabs_settings_feed when the break ran. That is the name reported, in getResourceName's
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
