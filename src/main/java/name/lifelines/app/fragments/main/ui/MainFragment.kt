/*
 * Runs the main feed screen: two feed pages in a tabbed pager, a stories strip in a collapsible
 * app bar, and bottom buttons that open other screens. Data flows both ways with the Moxy
 * presenter: clicks and lifecycle events call it, and it calls back through the MainFragmentView
 * methods, such as setStories, setStoryWatched and showRateDialog. Every navigation first records
 * the screen in NavigationStack and then passes it to the router. The app bar listener, the play
 * button and setStories all share the stories-hidden flag kept in ThemeManager. The order of setup
 * matters: onCreate builds the pager adapter and prefs, onCreateView sets the binding, and only
 * then do onViewCreated and onResume use them.
 */
package name.lifelines.app.fragments.main.ui

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.github.terrakok.cicerone.Router
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.dornetia.app.models.AuthType
import com.dornetia.app.models.FeedItem
import com.squareup.otto.Bus
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentMainBinding
import name.lifelines.app.domain.data.StoryPreviewItem
import name.lifelines.app.fragments.main.adapters.StoryAdapter
import name.lifelines.app.fragments.main.presenter.MainFragmentPresenter
import name.lifelines.app.fragments.main.view.MainFragmentView
import name.lifelines.app.utils.AppBarStateChangeListener
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.CircleTransform
import name.lifelines.app.utils.DarkTheme
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.utils.SessionManager
import name.lifelines.app.utils.SwipeDirection
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.UpdateTheme
import name.lifelines.app.utils.Utils
import name.lifelines.app.utils.error.ConnectionError
import name.lifelines.app.extensions.navigateTo

@AndroidEntryPoint(MvpAppCompatFragment::class)
class MainFragment : Hilt_MainFragment(), MainFragmentView {

    @Inject lateinit var picasso: Picasso
    @Inject lateinit var router: Router
    @Inject lateinit var themeManager: ThemeManager
    @Inject lateinit var bus: Bus
    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var presenterProvider: Provider<MainFragmentPresenter>
    @Inject lateinit var storyAdapter: StoryAdapter

    private lateinit var fragmentMainBinding: FragmentMainBinding

    /**
     * Both pages are taken from the restored child fragments, or created, once per MainFragment
     * instance and reused each time the view is recreated.
     */
    private val resonantFragment by lazy {
        // On recreation the FragmentManager has already restored the old child fragments, so
        // reusing them avoids a second, detached copy of the page.
        childFragmentManager.fragments.filterIsInstance<ResonantFragment>().firstOrNull() ?: ResonantFragment()
    }
    private val personalFragment by lazy {
        childFragmentManager.fragments.filterIsInstance<PersonalFragment>().firstOrNull() ?: PersonalFragment()
    }

    /**
     * The TIME_TO_RATE preference holds the epoch-millisecond moment after which the rate dialog
     * may appear; 0 means it is due at once.
     */
    private var rateAppShown: Boolean = false
    private lateinit var adapter: MainPagerAdapter
    private lateinit var currentTheme: BaseTheme
    private var currentTab: Int = 0

    private var isFirstLaunch = false
    private var timeToRateApp = 0L
    private lateinit var prefs: SharedPreferences

