/*
 * Binds the views of the main profile layout, which holds a TabLayout and a ViewPager, to typed
 * fields. Both inflate methods end in bind, which looks up each required child by ID in field
 * order. It either builds an instance with all of them or throws, naming the first missing ID. The
 * root must be a CoordinatorLayout and is exposed through getRoot and as mainContainer.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gigamole.library.ShadowLayout;
import com.google.android.material.tabs.TabLayout;

import name.lifelines.app.R;

/**
 * Each instance is built only by bind after every lookup succeeded, so none of its public fields
 * is null.
 */
public final class FragmentProfileMainBinding implements ViewBinding {

    public final LinearLayout fragmentProfile;
    public final AppCompatImageView iconClose;
    public final FrameLayout iconCloseContainer;
    public final View line;
    public final TextView loginTitle;
    /**
     * Set to the root view rather than found by ID, so it is the same object getRoot returns.
     */
    public final CoordinatorLayout mainContainer;
    public final TabLayout profileTabsMain;
    public final TextView profileTitle;
    public final ImageButton settingsBtn;
    public final ShadowLayout shadowSettingsNav;
    public final RelativeLayout storiesToolbarContainer;
    public final LinearLayout swipeContainer;
    public final LinearLayout topContainer;
    public final ImageButton userBtn;
    public final ViewPager viewPagerMainFragment;

    private final CoordinatorLayout rootView;

    /**
     * Stores references without checks. Its argument order must match the call in bind, because
     * several parameters share a type, such as the two ImageButtons and the three LinearLayouts.
     */
    private FragmentProfileMainBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout fragmentProfile, @NonNull AppCompatImageView iconClose,
            @NonNull FrameLayout iconCloseContainer, @NonNull View line,
            @NonNull TextView loginTitle, @NonNull CoordinatorLayout mainContainer,
            @NonNull TabLayout profileTabsMain, @NonNull TextView profileTitle,
            @NonNull ImageButton settingsBtn, @NonNull ShadowLayout shadowSettingsNav,
            @NonNull RelativeLayout storiesToolbarContainer, @NonNull LinearLayout swipeContainer,
            @NonNull LinearLayout topContainer, @NonNull ImageButton userBtn,
            @NonNull ViewPager viewPagerMainFragment) {
        this.rootView = rootView;
        this.fragmentProfile = fragmentProfile;
        this.iconClose = iconClose;
        this.iconCloseContainer = iconCloseContainer;
        this.line = line;
        this.loginTitle = loginTitle;
        this.mainContainer = mainContainer;
        this.profileTabsMain = profileTabsMain;
        this.profileTitle = profileTitle;
        this.settingsBtn = settingsBtn;
        this.shadowSettingsNav = shadowSettingsNav;
        this.storiesToolbarContainer = storiesToolbarContainer;
        this.swipeContainer = swipeContainer;
        this.topContainer = topContainer;
        this.userBtn = userBtn;
        this.viewPagerMainFragment = viewPagerMainFragment;
    }

    /**
     * Returns the root that bind received, identical to mainContainer.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, since attaching calls
     * parent.addView on it.
     */
    @NonNull
    public static FragmentProfileMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view equal to the layout root, while parent still supplies its
        // layout params. With true the inflater would return parent, and bind would search and
        // cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_profile_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after attaching, so a missing view throws with the root already added to parent.
        return bind(root);
    }

    /**
     * Stores each ID in id before its lookup, so after a break the variable names the first view
     * that was not found in field order.
     */
    @NonNull
    public static FragmentProfileMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        // Left by break at the first null lookup. Normal completion always ends in the return, so
        // the lines after the block run only on failure.
        missingId:
        {
            id = R.id.fragment_profile;
            LinearLayout fragmentProfile = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfile == null) {
                break missingId;
            }

            id = R.id.icon_close;
            AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
            if (iconClose == null) {
                break missingId;
            }

            id = R.id.icon_close_container;
            FrameLayout iconCloseContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconCloseContainer == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.login_title;
            TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginTitle == null) {
                break missingId;
            }

            // No lookup is done here: the root itself becomes this field. The cast throws
            // ClassCastException for any other root type, but only once the five earlier lookups
            // have succeeded.
            CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

            id = R.id.profile_tabs_main;
            TabLayout profileTabsMain = ViewBindings.findChildViewById(rootView, id);
            if (profileTabsMain == null) {
                break missingId;
            }

            id = R.id.profile_title;
            TextView profileTitle = ViewBindings.findChildViewById(rootView, id);
            if (profileTitle == null) {
                break missingId;
            }

            id = R.id.settings_btn;
            ImageButton settingsBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingsBtn == null) {
                break missingId;
            }

            id = R.id.shadow_settings_nav;
            ShadowLayout shadowSettingsNav = ViewBindings.findChildViewById(rootView, id);
            if (shadowSettingsNav == null) {
                break missingId;
            }

            id = R.id.stories_toolbar_container;
            RelativeLayout storiesToolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (storiesToolbarContainer == null) {
                break missingId;
            }

            id = R.id.swipe_container;
            LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainer == null) {
                break missingId;
            }

            id = R.id.top_container;
            LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            id = R.id.user_btn;
            ImageButton userBtn = ViewBindings.findChildViewById(rootView, id);
            if (userBtn == null) {
                break missingId;
            }

            // This is the last lookup. On success id is no longer read.
            id = R.id.view_pager_MainFragment;
            ViewPager viewPagerMainFragment = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerMainFragment == null) {
                break missingId;
            }

            // The root is cast again here, so the binding's root and mainContainer refer to one
            // object.
            return new FragmentProfileMainBinding((CoordinatorLayout) rootView, fragmentProfile,
                    iconClose, iconCloseContainer, line, loginTitle, mainContainer,
                    profileTabsMain, profileTitle, settingsBtn, shadowSettingsNav,
                    storiesToolbarContainer, swipeContainer, topContainer, userBtn,
                    viewPagerMainFragment);
        }
        // Converts the numeric ID into its package:type/entry name. A missing user_btn yields a
        // name ending in id/user_btn.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so neither bind nor inflate needs a throws clause, and no partial binding is
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
