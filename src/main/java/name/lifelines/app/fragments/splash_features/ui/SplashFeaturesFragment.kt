/*
 * Shows a paged walkthrough of feature screens, built from a JSON array of Feature objects passed
 * in the fragment arguments. When the view is created, the fragment wires the buttons and a page
 * listener, builds the pager adapter, and hands the parsed list to the Moxy presenter. The
 * setFeatures view callback then fills the adapter with child fragments and sizes the segmented
 * progress bar. The progress bar is bound to the pager, and next and prev move pages through it.
 * Closing posts a dismiss event on the bus, pops the navigation stack and exits the router, in
 * that order.
 */
package name.lifelines.app.fragments.splash_features.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.github.terrakok.cicerone.Router
import com.dornetia.app.JSON
import com.squareup.otto.Bus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentFlashFeaturesBinding
import name.lifelines.app.fragments.splash_features.adapter.FeaturePagerAdapter
import name.lifelines.app.fragments.splash_features.presenter.SplashFeaturesPresenter
import name.lifelines.app.fragments.splash_features.splash_feature.model.Feature
import name.lifelines.app.fragments.splash_features.splash_feature.ui.SplashFeatureFragment
import name.lifelines.app.fragments.splash_features.view.SplashFeaturesFragmentView
import name.lifelines.app.utils.DismissFeatureDialog
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.BaseTheme

@AndroidEntryPoint(MvpAppCompatFragment::class)
class SplashFeaturesFragment : Hilt_SplashFeaturesFragment(), SplashFeaturesFragmentView,
    OnBackClickListener {
    @Inject
    lateinit var presenterProvider: Provider<SplashFeaturesPresenter>

    /**
     * Moxy's delegate builds the presenter through the injected provider, so injection must finish
     * before the presenter is first read.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var themeManager: ThemeManager

    private lateinit var binding: FragmentFlashFeaturesBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFlashFeaturesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Holds the page count from the last setFeatures call. It stays 0 until then, so next would
     * close at once and the label would read "n / 0".
     */
    private var featuresSize = 0
    lateinit var onPageChangeListener: ViewPager.OnPageChangeListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        updateTheme()
    }

    override fun onResume() {
        super.onResume()
        // The progress bar is reset and then started, so its run begins again each time the
        // fragment resumes.
        binding.progressBar.reset()
        binding.progressBar.start()
    }

    private lateinit var currentTheme: BaseTheme
    fun updateTheme() {
        currentTheme = themeManager.currentTheme
        binding.pageIndex.setTextColor(currentTheme.textPrimaryColor())
        binding.pageIndex.setBackgroundResource(currentTheme.writeCommentsBackground())
        binding.btnNext.setTextColor(Color.WHITE)
        binding.btnPrev.setTextColor(currentTheme.textPrimaryColor())
        binding.btnNext.setBackgroundResource(R.drawable.purple_button_ripple)
        binding.btnPrev.setBackgroundResource(currentTheme.writeCommentsBackground())
    }

    private lateinit var featureAdapter: FeaturePagerAdapter
    private fun initViews() {
        binding.btnNext.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                next()
            }
        })

        binding.btnPrev.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                prev()
            }
        })

        binding.iconClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                close()
            }
        })

        onPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // position is zero-based, so the label adds one: position 2 of 5 pages reads "3 /
                // 5".
                binding.pageIndex.setText(("" + (position + 1)) + " / " + featuresSize)
            }
        }
        binding.viewPager.addOnPageChangeListener(onPageChangeListener)

        configureViewPager()
    }

    private fun configureViewPager() {
        featureAdapter = FeaturePagerAdapter(childFragmentManager)
        binding.viewPager.adapter = featureAdapter
        // The progress bar is bound to the pager here, before any pages exist. Its segments are
        // created later, in setFeatures.
        binding.progressBar.setViewPager(binding.viewPager)
        // If the argument is missing, the presenter never receives features and the pager stays
        // empty.
        val json = arguments?.getString(FEATURES)
        if (json != null) {
            val features = JSON().gson.fromJson(json, Array<Feature>::class.java)
            presenter.setFeatures(features.toList())
        }
    }

    companion object {
        const val FEATURES = "featureItems"

        /**
         * The features are stored as JSON under FEATURES, using the same JSON helper that
         * configureViewPager uses to parse them back.
         */
        fun getNewInstance(features: Array<Feature>): SplashFeaturesFragment {
            val json = JSON()
            val fragment = SplashFeaturesFragment()
            val args = Bundle()
            args.putString(FEATURES, json.gson.toJson(features))
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        // The binding is only set in onCreateView. This guard stops cleanup from reading it when
        // no view was ever created, which would throw for an uninitialized lateinit.
        if (this::binding.isInitialized) {
            binding.viewPager.adapter = null
            binding.viewPager.removeOnPageChangeListener(onPageChangeListener)
            binding.root.removeAllViews()
        }
        super.onDestroy()
    }

    override fun next() {
        // Only the last page closes the walkthrough. With 3 pages, item 1 advances the progress
        // bar and item 2 calls close.
        if (binding.viewPager.currentItem < (featuresSize - 1)) {
            binding.progressBar.next()
        } else {
            close()
        }
    }

    override fun prev() {
        // On the first page, the current segment is restarted, and the branch below then also runs
        // for that page.
        if (binding.viewPager.currentItem == 0) {
            binding.progressBar.restartSegment()
        }

        // On the last page, the bar is reset and placed one page back. With 4 pages, item 3 sets
        // position 2. Any other page uses previous().
        if (binding.viewPager.currentItem == featuresSize - 1) {
            binding.progressBar.reset()
            binding.progressBar.setPosition(binding.viewPager.currentItem - 1)
        } else {
            binding.progressBar.previous()
        }
    }

    override fun close() {
        bus.post(DismissFeatureDialog())
        NavigationStack.popDestination()
        router.exit()
    }

    override fun setFeatures(featureFragments: List<SplashFeatureFragment>) {
        featureAdapter.setFeatures(featureFragments)
        // featuresSize is updated before the segment list and the label are built from it.
        featuresSize = featureFragments.size
        // One segment of equal duration per feature page
        binding.progressBar.initSegments((1..featuresSize).map { 10000L })
        // The label starts at the first page. After that, onPageSelected keeps it current.
        binding.pageIndex.setText("" + "1 / " + featuresSize)
    }

    /**
     * Returning true marks the back press as handled once close has run.
     */
    override fun onBackClick(): Boolean {
        close()
        return true
    }
}
