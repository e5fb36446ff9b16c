/*
 * Shows a profile overview screen: an avatar and name header, themed navigation buttons, and a
 * three-page tab pager whose visited pages are kept in the presenter's navStack, so the back
 * button steps back through pages before leaving the screen. The Moxy presenter drives the view
 * through setUser, updateTheme, updateGlobalBackButton and close. onViewCreated runs updateTheme
 * before anything else because setUser reads currentTheme. Back presses reach this fragment from
 * the host activity only between onResume and onPause. Avatar and settings taps wait 70 ms, record
 * the target screen in NavigationStack, then route to it.
 */
package name.lifelines.app.fragments.settings.profile.overview.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.github.terrakok.cicerone.Router
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornetia.app.models.User
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentProfileOverviewBinding
import name.lifelines.app.fragments.settings.profile.overview.presenter.OverviewPresenter
import name.lifelines.app.fragments.settings.profile.overview.view.OverviewFragmentView
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.CircleTransform
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.extensions.navigateTo

/**
 * Hilt injects through the generated base class, which here extends MvpAppCompatFragment so the
 * moxyPresenter delegate works.
 */
@AndroidEntryPoint(MvpAppCompatFragment::class)
class OverviewFragment : Hilt_OverviewFragment(), OverviewFragmentView, OnBackClickListener {

    /**
     * Set in onCreateView; onDestroy checks isInitialized because the view may never have been
     * created.
     */
    private lateinit var binding: FragmentProfileOverviewBinding
    /**
     * Index of the last selected tab, written only by listener; starts at the first tab.
     */
    private var currentTab = 0

    /**
     * Holds the delayed navigation timers, so onDestroy can cancel any that are still pending.
     */
    private val disposable = CompositeDisposable()
    /**
     * The host activity while resumed, null otherwise.
     */
    private var backButtonHandler: BackButtonHandler? = null

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var themeManager: ThemeManager
    /**
     * Written by updateTheme; setUser reads it, so updateTheme must run first or the lateinit
     * access throws.
     */
    private lateinit var currentTheme: BaseTheme

    @Inject
    lateinit var presenterProvider: Provider<OverviewPresenter>

    /**
     * The delegate creates the presenter from the provider on first use, and Moxy keeps it across
     * configuration changes.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }
    private lateinit var viewPagerAdapter: ProfileOverviewViewPagerAdapter

    // Comment fragment
    private val commentsOverviewFragment = CommentsOverviewFragment()
    // Opinion fragment
    private val notDoneFragment1 = NotDoneFragment.getNewInstance(R.drawable.ic_dev, "Раздел \"Мнения\" находится в разработке", "")
    // Posts fragment
    private val notDoneFragment2 = NotDoneFragment.getNewInstance(R.drawable.ic_dev, "Раздел \"Посты\" находится в разработке", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentProfileOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs first so currentTheme is set before any presenter call to setUser.
        updateTheme()
        configureNavigationButtons()
        configureViewPager()

        binding.userAvatar.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The timer runs on the computation scheduler, and the result is observed on the
                // main thread so the router and NavigationStack are touched there; the screen is
                // recorded before navigating.
                disposable.add(
                    Completable.timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            val screen = Screens.ProfileDetails()
                            NavigationStack.addDestination(screen)
                            router.navigateTo(screen, false)
                        }
                )
            }
        })

        binding.settingsBtn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Same delayed pattern as the avatar tap, leading to the settings screen instead.
                disposable.add(
                    Completable.timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            val screen = Screens.Settings()
                            NavigationStack.addDestination(screen)
                            router.navigateTo(screen, false)
                        }
                )
            }
        })

    }

    override fun onPause() {
        super.onPause()
        // Unregistering keeps a paused fragment from taking back presses; clearing the field drops
        // the activity reference.
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
    }

    override fun onResume() {
        super.onResume()
        // The host activity must implement BackButtonHandler, or this cast throws.
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    override fun onDestroy() {
        // Disposing cancels a pending 70 ms timer, so no navigation fires after destruction.
        disposable.dispose()
        if (::binding.isInitialized) {
            // The pager is detached from its adapter before the root's children are removed.
            binding.viewPager.adapter = null
            binding.root.removeAllViews()
        }
        super.onDestroy()
    }
    /**
     * A screen opened over this one (profile details, settings) alone takes the press; else the
     * press does what backBtn does.
     */
    override fun onBackClick(): Boolean {
        // id is this fragment's container id, and !== compares identity with the fragment found
        // there.
        if (parentFragmentManager.findFragmentById(id) !== this) return false
        // Reuses backBtn's listener, so the system back key and the on-screen button follow the
        // same page history.
        binding.backBtn.performClick()
        return true
    }

