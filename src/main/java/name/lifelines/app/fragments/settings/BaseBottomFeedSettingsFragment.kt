/*
 * onCreateView inflates the binding, then onViewCreated sets up the sheet behaviour and applies
 * the theme colours. A subclass that touches binding or currentTheme must therefore do so after
 * super.onViewCreated. tabLayout and pagerAdapter are lateinit and never assigned here, so the
 * subclass sets them, and reading them earlier throws.
 */
package name.lifelines.app.fragments.settings

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.squareup.otto.Bus
import javax.inject.Inject
import name.lifelines.app.base.MvpBottomDialogFragment
import name.lifelines.app.databinding.FragmentPersonalSettingsBottomBinding
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager

/**
 * Bottom sheet with the feed settings pages (personal or resonant) in tabs and a save button. The
 * subclass fills the pager and handles the button; a swipe down closes the screen.
 */
abstract class BaseBottomFeedSettingsFragment : MvpBottomDialogFragment() {

    @Inject lateinit var themeManager: ThemeManager
    @Inject lateinit var router: Router
    @Inject lateinit var bus: Bus

    lateinit var binding: FragmentPersonalSettingsBottomBinding
    lateinit var tabLayout: TabLayout
    lateinit var pagerAdapter: SettingsPagerAdapter
    /**
     * Captured in updateTheme and readable by subclasses once onViewCreated has run.
     */
    lateinit var currentTheme: BaseTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPersonalSettingsBottomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureBottomSheet()
        updateTheme()
    }

    private fun configureBottomSheet() {
        val behavior = BottomSheetBehavior.from(binding.swipeContainer)
        // The collapsed sheet is as tall as the display, so it opens covering the screen.
        activity?.windowManager?.defaultDisplay?.let { behavior.peekHeight = it.height }
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // State changes are ignored; closing is driven only from onSlide.
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // -1 is the fully hidden sheet; above it the backdrop fades with the drag.
                if (slideOffset == -1f) {
                    // The screen is closed through the router rather than by dismissing the dialog
                    // directly.
                    router.exit()
                } else {
                    // For example, offset 0 gives alpha 192 and offset -0.5 gives 96.
                    binding.root.background?.alpha = ((slideOffset + 1) * 192).toInt()
                }
            }
        })
    }

    private fun updateTheme() {
        currentTheme = themeManager.currentTheme
        // Backgrounds may be absent, hence the null checks; the tint recolours the sheet's
        // drawable.
        binding.swipeContainer.background?.setTint(currentTheme.dialogBackgroundColor())
        // SRC_IN paints the pull handle in the theme colour while keeping its shape.
        binding.line.background?.setColorFilter(currentTheme.dialogPullLineColor(), PorterDuff.Mode.SRC_IN)
        binding.divider.setBackgroundColor(currentTheme.dividerColor())
        binding.textFeedSettings.setTextColor(currentTheme.textPrimaryColor())
        binding.tabsSettingsFeed.setBackgroundColor(currentTheme.dialogBackgroundColor())
        // Unselected tabs use the theme's tab colour and the selected tab uses purple, the same as
        // the indicator below.
        binding.tabsSettingsFeed.setTabTextColors(currentTheme.tabUnselectedTextColor(), currentTheme.purple())
        binding.tabsSettingsFeed.setSelectedTabIndicatorColor(currentTheme.purple())
    }

    /**
     * The settings pages, in the order they are added; tab titles are set by the subclass.
     */
    class SettingsPagerAdapter(fragmentManager: FragmentManager, behavior: Int) :
        FragmentPagerAdapter(fragmentManager, behavior) {

        /**
         * A fragment's index in this list is its page index; FragmentPagerAdapter tags the
         * fragments it creates by that position.
         */
        private val fragments = mutableListOf<Fragment>()

        fun addFragment(fragment: Fragment) {
            // Adding does not call notifyDataSetChanged, so a pager that is already attached is
            // not told of the new page.
            fragments.add(fragment)
        }

        override fun getCount(): Int = fragments.size

        /**
         * FragmentPagerAdapter calls this only when the fragment manager has no fragment for this
         * position yet.
         */
        override fun getItem(position: Int): Fragment = fragments[position]
    }
}
