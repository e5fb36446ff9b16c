/*
 * Shows a full-height bottom-sheet dialog with two tabbed pages, a source settings page and a tag
 * settings page, themed from ThemeManager, plus a two-step onboarding overlay that appears only on
 * the first launch. onCreateView reads the first-launch flag and inflates the binding.
 * onViewCreated then sets up the sheet, the pager and the theme, and only then runs the
 * onboarding, because the onboarding reads the theme. While resumed, the fragment is registered as
 * the activity's back-click listener. When its view goes away it posts AddBackButtonListener on
 * the bus, and onDestroy detaches the pager adapter and pops NavigationStack.
 */
package name.lifelines.app.fragments.settings.main.ui

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.squareup.otto.Bus

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import javax.inject.Provider

import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter

import name.lifelines.app.R
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentSettingsFeedBinding
import name.lifelines.app.fragments.settings.main.presenter.BlackListFragmentPresenter
import name.lifelines.app.fragments.settings.main.view.BlackListFragmentView
import name.lifelines.app.utils.AddBackButtonListener
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.ThemeManager

@AndroidEntryPoint(MvpBottomSheetDialogFragment::class)
class BlackListFragment : BlackListFragmentView, OnBackClickListener, Hilt_BlackListFragment() {

    companion object {
        /**
         * This is a getter, not a stored value, so every access builds a new fragment.
         */
        val newInstance get() = BlackListFragment()
    }

    /**
     * It is assigned in onCreateView, and onDestroy checks isInitialized before using it, since a
     * fragment can be destroyed without ever creating its view.
     */
    lateinit var binding: FragmentSettingsFeedBinding

    /**
     * It is non-null only between onResume and onPause.
     */
    private var backButtonHandler: BackButtonHandler? = null

    @Inject
    lateinit var router: Router

    /**
     * The presenter is created lazily through the injected Provider, so it must not be read before
     * injection has happened.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var themeManager: ThemeManager

    /**
     * It is set by updateTheme. The onboarding click handlers read it again to pick page
     * backgrounds, so configureOnboarding must not run before updateTheme.
     */
    private lateinit var currentTheme: BaseTheme

    private lateinit var prefs: SharedPreferences
    /**
     * It defaults to true when the preference key has never been written.
     */
    private var firstLaunch = false
    private lateinit var pagerAdapter: FeedSettingsPagerAdapter
    private lateinit var tabLayout: TabLayout

