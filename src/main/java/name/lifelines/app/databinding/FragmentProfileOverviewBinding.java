/*
 * Gives the profile overview screen typed access to its app bar, header, tabs, pager and bottom
 * button panel, all found once per inflated tree. inflate builds fragment_profile_overview and
 * passes the root to bind. bind resolves ten required children in a fixed order and gives them,
 * with the root, to the private constructor. If a child is absent, bind throws and names the first
 * id it could not find. No public field points at the root; the CoordinatorLayout can be reached
 * only through getRoot.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.gigamole.library.ShadowLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import name.lifelines.app.R;

/**
 * Binds fragment_profile_overview: the user header, the tabs with their pager and the bottom back
 * panel, whose ShadowLayout hides on scroll.
 */
public final class FragmentProfileOverviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarMaterialLayout;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageButton fastBackBtn;

  @NonNull
  public final LinearLayout phenomenaBottomNavLeft;

  @NonNull
  public final ImageButton settingsBtn;

  @NonNull
  public final ShadowLayout shadowBottomNavLeft;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private: instances come only from bind, which guarantees that every argument is non-null.
   */
  private FragmentProfileOverviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarMaterialLayout, @NonNull ImageButton backBtn,
      @NonNull ImageButton fastBackBtn, @NonNull LinearLayout phenomenaBottomNavLeft,
      @NonNull ImageButton settingsBtn, @NonNull ShadowLayout shadowBottomNavLeft,
      @NonNull TabLayout tabs, @NonNull ImageView userAvatar, @NonNull TextView userName,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarMaterialLayout = appBarMaterialLayout;
    this.backBtn = backBtn;
    this.fastBackBtn = fastBackBtn;
    this.phenomenaBottomNavLeft = phenomenaBottomNavLeft;
    this.settingsBtn = settingsBtn;
    this.shadowBottomNavLeft = shadowBottomNavLeft;
    this.tabs = tabs;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent; the
    // parent still supplies LayoutParams, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_profile_overview, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileOverviewBinding bind(@NonNull View rootView) {
    // The first view that is not found is reported by its id.
    int id;
    // Lookups run in alphabetical order of field names, and a failure jumps past the return to the
    // throw with id unchanged; if both tabs and view_pager are absent, for example, only tabs is
    // reported.
    missingId: {
      id = R.id.app_bar_material_layout;
      AppBarLayout appBarMaterialLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarMaterialLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.fast_back_btn;
      ImageButton fastBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (fastBackBtn == null) {
        break missingId;
      }

      id = R.id.phenomena_bottom_nav_left;
      LinearLayout phenomenaBottomNavLeft = ViewBindings.findChildViewById(rootView, id);
      if (phenomenaBottomNavLeft == null) {
        break missingId;
      }

      id = R.id.settings_btn;
      ImageButton settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.shadow_bottom_nav_left;
      // The generic lookup casts to the declared ShadowLayout at the assignment, so a view with
      // this id but another class fails with ClassCastException, not with the missing-view
      // message.
      ShadowLayout shadowBottomNavLeft = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottomNavLeft == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups, so a root that is not a
      // CoordinatorLayout is noticed only once every child has been found.
      return new FragmentProfileOverviewBinding((CoordinatorLayout) rootView, appBarMaterialLayout,
          backBtn, fastBackBtn, phenomenaBottomNavLeft, settingsBtn, shadowBottomNavLeft, tabs,
          userAvatar, userName, viewPager);
    }
    // Builds the message from the id of the failed lookup, in package:type/entry form, so the log
    // names the exact entry, such as id/user_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
