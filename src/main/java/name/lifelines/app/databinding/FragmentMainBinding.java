/*
 * Holds typed references to the views of the fragment_main layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which delegate to bind, or passes an already inflated hierarchy to bind directly.
 * bind looks up each required child by resource ID in a fixed order and throws, naming the first
 * ID it could not find, if any is absent. Otherwise it builds an instance whose fields are all
 * final and set once in the private constructor.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gigamole.library.ShadowLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import name.lifelines.app.R;
import name.lifelines.app.utils.SingleDirectionViewPager;

/**
 * A view binding object for the views declared in fragment_main.xml
 */

public final class FragmentMainBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same cast root view for this field and for frameLayout,
     * so both refer to one object.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appBarMaterialLayout;
    @NonNull
    public final LinearLayout bottomNav;
    @NonNull
    public final ImageButton favoritesBtn;
    /**
     * Not found by ID lookup: bind fills it with the root view itself, cast to CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout frameLayout;
    @NonNull
    public final ImageButton historyBtn;
    @NonNull
    public final LinearLayout menuPanel;
    @NonNull
    public final ImageButton playBtn;
    @NonNull
    public final ImageButton searchBtn;
    @NonNull
    public final ShadowLayout shadowBottomNav;
    @NonNull
    public final TextView storiesCnt;
    @NonNull
    public final RelativeLayout storiesPlayContainer;
    @NonNull
    public final RecyclerView storiesRv;
    @NonNull
    public final CollapsingToolbarLayout storiesToolbarContainer;
    @NonNull
    public final TabLayout tabsMain;
    @NonNull
    public final LinearLayout userBottomNav;
    @NonNull
    public final ImageButton userBtn;
    @NonNull
    public final ShadowLayout userShadowBottomNav;
    @NonNull
    public final SingleDirectionViewPager viewPagerMainFragment;

    /**
     * Private, so bind is the only place that creates instances, and it calls this only after
     * every lookup returned non-null, which is what keeps the NonNull annotations true.
     */
    private FragmentMainBinding(@NonNull CoordinatorLayout rootView,
                                @NonNull AppBarLayout appBarMaterialLayout,
                                @NonNull LinearLayout bottomNav, @NonNull ImageButton favoritesBtn,
                                @NonNull CoordinatorLayout frameLayout,
                                @NonNull ImageButton historyBtn,
                                @NonNull LinearLayout menuPanel, @NonNull ImageButton playBtn,
                                @NonNull ImageButton searchBtn,
                                @NonNull ShadowLayout shadowBottomNav,
                                @NonNull TextView storiesCnt,
                                @NonNull RelativeLayout storiesPlayContainer,
                                @NonNull RecyclerView storiesRv,
                                @NonNull CollapsingToolbarLayout storiesToolbarContainer,
                                @NonNull TabLayout tabsMain, @NonNull LinearLayout userBottomNav,
                                @NonNull ImageButton userBtn,
                                @NonNull ShadowLayout userShadowBottomNav,
                                @NonNull SingleDirectionViewPager viewPagerMainFragment) {
        this.rootView = rootView;
        this.appBarMaterialLayout = appBarMaterialLayout;
        this.bottomNav = bottomNav;
        this.favoritesBtn = favoritesBtn;
        this.frameLayout = frameLayout;
        this.historyBtn = historyBtn;
        this.menuPanel = menuPanel;
        this.playBtn = playBtn;
        this.searchBtn = searchBtn;
        this.shadowBottomNav = shadowBottomNav;
        this.storiesCnt = storiesCnt;
        this.storiesPlayContainer = storiesPlayContainer;
        this.storiesRv = storiesRv;
        this.storiesToolbarContainer = storiesToolbarContainer;
        this.tabsMain = tabsMain;
        this.userBottomNav = userBottomNav;
        this.userBtn = userBtn;
        this.userShadowBottomNav = userShadowBottomNav;
        this.viewPagerMainFragment = viewPagerMainFragment;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // When the binding came from inflate, this is the inflated layout root, not the parent it
        // may have been added to.
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached and the inflater creates no layout
        // parameters for it; the caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Always passes false as attachToRoot: with true, LayoutInflater would return the parent
        // instead of the layout root, and bind would then search the wrong view. The parent is
        // still used to create the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Tracks the ID of the lookup in progress, so the code after the labeled block knows which
        // view was missing when a break jumps there.
        int id;
        // Each break missingId leaves the block early; the only way out without an exception is
        // the return at its end.
        missingId:
        {
            id = R.id.app_bar_material_layout;
            // findChildViewById returns a generic type, so a view with this ID but of another
            // class fails with a ClassCastException on assignment, not with the missing-view error
            // below.
            AppBarLayout appBarMaterialLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarMaterialLayout == null) {
                break missingId;
            }

            id = R.id.bottom_nav;
            LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) {
                break missingId;
            }

            id = R.id.favorites_btn;
            ImageButton favoritesBtn = ViewBindings.findChildViewById(rootView, id);
            if (favoritesBtn == null) {
                break missingId;
            }

            // Takes the root itself rather than searching for it; if the root is not a
            // CoordinatorLayout, this cast throws a ClassCastException before the remaining
            // lookups run.
            CoordinatorLayout frameLayout = (CoordinatorLayout) rootView;

            id = R.id.history_btn;
            ImageButton historyBtn = ViewBindings.findChildViewById(rootView, id);
            if (historyBtn == null) {
                break missingId;
            }

            id = R.id.menu_panel;
            LinearLayout menuPanel = ViewBindings.findChildViewById(rootView, id);
            if (menuPanel == null) {
                break missingId;
            }

            id = R.id.play_btn;
            ImageButton playBtn = ViewBindings.findChildViewById(rootView, id);
            if (playBtn == null) {
                break missingId;
            }

            id = R.id.search_btn;
            ImageButton searchBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchBtn == null) {
                break missingId;
            }

            id = R.id.shadow_bottom_nav;
            ShadowLayout shadowBottomNav = ViewBindings.findChildViewById(rootView, id);
            if (shadowBottomNav == null) {
                break missingId;
            }

            id = R.id.stories_cnt;
            TextView storiesCnt = ViewBindings.findChildViewById(rootView, id);
            if (storiesCnt == null) {
                break missingId;
            }

            id = R.id.stories_play_container;
            RelativeLayout storiesPlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (storiesPlayContainer == null) {
                break missingId;
            }

            id = R.id.stories_rv;
            RecyclerView storiesRv = ViewBindings.findChildViewById(rootView, id);
            if (storiesRv == null) {
                break missingId;
            }

            id = R.id.stories_toolbar_container;
            CollapsingToolbarLayout storiesToolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (storiesToolbarContainer == null) {
                break missingId;
            }

            id = R.id.tabs_main;
            TabLayout tabsMain = ViewBindings.findChildViewById(rootView, id);
            if (tabsMain == null) {
                break missingId;
            }

            id = R.id.user_bottom_nav;
            LinearLayout userBottomNav = ViewBindings.findChildViewById(rootView, id);
            if (userBottomNav == null) {
                break missingId;
            }

            id = R.id.user_btn;
            ImageButton userBtn = ViewBindings.findChildViewById(rootView, id);
            if (userBtn == null) {
                break missingId;
            }

            id = R.id.user_shadow_bottom_nav;
            ShadowLayout userShadowBottomNav = ViewBindings.findChildViewById(rootView, id);
            if (userShadowBottomNav == null) {
                break missingId;
            }

            id = R.id.view_pager_MainFragment;
            SingleDirectionViewPager viewPagerMainFragment = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerMainFragment == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly, since several
            // neighbouring parameters share a type (ImageButton, LinearLayout, ShadowLayout) and a
            // swap would still compile.
            return new FragmentMainBinding((CoordinatorLayout) rootView, appBarMaterialLayout,
                    bottomNav, favoritesBtn, frameLayout, historyBtn, menuPanel, playBtn, searchBtn,
                    shadowBottomNav, storiesCnt, storiesPlayContainer, storiesRv, storiesToolbarContainer, tabsMain,
                    userBottomNav, userBtn, userShadowBottomNav, viewPagerMainFragment);
        }
        // Reached only through a break, so id still holds the failed lookup. For example, if every
        // view up to user_btn is found but user_btn is not, id is R.id.user_btn and the message
        // ends in id/user_btn.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that lacks a view this binding requires; no partial binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
