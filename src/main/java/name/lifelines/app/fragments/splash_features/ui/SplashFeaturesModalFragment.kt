/*
 * Shows a full-height bottom-sheet modal that pages through features passed in the fragment
 * arguments as a JSON string. getNewInstance serializes the Feature array, configureViewPager
 * parses it back and hands it to the presenter, and the presenter calls setFeatures with one child
 * fragment per feature, which fills the pager adapter and sizes the segmented progress bar and the
 * page counter. Next, previous and back presses move through pages by calling the progress bar,
 * which is bound to the pager. featuresSize is the shared state all navigation checks read, and
 * the last page's next closes the modal through the router.
 */
package name.lifelines.app.fragments.splash_features.ui

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dornetia.app.JSON
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.base.BaseBottomSheetDialogFragment
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentFlashFeaturesModalBinding
import name.lifelines.app.fragments.splash_features.adapter.FeaturePagerAdapter
import name.lifelines.app.fragments.splash_features.presenter.SplashFeaturesModalPresenter
import name.lifelines.app.fragments.splash_features.splash_feature.model.Feature
import name.lifelines.app.fragments.splash_features.splash_feature.ui.SplashFeatureFragment
import name.lifelines.app.fragments.splash_features.view.SplashFeaturesModalFragmentView
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.ThemeManager

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class SplashFeaturesModalFragment :
    Hilt_SplashFeaturesModalFragment(),
    SplashFeaturesModalFragmentView,
    OnBackClickListener {

    companion object {
        const val FEATURES = "featureItems"
        fun getNewInstance(features: Array<Feature>): SplashFeaturesModalFragment {
            val fragment = SplashFeaturesModalFragment()
            val args = Bundle()
            // The array travels as a String under FEATURES; configureViewPager reads it back with
            // the same key and the same Gson setup.
            args.putString(FEATURES, JSON().gson.toJson(features))
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<SplashFeaturesModalPresenter>
    private val presenter by moxyPresenter { presenterProvider.get() }
    @Inject
    lateinit var router: Router
    @Inject
    lateinit var themeManager: ThemeManager

    private lateinit var binding: FragmentFlashFeaturesModalBinding

    private lateinit var featureAdapter: FeaturePagerAdapter
    /**
     * Stays 0 until setFeatures runs; with 0 features next() compares currentItem < -1, which is
     * false, so it closes at once.
     */
    private var featuresSize: Int = 0
    private lateinit var currentTheme: BaseTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFlashFeaturesModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // binding is set only in onCreateView, so this guard avoids an
        // UninitializedPropertyAccessException when no view was ever created.
        if (::binding.isInitialized) {
            binding.viewPager.adapter = null
            binding.root.removeAllViews()
        }
        super.onDestroy()
    }

    private fun configureViewPager() {
        // childFragmentManager makes the page fragments children of this modal rather than of its
        // host.
        featureAdapter = FeaturePagerAdapter(childFragmentManager)
        binding.viewPager.adapter = featureAdapter
        // The bar is bound before any features arrive; its segment count is set later in
        // setFeatures.
        binding.progressBar.setViewPager(binding.viewPager)
        val featureItems = arguments?.getString(FEATURES)
        // Without the argument the presenter is never given features, so the pager stays empty and
        // featuresSize stays 0.
        if (featureItems != null) {
            val gson = JSON().gson
            val features: Array<Feature> =
                gson.fromJson(featureItems, Array<Feature>::class.java)
            presenter.setFeatures(features.asList())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Create a new BottomSheetDialog instance
        val dialog = BottomSheetDialog(requireContext(), theme)

        // The sheet view exists only once the dialog is shown, so the height and the expanded
        // state are applied in the show listener, making it open at full height instead of
        // peeking.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog
                .findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Set the bottom sheet to be fully expanded
                setupFullHeight(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        // Set the layout params for the bottom sheet
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnNext.setOnClickListener { next() }
        binding.btnPrev.setOnClickListener { prev() }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // position is zero-based: position 1 of 5 pages shows "2 / 5".
                binding.pageIndex.text = "${position + 1} / $featuresSize"
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Runs after the listeners are attached and after onCreateView has set binding, both of
        // which it relies on.
        configureViewPager()
        updateTheme()
    }

    override fun next() {
        // With 3 features, pages 0 and 1 advance; on page 2, the last one, next closes the modal.
        if (binding.viewPager.currentItem < featuresSize - 1) {
            binding.progressBar.next()
        } else {
            close()
        }
    }

    override fun prev() {
        // This does not return, so on the first page the check below also runs and, unless that
        // page is also the last, previous() follows the restart.
        if (binding.viewPager.currentItem == 0) {
            binding.progressBar.restartSegment()
        }

        // On the last page the bar is reset and then positioned one back: with 4 features, page 3
        // calls setPosition(2).
        if (binding.viewPager.currentItem == featuresSize - 1) {
            binding.progressBar.reset()
            binding.progressBar.setPosition(binding.viewPager.currentItem - 1)
        } else {
            binding.progressBar.previous()
        }
    }

    override fun close() {
        NavigationStack.popDestination()
        router.exit()
    }

    fun updateTheme() {
        currentTheme = themeManager.getCurrentTheme()
        binding.root.setBackgroundColor(currentTheme.baseBackgroundColor())
        binding.title.setTextColor(currentTheme.textPrimaryColor())
        binding.pageIndex.setTextColor(currentTheme.textPrimaryColor())
        binding.pageIndex.setBackgroundResource(currentTheme.writeCommentsBackground())
        // Only the next button ignores the theme, keeping white text on the fixed purple ripple.
        binding.btnNext.setTextColor(Color.WHITE)
        binding.btnPrev.setTextColor(currentTheme.textPrimaryColor())
        binding.btnNext.setBackgroundResource(R.drawable.purple_button_ripple)
        binding.btnPrev.setBackgroundResource(currentTheme.writeCommentsBackground())
    }

    override fun setFeatures(featureFragments: List<SplashFeatureFragment>) {
        // Needs featureAdapter from configureViewPager, so the presenter must call this only after
        // that method has passed it the features.
        featureAdapter.setFeatures(featureFragments)
        featuresSize = featureFragments.size
        binding.progressBar.setSegmentCount(featuresSize)
        binding.pageIndex.text = "1 / $featuresSize"
    }

    /**
     * Returns true only when leaving from the first page; elsewhere it steps back the same way
     * prev() does and returns false.
     */
    override fun onBackClick(): Boolean {
        val currentItem = binding.viewPager.currentItem
        if (currentItem == 0) {
            close()
            return true
        }

        if (binding.viewPager.currentItem == featuresSize - 1) {
            binding.progressBar.reset()
            binding.progressBar.setPosition(binding.viewPager.currentItem - 1)
        } else {
            binding.progressBar.previous()
        }
        return false
    }
}
