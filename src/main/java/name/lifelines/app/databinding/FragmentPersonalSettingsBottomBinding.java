/*
 * Wraps the fragment_personal_settings_bottom layout in typed fields. Its CoordinatorLayout root
 * holds a tab strip, a pager, a title, a continue button and two plain views. The inflate methods
 * build the tree and pass it to bind. bind looks up each child in a fixed order and stops at the
 * first absent one with a NullPointerException naming its id. The root also serves as
 * mainContainer, so that field and getRoot return the same object.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentPersonalSettingsBottomBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final View line;

  /**
   * Same object as rootView: bind takes it from the root itself, not from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final TabLayout tabsSettingsFeed;

  @NonNull
  public final TextView textFeedSettings;

  @NonNull
  public final BottomSheetViewPager viewPager;

  private FragmentPersonalSettingsBottomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull ConstraintLayout container,
      @NonNull View divider, @NonNull View line, @NonNull CoordinatorLayout mainContainer,
      @NonNull LinearLayout swipeContainer, @NonNull TabLayout tabsSettingsFeed,
      @NonNull TextView textFeedSettings, @NonNull BottomSheetViewPager viewPager) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.container = container;
    this.divider = divider;
    this.line = line;
    this.mainContainer = mainContainer;
    this.swipeContainer = swipeContainer;
    this.tabsSettingsFeed = tabsSettingsFeed;
    this.textFeedSettings = textFeedSettings;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalSettingsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSettingsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is never passed to the inflater; attaching happens only through the addView below,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personal_settings_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalSettingsBottomBinding bind(@NonNull View rootView) {
    // This tracks the lookup in progress, so after a break it still names the missing view.
    int id;
    // Every null lookup breaks out of this block, bypassing the constructor. When several views
    // are absent, only the first in this order is reported.
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      // mainContainer is the root view itself, so it is cast instead of searched for among
      // children. A root of another type throws ClassCastException here, before the remaining
      // lookups run.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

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

      id = R.id.view_pager;
      // The lookup's generic result is cast to the declared type, so a view of another class under
      // this id fails with ClassCastException rather than the missing-id error.
      BottomSheetViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The root is cast again here, matching the earlier
      // cast used for mainContainer.
      return new FragmentPersonalSettingsBottomBinding((CoordinatorLayout) rootView, btnContinue,
          container, divider, line, mainContainer, swipeContainer, tabsSettingsFeed,
          textFeedSettings, viewPager);
    }
    // Converts the id that failed into its full resource name for the message; callers catching
    // this failure must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
