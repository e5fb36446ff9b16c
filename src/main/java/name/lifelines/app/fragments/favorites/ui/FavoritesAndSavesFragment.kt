/*
 * Shows two tabbed pages, favorites and saves, inside a bottom sheet that fills the display height
 * and closes by a swipe down or the back button. onViewCreated sets up the sheet, then the pager
 * and tabs, then the theme colours, and all three read the binding that onCreateView inflates.
 * While resumed, the fragment is registered with the host activity's back handler. Both ways of
 * closing pop NavigationStack and then call router.exit, in that order.
 */
package name.lifelines.app.fragments.favorites.ui

import android.graphics.PorterDuff
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import name.lifelines.app.R
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentFavoritesSavesBinding
import name.lifelines.app.fragments.favorites.presenter.FavoritesAndSavesFragmentPresenter
import name.lifelines.app.fragments.favorites.view.FavoritesAndSavesFragmentView
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.ThemeManager

@AndroidEntryPoint(MvpAppCompatFragment::class)
class FavoritesAndSavesFragment :
    Hilt_FavoritesAndSavesFragment(),
    FavoritesAndSavesFragmentView,
    OnBackClickListener {

    @Inject lateinit var router: Router

    @Inject lateinit var themeManager: ThemeManager

    @Inject lateinit var presenterProvider: Provider<FavoritesAndSavesFragmentPresenter>

    companion object {
        // Each read of this property builds a new fragment with no arguments.
        val newInstance: FavoritesAndSavesFragment get() {
            return FavoritesAndSavesFragment()
        }
    }

    private var backButtonHandler: BackButtonHandler? = null
    private lateinit var currentTheme: BaseTheme
    private var tabLayout: TabLayout? = null

    /**
     * onDestroy checks isInitialized because the view may never have been created.
     */
    internal lateinit var binding: FragmentFavoritesSavesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavoritesSavesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureBottomSheet()
        configureViewPager()
        updateTheme()
    }

    override fun onResume() {
        super.onResume()
        // The cast throws if the host activity does not implement BackButtonHandler. Registering
        // here and removing in onPause limits back handling to while this fragment is resumed.
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    override fun onPause() {
        super.onPause()
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
    }

    override fun onDestroy() {
        if (this::binding.isInitialized) {
            // Clears the pager adapter and the child views before super.onDestroy, and only when
            // onCreateView has run.
            binding.viewPagerFavsAndSaves.adapter = null
            binding.root.removeAllViews()
        }
        super.onDestroy()
    }

    override fun onBackClick(): Boolean {
        // Does the same two steps as the swipe-close in onSlide. Returning true marks the back
        // press as consumed.
        NavigationStack.popDestination()
        router.exit()
        return true
    }

    private fun updateTheme() {
        currentTheme = themeManager.getCurrentTheme()
        binding.fragmnentFavsSaves.background.setTint(currentTheme.dialogBackgroundColor())
        binding.line.background.setColorFilter(currentTheme.dialogPullLineColor(), PorterDuff.Mode.SRC_IN)
        binding.tabsFavsSavs.setBackgroundColor(currentTheme.dialogBackgroundColor())
        binding.divider.setBackgroundColor(currentTheme.dividerColor())
        binding.tabsFavsSavs.setTabTextColors(
            currentTheme.tabUnselectedTextColor(),
            currentTheme.purple()
        )
        binding.tabsFavsSavs.setSelectedTabIndicatorColor(currentTheme.purple())
    }

    private fun configureViewPager() {
        tabLayout = binding.tabsFavsSavs

        // With this behaviour only the visible page reaches RESUMED, and the other page stays
        // STARTED.
        val adapter = FavoritesAndSavesPagerAdapter(
            childFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        // The order of adding sets the page positions: 0 is favorites and 1 is saves, matching the
        // titles given below.
        adapter.addFragment(FavoritesFragment())
        adapter.addFragment(SavesFragment())
        binding.viewPagerFavsAndSaves.adapter = adapter
        tabLayout?.setupWithViewPager(binding.viewPagerFavsAndSaves)
        // The titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter, and this adapter supplies no page titles.
        tabLayout?.getTabAt(0)?.setText(R.string.bookmarks)
        tabLayout?.getTabAt(1)?.setText(R.string.saves)

        // The first child of a TabLayout holds the individual tab views
        val tabStrip = tabLayout?.getChildAt(0) as ViewGroup
        for (i in 0 until tabStrip.childCount) {
            val tabView = tabStrip.getChildAt(i)
            (tabView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // 24 dp converted to pixels, for example 48 px on each side at a display density
                // of 2.0.
                marginStart = TypedValue
                    .applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        24F,
                        resources.displayMetrics
                    ).toInt()
                marginEnd = TypedValue
                    .applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        24F,
                        resources.displayMetrics
                    ).toInt()
            }
            tabView.requestLayout()
        }
    }

    inner class FavoritesAndSavesPagerAdapter(
        fragmentManager: FragmentManager,
        behavior: Int
    ) : FragmentPagerAdapter(fragmentManager, behavior) {

        /**
         * A page's position is its index in this list, so pages must be added before the adapter
         * is set on the pager.
         */
        private val fragmentList = mutableListOf<Fragment>()

        override fun getCount(): Int = fragmentList.size
        override fun getItem(position: Int): Fragment = fragmentList[position]

        fun addFragment(fragment: Fragment) {
            fragmentList.add(fragment)
        }
    }

    private fun configureBottomSheet() {
        // Throws if swipeContainer's layout params do not carry a BottomSheetBehavior.
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.swipeContainer)
        val windowManager = activity?.windowManager
        val display = windowManager?.defaultDisplay
        val height = display?.height
        // A peek height equal to the display height makes the collapsed sheet show in full. The !!
        // throws if the fragment has no activity.
        bottomSheetBehavior.peekHeight = height!!
        // Both callbacks capture this flag. onStateChanged sets it once, and a full hide clears
        // it.
        var opened = false

        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // The first state change to anything other than expanded sets the background
                    // alpha to 192, and this happens only once until the flag is cleared.
                    if (newState != BottomSheetBehavior.STATE_EXPANDED && !opened) {
                        opened = true
                        binding.root.background.setAlpha(192)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // An offset of -1 means the sheet is fully hidden, so the screen closes the
                    // same way onBackClick does.
                    if (slideOffset == -1F) {
                        opened = false
                        NavigationStack.popDestination()
                        router.exit()
                    } else {
                        // Fades the backdrop as the sheet moves, for example offset -1 gives 0,
                        // offset -0.5 gives 96 and offset 0 gives 192.
                        val alpha = ((slideOffset + 1) * 192).toInt()
                        binding.root.background.setAlpha(alpha)
                    }
                }
            }
        )
    }
}