    @Inject
    lateinit var presenterProvider: Provider<BlackListFragmentPresenter>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The same string serves as both the preferences file name and the key inside it.
        prefs = requireActivity().getSharedPreferences("BlackListFragment", Context.MODE_PRIVATE)
        firstLaunch = prefs.getBoolean("BlackListFragment", true)
        binding = FragmentSettingsFeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureBottomSheet()
        configureViewPager()
        updateTheme()
        // The onboarding is shown only once, on the first launch
        if (firstLaunch) {
            configureOnboarding()
            // The flag is cleared as soon as the onboarding is shown, so closing the app partway
            // through the walkthrough does not bring it back.
            prefs.edit().putBoolean("BlackListFragment", false).apply()
        }
    }

    /**
     * Once the dialog is shown, it finds the Material bottom-sheet container, stretches it to
     * MATCH_PARENT and expands it fully.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), this.theme)
        dialog.setOnShowListener {
            val dialog = it as BottomSheetDialog?
            val bottomSheet =
                dialog!!.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
                setupFullHeight(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here means the activity stops routing back clicks to a fragment that is
        // not in the foreground.
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
    }

    override fun onResume() {
        super.onResume()
        // This cast throws if the hosting activity does not implement BackButtonHandler.
        backButtonHandler = (activity as BackButtonHandler)
        backButtonHandler?.addBackClickListener(this)
    }

    override fun onDestroyView() {
        // The event is posted before super.onDestroyView, while the view and activity are still
        // reachable for hideKeyboard.
        bus.post(AddBackButtonListener())
        hideKeyboard()
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (this::binding.isInitialized) {
            // Clearing the adapter releases the pager's reference to this fragment's inner adapter
            // and its child pages.
            binding.viewPagerFeedSettings.adapter = null
            binding.root.removeAllViews()
        }
        super.onDestroy()
        // The navigation stack is popped only after the framework teardown has finished.
        NavigationStack.popDestination()
    }

    /**
     * This always returns false, whatever page or onboarding step is showing.
     */
    override fun onBackClick(): Boolean {
        return false
    }

    /**
     * It hides the soft keyboard using whichever view in the activity currently has focus, and
     * does nothing when no view is focused.
     */
    private fun hideKeyboard() {
        val view = requireActivity().currentFocus
        view?.let { v ->
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    private fun updateTheme() {
        currentTheme = themeManager.currentTheme
        with(binding) {
            settingsFeedFragment.background.setTint(currentTheme.dialogBackgroundColor())
            // SRC_IN keeps the shape of the drawable and replaces its colour with the theme's
            // pull-line colour.
            line.background.setColorFilter(
                currentTheme.dialogPullLineColor(),
                PorterDuff.Mode.SRC_IN
            )
            textFeedSettings.setTextColor(currentTheme.textPrimaryColor())
            tabsSettingsFeed.setBackgroundColor(currentTheme.dialogBackgroundColor())
            divider.setBackgroundColor(currentTheme.dividerColor())
            // The first colour is for unselected tabs and the second for the selected tab.
            tabsSettingsFeed.setTabTextColors(
                currentTheme.tabUnselectedTextColor(),
                currentTheme.purple()
            )
            tabsSettingsFeed.setSelectedTabIndicatorColor(currentTheme.purple())
            with(onboardingDialogFeedSettingsTitle) {
                setTextColor(currentTheme.textPrimaryColor())
            }
            with(onboardingDialogFeedSettingsText) {
                setTextColor(currentTheme.textPrimaryColor())
            }
            onboardingDialogFeedSettingsText2.setTextColor(currentTheme.textPrimaryColor())
            with(onboardingDialogFeedSettingsPage) {
                background.setTint(currentTheme.tagsBackgroundColor())
                setTextColor(currentTheme.textPrimaryColor())
            }
            with(onboardingDialogFeedSettingsButtonBack) {
                background.setTint(currentTheme.tagsBackgroundColor())
                setTextColor(currentTheme.textPrimaryColor())
            }
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
     * Page 0 holds sources and page 1 holds tags, and the onboarding handlers depend on that
     * order. Tab texts are set after setupWithViewPager because that call rebuilds the tabs from
     * the adapter, which supplies no titles.
     */
    private fun configureViewPager() {
        tabLayout = binding.tabsSettingsFeed

        pagerAdapter = FeedSettingsPagerAdapter(
            childFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        val firstFragment = SourceSettingsFragment()
        val secondFragment = TagsSettingsFragment()

        pagerAdapter.addFragment(firstFragment)
        pagerAdapter.addFragment(secondFragment)

        binding.viewPagerFeedSettings.adapter = pagerAdapter

        tabLayout.setupWithViewPager(binding.viewPagerFeedSettings)
        tabLayout.getTabAt(0)?.setText(R.string.sources)
        tabLayout.getTabAt(1)?.setText(R.string.tags)
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * The peek height equals the display height, so the collapsed sheet already covers the screen.
     * The callback dims the root background in step with the sheet's position.
     */
    private fun configureBottomSheet() {
        var opened = false
        val behavior = BottomSheetBehavior.from(binding.swipeContainer)
        val display = activity?.windowManager?.defaultDisplay
        // This throws if the fragment is not attached to an activity.
        val height = display!!.height
        behavior.peekHeight = height

        // Dims the background while sliding and leaves the screen once the sheet is fully hidden
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The first time the sheet leaves the expanded state, the background alpha is set
                // to 192. The opened flag stops this from repeating until the sheet is fully
                // hidden.
                if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                    if (!opened) {
                        opened = true
                        binding.root.background.alpha = 192
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                when {
                    // An offset of exactly -1 means the sheet is fully hidden, so the flag is
                    // reset and the router leaves this screen.
                    slideOffset == -1f -> {
                        opened = false
                        router.exit()
                    }
                    else -> binding.root.background.alpha = (192 * (slideOffset + 1)).toInt()
                }
            }
        })
    }

    /**
     * It shows an overlay with a layer that swallows clicks and makes the dialog non-cancelable.
     * It then walks through two steps that follow pager pages 0 and 1, and every exit path
     * restores cancelability and returns to page 0.
     */
    private fun configureOnboarding() = with(binding) {
        onboardingUnclickableLayer.visibility = View.VISIBLE
        isCancelable = false
        onboardingDialogFeedSettings.visibility = View.VISIBLE
        onboardingFeedSettingsBackgroundTop.visibility = View.VISIBLE
        onboardingFeedSettingsBackgroundBottom.visibility = View.VISIBLE
        // The Back button stays invisible on the first step, because there is no earlier step to
        // go back to.
        binding.onboardingDialogFeedSettingsButtonBack.visibility = View.INVISIBLE
        onboardingDialogFeedSettings.setBackgroundResource(currentTheme.backgroundOnboardingSettingsSource())
        onboardingDialogFeedSettingsText.text = resources.getString(R.string.set_sources_text)
        onboardingDialogFeedSettingsText2.text = resources.getString(R.string.set_sources_text2)
        onboardingDialogFeedSettingsTitle.text = resources.getString(R.string.black_list_sources)
        onboardingDialogFeedSettingsPage.text = resources.getString(R.string.first_two)

        binding.onboardingDialogFeedSettingsButtonNext.setOnClickListener() {
            // On page 0, Next switches to the tags page and its texts. On page 1, Next ends the
            // onboarding in the same way the close button does. Any other position is ignored.
            when (viewPagerFeedSettings.currentItem) {
                0 -> {
                    viewPagerFeedSettings.setCurrentItem(1, false)
                    onboardingDialogFeedSettings.setBackgroundResource(currentTheme.backgroundOnboardingSettingsTags())
                    onboardingDialogFeedSettingsText.text = resources.getString(R.string.set_tags_text)
                    onboardingDialogFeedSettingsText2.text = resources.getString(R.string.set_tags_text2)
                    onboardingDialogFeedSettingsTitle.text = resources.getString(R.string.black_list_tags)
                    onboardingDialogFeedSettingsPage.text = resources.getString(R.string.second_two)
                    binding.onboardingDialogFeedSettingsButtonBack.visibility = View.VISIBLE
                }
                1 -> {
                    onboardingDialogFeedSettings.visibility = View.INVISIBLE
                    onboardingFeedSettingsBackgroundTop.visibility = View.INVISIBLE
                    onboardingFeedSettingsBackgroundBottom.visibility = View.INVISIBLE
                    onboardingUnclickableLayer.visibility = View.GONE
                    viewPagerFeedSettings.setCurrentItem(0, false)
                    isCancelable = true
                }
            }
        }

        binding.onboardingDialogFeedSettingsButtonBack.setOnClickListener() {
            // Back only acts on page 1, where it restores the sources step and hides itself again.
            when (viewPagerFeedSettings.currentItem) {
                1 -> {
                    viewPagerFeedSettings.setCurrentItem(0, false)
                    onboardingDialogFeedSettings.setBackgroundResource(currentTheme.backgroundOnboardingSettingsSource())
                    onboardingDialogFeedSettingsText.text = resources.getString(R.string.set_sources_text)
                    onboardingDialogFeedSettingsText2.text = resources.getString(R.string.set_sources_text2)
                    onboardingDialogFeedSettingsTitle.text = resources.getString(R.string.black_list_sources)
                    onboardingDialogFeedSettingsPage.text = resources.getString(R.string.first_two)
                    binding.onboardingDialogFeedSettingsButtonBack.visibility = View.INVISIBLE
                }
            }
        }

        // The walkthrough can be closed at any step. Closing hides the overlay, unblocks clicks
        // and resets the pager to page 0.
        binding.onboardingDialogFeedSettingsBtnClose.setOnClickListener {
            onboardingDialogFeedSettings.visibility = View.INVISIBLE
            onboardingFeedSettingsBackgroundTop.visibility = View.INVISIBLE
            onboardingFeedSettingsBackgroundBottom.visibility = View.INVISIBLE
            isCancelable = true
            onboardingUnclickableLayer.visibility = View.GONE
            viewPagerFeedSettings.setCurrentItem(0, false)
        }
    }

    /**
     * As an inner class, it holds a reference to this fragment. getItem returns the stored
     * instance, so every page must be added before a position is requested.
     */
    inner class FeedSettingsPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {

        private val fragmentList: MutableList<Fragment> = ArrayList()

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        fun addFragment(fragment: Fragment) {
            fragmentList.add(fragment)
            // The pager is notified so it sees the new page count, even when the adapter is
            // already attached.
            notifyDataSetChanged()
        }
    }
}