    override fun updateTheme() {
        currentTheme = themeManager.getCurrentTheme()
        binding.root.setBackgroundColor(
            currentTheme.detailsBackgroundColor()
        )
        binding.appBarMaterialLayout.setBackgroundColor(
            currentTheme.topPanelBackGroundColor()
        )
        binding.userName.setTextColor(
            currentTheme.textPrimaryColor()
        )
        // Alpha 00 makes the tab strip transparent, so the app bar colour shows through.
        binding.tabs.setBackgroundColor(
            Color.parseColor("#00000000")
        )
        // The first colour is for unselected tabs, the second for the selected tab.
        binding.tabs.setTabTextColors(
            currentTheme.tabUnselectedTextColor(),
            currentTheme.purple()
        )
        binding.viewPager.setBackgroundColor(
            currentTheme.overviewBackgroundColor()
        )
        binding.tabs.setSelectedTabIndicatorColor(currentTheme.purple())
        // SRC_IN paints the drawable's shape in the given colour and keeps its transparency.
        binding.phenomenaBottomNavLeft.background.setColorFilter(
            currentTheme.dialogBackgroundColor(), PorterDuff.Mode.SRC_IN
        )
        binding.backBtn.setImageResource(currentTheme.iconNavBackDrawable())
        binding.fastBackBtn.setImageResource(currentTheme.iconNavDoubleBackDrawable())
        binding.settingsBtn.setBackgroundResource(currentTheme.settingsIconBackground())
        binding.settingsBtn.setImageResource(currentTheme.iconNavSettings())
        binding.userAvatar.background.setColorFilter(
            currentTheme.detailsBackgroundColor(), PorterDuff.Mode.SRC_IN
        )
    }

    override fun close() {
        router.exit()
    }

    override fun updateGlobalBackButton(visible: Boolean) {
        if (visible) binding.fastBackBtn.visibility = View.VISIBLE
        else binding.fastBackBtn.visibility = View.GONE
    }

    override fun setUser(user: User?) {
        // Clears the tint that the no-photo branch sets, because a reused view would otherwise
        // tint the loaded picture.
        if (user?.photo != null) {
            binding.userAvatar.clearColorFilter()
            // The photo name is appended to a fixed base path; fit waits until the view is
            // measured, centerCrop fills it, and the theme's user icon shows while loading and on
            // error.
            picasso.load("https://media.example/files/" + user!!.photo)
                .fit()
                .centerCrop()
                .error(currentTheme.iconNavUserDrawable())
                .placeholder(currentTheme.iconNavUserDrawable())
                .transform(CircleTransform())
                .into(binding.userAvatar)
        } else {
            // Cancels any load still running, so a late photo cannot replace the fallback icon.
            picasso.cancelRequest(binding.userAvatar)
            binding.userAvatar.setImageResource(currentTheme.iconNavUserDrawable())
            binding.userAvatar.setColorFilter(currentTheme.commentUnratedColor())
        }
        // A null username leaves the previously shown name in place.
        user?.username?.let {
            binding.userName.text = it
        }
    }

    private fun configureNavigationButtons() {
        binding.backBtn.setOnClickListener {
            // navStack holds page indexes in visit order: with more than one entry, the pager
            // shows the one before last (for [0, 2] it selects page 0) and the presenter drops the
            // last; otherwise the screen pops its NavigationStack entry and exits.
            if (presenter.navStack.size > 1) {
                binding.viewPager.setCurrentItem(
                    presenter.navStack[presenter.navStack.lastIndex - 1],
                    true
                )
                presenter.removeLastIndexFromNavStack()
            } else {
                NavigationStack.popDestination()
                router.exit()
            }
        }

        binding.fastBackBtn.setOnClickListener {
            // Empties the whole NavigationStack; Cicerone's backTo(null) returns to the root
            // screen.
            NavigationStack.clearStack()
            router.backTo(null)
        }
    }