    /**
     * Moxy creates the presenter through the injected Provider and keeps it across recreation, so
     * view state it restores can call back into a new instance of this fragment.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the app follows the system theme, the theme is recomputed here, and an UpdateTheme
        // event is posted on the bus only if the result changed. For example, a light theme
        // re-evaluated under a dark system setting posts it, while dark re-evaluated to dark posts
        // nothing.
        if (themeManager.isFollowSystemTheme()) {
            val previousTheme = themeManager.getCurrentTheme()
            themeManager.setFollowSystemTheme()
            if (previousTheme != themeManager.getCurrentTheme()) {
                bus.post(UpdateTheme())
            }
        }

        // The adapter lives for the whole fragment instance, so it keeps its pages when only the
        // view is destroyed and rebuilt. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
        // visible page reaches RESUMED and the other stays at STARTED.
        adapter = MainPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

        // Both the prefs file and its first-launch key are named "ResonantFragment"; the boolean
        // defaults to true when absent.
        prefs = requireActivity().getSharedPreferences("ResonantFragment", Context.MODE_PRIVATE)
        timeToRateApp = prefs.getLong(TIME_TO_RATE, 0L)
        isFirstLaunch = prefs.getBoolean("ResonantFragment", true)

        // While the flag reads true, every onCreate pushes the rate time two days ahead of now.
        if (isFirstLaunch) {
            setNewTimeToRate()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMainBinding.inflate(inflater, container, false).apply {
            // The binding is kept in a field because the listeners, animations and presenter
            // callbacks all reach views through it later. It must be assigned before onViewCreated
            // runs.
            fragmentMainBinding = this
        }.root

    /**
     * The presenter calls this after a story in the strip is tapped. It opens the stories screen
     * at that story.
     */
    override fun showStory(selectedStory: UUID) {
        Screens.Stories(selectedStory).apply {
            NavigationStack.addDestination(this)
            router.navigateTo(this, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A count of 0 means this is the first view for this instance, so the pages still need
        // adding. Adding them again on a later view would double the tabs.
        if (adapter.count == 0) {
           configureViewPager()
        } else {
            // The pages already exist, so only the recreated views are wired up again
            val resonantFragmentRestored = fragmentMainBinding.tabsMain.selectedTabPosition == 0
            when (resonantFragmentRestored) {
                true -> {
                    fragmentMainBinding.tabsMain.clearOnTabSelectedListeners()
                    fragmentMainBinding.viewPagerMainFragment.adapter = adapter
                    // The new ViewPager is moved to the tab the TabLayout still shows before
                    // setupWithViewPager links them, so the restored selection is kept.
                    fragmentMainBinding.viewPagerMainFragment.currentItem = fragmentMainBinding.tabsMain.selectedTabPosition
                    fragmentMainBinding.tabsMain.setupWithViewPager(fragmentMainBinding.viewPagerMainFragment)
                    // The tabs created by setupWithViewPager take no titles from this adapter, so
                    // the two fixed titles are set again by position.
                    fragmentMainBinding.tabsMain.getTabAt(0)?.text = "Резонансное"
                    fragmentMainBinding.tabsMain.getTabAt(1)?.text = "Персональное"
                    fragmentMainBinding.tabsMain.addOnTabSelectedListener(listener)
                }
                false -> {
                    fragmentMainBinding.tabsMain.clearOnTabSelectedListeners()
                    fragmentMainBinding.viewPagerMainFragment.adapter = adapter
                    fragmentMainBinding.viewPagerMainFragment.currentItem = fragmentMainBinding.tabsMain.selectedTabPosition
                    fragmentMainBinding.tabsMain.setupWithViewPager(fragmentMainBinding.viewPagerMainFragment)
                    fragmentMainBinding.tabsMain.getTabAt(0)?.text = "Резонансное"
                    fragmentMainBinding.tabsMain.getTabAt(1)?.text = "Персональное"
                    fragmentMainBinding.tabsMain.addOnTabSelectedListener(listener)
                }
            }
        }
        fragmentMainBinding.storiesRv.adapter = storyAdapter
        // A tap in the strip goes through the presenter, which calls back showStory.
        storyAdapter.onStoryClicked = { uuid ->
            presenter.showStory(uuid)
        }

        fragmentMainBinding.favoritesBtn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Navigation waits 70 ms on the computation scheduler and then runs on the main
                // thread. OnSingleClickListener wraps the click.
                Completable.timer(70L, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Screens.FavoritesAndSaves().apply {
                            NavigationStack.addDestination(this)
                            router.navigateTo(this, false)
                        }
                    }, {})
            }
        })

        fragmentMainBinding.searchBtn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Completable.timer(70L, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Screens.Search().apply {
                            NavigationStack.addDestination(this)
                            router.navigateTo(this, false)
                        }
                    }, {})
            }
        })

        fragmentMainBinding.userBtn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Completable.timer(70L, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // A missing user or one signed in with AuthType.DEVICE goes to
                        // ProfileMain; any other auth type goes to ProfileOverview.
                        val user = sessionManager.getUser()
                        val screen = if (user != null && user.authType != AuthType.DEVICE) {
                            Screens.ProfileOverview()
                        } else {
                            Screens.ProfileMain()
                        }
                        NavigationStack.addDestination(screen)
                        router.navigateTo(screen, false)
                    }
            }
        })

        fragmentMainBinding.historyBtn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The button stays unclickable until the delayed navigation runs and turns it back
                // on, so a second tap inside the 70 ms delay does nothing.
                fragmentMainBinding.historyBtn.isClickable = false
                Completable.timer(70L, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        Screens.History().apply {
                            NavigationStack.addDestination(this)
                            router.navigateTo(this, false)
                            fragmentMainBinding.historyBtn.isClickable = true
                            // The same "open_history" event is sent to both AppMetrica and
                            // Firebase, with no parameters.
                            AppMetrica.reportEvent("open_history", mapOf())
                            FirebaseAnalytics.getInstance(requireContext()).logEvent("open_history") {}
                        }
                    }
            }
        })

        // The resonant page at position 0 is the default. When global feeds are not the default,
        // the pager scrolls to the personal page at position 1.
        if (!themeManager.isGlobalFeedsDefault()) {
            setCurrentTab(1)
        }

        // The stories preview load and the app bar listener are only set up when stories are
        // enabled; updateStoriesSettings sets them up later if the setting changes.
        if (themeManager.isStoriesEnabled()) {
            configureStories()
            configureTopBar()
        }

        // This runs last, after all views are bound, because it recolors views and the avatar
        // across the whole binding.
        updateTheme()
    }

    override fun setStoryWatched(id: UUID) {
        // After marking the story, the badge shows the adapter's recount. For example, 3 new
        // stories with one now watched shows "2", and a count of 0 hides the badge.
        storyAdapter.setStoryWatched(id)

        storyAdapter.newStoriesCount().let {
            if (it > 0) {
                fragmentMainBinding.storiesCnt.text = it.toString()
                fragmentMainBinding.storiesCnt.visibility = View.VISIBLE
            } else {
                fragmentMainBinding.storiesCnt.visibility = View.GONE
            }
        }
    }

    /**
     * Call this again whenever the stories setting changes. It adds or removes the offset listener
     * to match the setting, and each call replaces the play button's click listener.
     */
    fun configureTopBar() {
        if (themeManager.isStoriesEnabled()) {
            fragmentMainBinding.appBarMaterialLayout.addOnOffsetChangedListener(appBarStateChangeListener)
        } else {
            fragmentMainBinding.appBarMaterialLayout.removeOnOffsetChangedListener(appBarStateChangeListener)
        }

        fragmentMainBinding.playBtn.setOnClickListener {
            // The play button does something only while stories are hidden. It expands the app
            // bar, slides the play container to translationX 100 over 350 ms, and clears the flag,
            // the same state the EXPANDED branch of the app bar listener produces.
            if (themeManager.getStoriesHidden()) {
                fragmentMainBinding.appBarMaterialLayout.setExpanded(true, true)
                fragmentMainBinding.storiesPlayContainer.animate()
                    .translationX(100f)
                    .setInterpolator(LinearInterpolator())
                    .setDuration(350L)
                    .start()
                themeManager.setStoriesHidden(false)
            }
        }
    }

    override fun configureStories() {
        presenter.loadStoriesPreview()
    }

    override fun setTopBarLayoutEnabled(value: Boolean) {
        // The new params object must be assigned back to layoutParams for the changed scroll flags
        // to take effect.
        fragmentMainBinding.storiesToolbarContainer.let { v ->
            v.layoutParams = (v.layoutParams as AppBarLayout.LayoutParams).apply {
                // True lets the container scroll back in fully on any downward scroll. False, with
                // ENTER_ALWAYS_COLLAPSED, first brings back only its collapsed height.
                scrollFlags = if (value) {
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                } else {
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED
                }
            }
        }
    }

    override fun setStories(storyList: List<StoryPreviewItem>) {
        // The full list goes to the adapter. The badge counts only the unwatched items: for
        // example, 5 items with 2 watched shows "3", and all watched hides it.
        storyAdapter.setData(storyList)

        if (storyList.isNotEmpty()) {
            storyList.filter { !it.watched }.let {
                if (it.size > 0) {
                    fragmentMainBinding.storiesCnt.text = it.size.toString()
                    fragmentMainBinding.storiesCnt.visibility = View.VISIBLE
                } else {
                    fragmentMainBinding.storiesCnt.text = "0"
                    fragmentMainBinding.storiesCnt.visibility = View.GONE
                }
            }
            // A non-empty list leaves the strip showing, so the flag is cleared and the strip is
            // scrolled back to its first item. An empty list hides the strip and sets the flag.
            themeManager.setStoriesHidden(false)
            Log.d(TAG, "STORIES " + themeManager.getStoriesHidden())
            fragmentMainBinding.storiesRv.visibility = View.VISIBLE
            fragmentMainBinding.storiesRv.scrollToPosition(0)
        } else {
            fragmentMainBinding.storiesCnt.visibility = View.GONE
            fragmentMainBinding.storiesRv.visibility = View.GONE
            Log.d(TAG, "STORIES " + themeManager.getStoriesHidden())
            themeManager.setStoriesHidden(true)
        }
    }

    /**
     * When stories are turned on, the container and strip are shown and the preview is reloaded.
     * When they are turned off, both are hidden. Either way configureTopBar then matches the app
     * bar listener to the new setting.
     */
    override fun updateStoriesSettings() {
        if (themeManager.isStoriesEnabled()) {
            fragmentMainBinding.storiesPlayContainer.visibility = View.VISIBLE
            fragmentMainBinding.storiesRv.visibility = View.VISIBLE
            configureStories()
        } else {
            fragmentMainBinding.storiesPlayContainer.visibility = View.GONE
            fragmentMainBinding.storiesRv.visibility = View.GONE
        }
        configureTopBar()
    }

    override fun onResume() {
        super.onResume()
        // The rate dialog is asked for only after a return from details, when "IsShown" is not set
        // and the rate time has passed. Each request pushes the next allowed time two days ahead.
        if (prefs.getBoolean(BACK_FROM_DETAILS, false) && !prefs.getBoolean("IsShown", false) && isTimeToRateApp()) {
            presenter.showRateDialogWithDelay()
            setNewTimeToRate()
        }
        // The return flag is removed on every resume, so it counts only for the first resume after
        // it was set.
        prefs.edit().remove(BACK_FROM_DETAILS).apply()
        // Swipe limits are applied here as well as in the tab listener, because a resume can
        // happen with no tab selection. Tab 0 allows only RIGHT and tab 1 only LEFT.
        val isResonant = fragmentMainBinding.tabsMain.selectedTabPosition == 0

        when (isResonant) {
            true -> fragmentMainBinding.viewPagerMainFragment.setAllowedSwipeDirection(
                SwipeDirection.RIGHT
            )
            false -> fragmentMainBinding.viewPagerMainFragment.setAllowedSwipeDirection(
                SwipeDirection.LEFT
            )
        }
    }

    override fun onDestroyView() {
        // Child views are detached from the root before the base class tears down the view.
        fragmentMainBinding.root.removeAllViews()
        super.onDestroyView()
    }

    override fun setData(feedItem: FeedItem) {
    }

    override fun showRateDialog() {
        Screens.RateApp().apply {
            NavigationStack.addDestination(this)
            router.navigateTo(this, false)
        }
    }

    private fun setNewTimeToRate() {
        // 1000 * 3600 * 24 * 2 = 172,800,000 ms, which is 48 hours. That value still fits in Int
        // before it is added to the Long time.
        timeToRateApp = Calendar.getInstance().timeInMillis + 1000 * 3600 * 24 * 2
        prefs.edit().putLong(TIME_TO_RATE, timeToRateApp).apply()
    }

    override fun setCurrentTab(index: Int) {
        // This animates the pager. The tab listener then gets onTabSelected for the new position
        // through the link made by setupWithViewPager.
        fragmentMainBinding.viewPagerMainFragment.setCurrentItem(index, true)
    }

    override fun hideNavigationAndTopPanel() {
    }

    override fun showNavigationAndTopPanel() {
    }

    override fun updateTheme() {
        // currentTheme must be set before setAvatar runs, because setAvatar reads it. Calling
        // setAvatar before the first updateTheme would throw on the uninitialized lateinit.
        currentTheme = themeManager.getCurrentTheme()
        currentTheme.also {
            requireActivity().window.apply {
                // For a dark theme, the flags start at 0 and the light navigation bit is masked
                // off, so both the status bar and navigation bar get light icons. Any other theme
                // sets LIGHT_STATUS_BAR | LIGHT_NAVIGATION_BAR. Assigning the value replaces all
                // other system UI flags.
                decorView.systemUiVisibility = (if (it is DarkTheme) 0 else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR).let { flags ->
                    when (it) {
                        is DarkTheme -> flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                        else -> flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    }
                }
                decorView.setBackgroundColor(it.baseBackgroundColor())
            }

            fragmentMainBinding.storiesToolbarContainer.setBackgroundColor(it.topPanelBackGroundColor())
            fragmentMainBinding.viewPagerMainFragment.setBackgroundColor(it.detailsBackgroundColor())
            fragmentMainBinding.appBarMaterialLayout.setBackgroundColor(it.topPanelBackGroundColor())
            // The tab strip is made fully transparent so the app bar color shows through.
            fragmentMainBinding.tabsMain.setBackgroundColor(Color.parseColor("#00000000"))
            fragmentMainBinding.tabsMain.setTabTextColors(it.tabUnselectedTextColor(), it.purple())
            fragmentMainBinding.tabsMain.setSelectedTabIndicatorColor(it.purple())
            // SRC_IN tints both bottom bar backgrounds with the theme's dialog color while keeping
            // the drawables' shape.
            fragmentMainBinding.bottomNav.background.setColorFilter(
                it.dialogBackgroundColor(),
                PorterDuff.Mode.SRC_IN
            )
            fragmentMainBinding.userBottomNav.background.setColorFilter(
                it.dialogBackgroundColor(),
                PorterDuff.Mode.SRC_IN
            )
            fragmentMainBinding.favoritesBtn.setImageResource(it.iconNavBookmarkDrawable())
            fragmentMainBinding.searchBtn.setImageResource(it.iconNavSearchDrawable())

            // The avatar is reloaded on each theme change, so its placeholder and fallback icon
            // match the new theme.
            setAvatar(sessionManager.getUser()?.photo)

            fragmentMainBinding.historyBtn.setImageResource(it.iconTopPanelHistoryDrawable())
        }
    }

    override fun setAvatar(url: String?) {

        // A null or empty url shows the theme's user icon. Otherwise the photo is loaded, fitted,
        // center-cropped and made circular, with the same icon as placeholder and on error.
        if (url.isNullOrEmpty()) {
            fragmentMainBinding.userBtn.setImageResource(currentTheme.iconNavUserDrawable())
        } else {
            picasso
                .load("https://cdn.example/files/${url}")
                .fit()
                .centerCrop()
                .placeholder(currentTheme.iconNavUserDrawable())
                .error(currentTheme.iconNavUserDrawable())
                .transform(CircleTransform())
                .into(fragmentMainBinding.userBtn)
        }
    }

    /**
     * The stories-hidden flag here tracks whether the play container is shown. Collapsing the app
     * bar slides the container in to translationX 0, makes it visible at the start and sets the
     * flag. Expanding slides it to 100, hides it at the end and clears the flag. Each branch
     * checks the flag first, so repeated states do not restart the animation.
     */
    private val appBarStateChangeListener = object : AppBarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
            when (state) {
                State.COLLAPSED -> {
                    if (!themeManager.getStoriesHidden()) {
                        fragmentMainBinding.storiesPlayContainer.animate()
                            .translationX(0f)
                            .setInterpolator(LinearInterpolator())
                            .setDuration(120L)
                            .withStartAction { fragmentMainBinding.storiesPlayContainer.visibility = View.VISIBLE }
                            .start()
                        themeManager.setStoriesHidden(true)
                    }
                }
                State.EXPANDED -> {
                    if (themeManager.getStoriesHidden()) {
                        fragmentMainBinding.storiesPlayContainer.animate()
                            .translationX(100f)
                            .setInterpolator(LinearInterpolator())
                            .setDuration(120L)
                            .withEndAction { fragmentMainBinding.storiesPlayContainer.visibility = View.GONE }
                            .start()
                        themeManager.setStoriesHidden(false)
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun configureViewPager() {
        // The order of insertion sets the tab positions: resonant is 0 and personal is 1. The tab
        // listener and onResume rely on that order.
        adapter.addFragment(resonantFragment)
        adapter.addFragment(personalFragment)

        fragmentMainBinding.tabsMain.clearOnTabSelectedListeners()
        fragmentMainBinding.tabsMain.addOnTabSelectedListener(listener)
        fragmentMainBinding.viewPagerMainFragment.adapter = adapter
        fragmentMainBinding.tabsMain.setupWithViewPager(fragmentMainBinding.viewPagerMainFragment)
        fragmentMainBinding.tabsMain.getTabAt(0)?.text = "Резонансное"
        fragmentMainBinding.tabsMain.getTabAt(1)?.text = "Персональное"
    }

    private val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            // Tapping the tab that is already selected scrolls that page back, slides both bottom
            // bars back into view, records the position, and shows the page's network error window
            // when offline.
            if (tab?.position == (0)) {
                resonantFragment.reloadScroll()
                ((fragmentMainBinding.shadowBottomNav.layoutParams as CoordinatorLayout.LayoutParams).behavior as HideBottomViewOnScrollBehavior<View>)
                    .slideUp(fragmentMainBinding.shadowBottomNav)
                ((fragmentMainBinding.userShadowBottomNav.layoutParams as CoordinatorLayout.LayoutParams).behavior as HideBottomViewOnScrollBehavior<View>)
                    .slideUp(fragmentMainBinding.userShadowBottomNav)
                currentTab = tab!!.position
                if (!Utils.isNetworkConnected(requireContext())) {
                    resonantFragment.showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
                }
            } else if (tab?.position == 1) {
                personalFragment.reloadScroll()
                ((fragmentMainBinding.shadowBottomNav.layoutParams as CoordinatorLayout.LayoutParams).behavior as HideBottomViewOnScrollBehavior<View>)
                    .slideUp(fragmentMainBinding.shadowBottomNav)
                ((fragmentMainBinding.userShadowBottomNav.layoutParams as CoordinatorLayout.LayoutParams).behavior as HideBottomViewOnScrollBehavior<View>)
                    .slideUp(fragmentMainBinding.userShadowBottomNav)
                currentTab = tab!!.position
                if (!Utils.isNetworkConnected(requireContext())) {
                    personalFragment.showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // The currentTab check skips the bar reveal, network check and analytics when the
            // position equals the one already recorded. Since currentTab starts at 0, a first
            // selection of tab 0 reports nothing.
            if (tab?.position == 0 && currentTab != tab.position) {
                ((fragmentMainBinding.shadowBottomNav.layoutParams as CoordinatorLayout.LayoutParams).behavior as HideBottomViewOnScrollBehavior<View>)
                    .slideUp(fragmentMainBinding.shadowBottomNav)
                ((fragmentMainBinding.userShadowBottomNav.layoutParams as CoordinatorLayout.LayoutParams).behavior as HideBottomViewOnScrollBehavior<View>)
                    .slideUp(fragmentMainBinding.userShadowBottomNav)
                currentTab = tab.position
                if (!Utils.isNetworkConnected(requireContext())) {
                    resonantFragment.showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
                }
                AppMetrica.reportEvent("open_feed_tab", mapOf("source" to "resonant"))
                FirebaseAnalytics.getInstance(requireContext()).logEvent("open_feed_tab") {
                    param("source", "resonant")
                }
            } else if (tab?.position == 1 && currentTab != tab.position) {
                ((fragmentMainBinding.shadowBottomNav.layoutParams as CoordinatorLayout.LayoutParams).behavior as HideBottomViewOnScrollBehavior<View>)
                    .slideUp(fragmentMainBinding.shadowBottomNav)
                ((fragmentMainBinding.userShadowBottomNav.layoutParams as CoordinatorLayout.LayoutParams).behavior as HideBottomViewOnScrollBehavior<View>)
                    .slideUp(fragmentMainBinding.userShadowBottomNav)
                currentTab = tab.position
                if (!Utils.isNetworkConnected(requireContext())) {
                    personalFragment.showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
                }
                AppMetrica.reportEvent("open_feed_tab", mapOf("source" to "personal"))
                FirebaseAnalytics.getInstance(requireContext()).logEvent("open_feed_tab") {
                    param("source", "personal")
                }
            }

            // Swipe limits are set on every selection, whether or not the branches above ran.
            when (tab?.position) {
                0 -> fragmentMainBinding.viewPagerMainFragment.setAllowedSwipeDirection(SwipeDirection.RIGHT)
                1 -> fragmentMainBinding.viewPagerMainFragment.setAllowedSwipeDirection(SwipeDirection.LEFT)
                else -> { }
            }
        }
    }

    private fun isTimeToRateApp(): Boolean {
        val currentTime = Calendar.getInstance().timeInMillis
        // With no stored time, timeToRateApp is 0 and this returns true at once.
        return currentTime >= timeToRateApp
    }

    /**
     * FragmentPagerAdapter calls getItem only for positions whose fragment the manager has not
     * already attached. The list index is the tab position.
     */
    inner class MainPagerAdapter(fragmentManager: FragmentManager, behavior: Int) :
        FragmentPagerAdapter(fragmentManager, behavior) {
        private val fragmentsList: MutableList<Fragment> = ArrayList()
        override fun getCount() = fragmentsList.size
        override fun getItem(position: Int): Fragment = fragmentsList[position]
        fun addFragment(fragment: Fragment) {
            fragmentsList.add(fragment)
        }
    }

    companion object {
        const val TAG = "MainFragment"

        const val BACK_FROM_DETAILS = "BackFromDetails"
        const val FIRST_BACK_FROM_DETAILS = "FirstBackFromDetails"
        const val RATE_APP_SHOWN = "RateAppShown"
        const val TIME_TO_RATE = "TimeToRate"

        /**
         * This is a getter, so each read builds a new MainFragment.
         */
        val newInstance: MainFragment get() =
            MainFragment()
    }
}