    fun configureViewPager() {
        val tabs = binding.tabs
        // childFragmentManager makes the pages children of this fragment, and the adapter is tied
        // to this fragment's lifecycle.
        viewPagerAdapter = ProfileOverviewViewPagerAdapter(
            childFragmentManager,
            lifecycle
        )
        // The order of the add calls fixes the page positions 0, 1 and 2 that the tab titles and
        // the reselect check on position 0 depend on.
        viewPagerAdapter.addFragment(commentsOverviewFragment)
        viewPagerAdapter.addFragment(notDoneFragment1)
        viewPagerAdapter.addFragment(notDoneFragment2)
        // Clears listeners first, so building the view again does not stack a second listener.
        binding.tabs.clearOnTabSelectedListeners()
        binding.viewPager.adapter = viewPagerAdapter

        // attach creates one tab per page right away, so getTabAt below finds all three; the
        // numeric labels are overwritten there.
        TabLayoutMediator(tabs, binding.viewPager) { tab, position ->
            tab.text = position.toString()
        }.attach()
        binding.tabs.addOnTabSelectedListener(listener)
        // Each page shown is recorded once, so backBtn walks the pages back.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (presenter.navStack.lastOrNull() != position) presenter.addInNavStack(position)
            }
        })

        Log.d(TAG, binding.tabs.tabCount.toString())
        // Titles are set after attach and follow the order of the add calls.
        binding.tabs.getTabAt(0)?.text = "Комментарии"
        binding.tabs.getTabAt(1)?.text = "Мнения"
        binding.tabs.getTabAt(2)?.text = "Посты"

    }

    /**
     * Selecting or reselecting a tab slides shadowBottomNavLeft back into view; the casts require
     * CoordinatorLayout params with a HideBottomViewOnScrollBehavior, or they throw.
     */
    private val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                if (currentTab != tab.position) {
                    currentTab = tab.position
                }
                val shadowBottomNavLeftLayoutParams =  binding.shadowBottomNavLeft.layoutParams as CoordinatorLayout.LayoutParams
                val shadowBottomNavLeftBehavior = (shadowBottomNavLeftLayoutParams.behavior) as HideBottomViewOnScrollBehavior<View>
                shadowBottomNavLeftBehavior.slideUp(binding.shadowBottomNavLeft)
            }
        }
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.let {
                if (tab.position == 0) {
                    // Reselecting the comments tab asks that page to reloadScroll.
                    commentsOverviewFragment.reloadScroll()
                }
            }

            val shadowBottomNavLeftLayoutParams =  binding.shadowBottomNavLeft.layoutParams as CoordinatorLayout.LayoutParams
            val shadowBottomNavLeftBehavior = (shadowBottomNavLeftLayoutParams.behavior) as HideBottomViewOnScrollBehavior<View>
            shadowBottomNavLeftBehavior.slideUp(binding.shadowBottomNavLeft)
        }
    }

    /**
     * Pages must be added with addFragment before the adapter is set on the pager; createFragment
     * hands back the instance held in the list.
     */
    inner class ProfileOverviewViewPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        private val fragmentList: MutableList<Fragment> = ArrayList()
        fun addFragment(fragment: Fragment) {
            fragmentList.add(fragment)
        }

        override fun createFragment(@androidx.annotation.IntRange(
            from = 0L,
            to = java.lang.Integer.MAX_VALUE.toLong()
        ) position: Int): Fragment {
            // position must be from 0 up to size minus 1, or the list access throws.
            return fragmentList[position]
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }
    }

    companion object {
        const val TAG = "ProfileOverviewFragment"

        /**
         * Each read of this property creates a new fragment.
         */
        val newInstance: OverviewFragment get() {
            return OverviewFragment()
        }
    }
}
