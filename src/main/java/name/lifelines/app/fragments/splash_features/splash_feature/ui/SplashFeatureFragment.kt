/*
 * Shows one feature page. getNewInstance stores a Feature as JSON in the fragment arguments, and
 * once the view exists setFeature parses it back and hands it to the presenter. The fragment's
 * showFeature then fills the image, title and description. The binding is assigned in
 * onCreateView, so showFeature can only work after that point.
 */
package name.lifelines.app.fragments.splash_features.splash_feature.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dornetia.app.JSON
import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import javax.inject.Provider

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import name.lifelines.app.databinding.FragmentFlashFeatureBinding
import name.lifelines.app.fragments.splash_features.splash_feature.model.Feature
import name.lifelines.app.fragments.splash_features.splash_feature.presenter.SplashFeaturePresenter
import name.lifelines.app.fragments.splash_features.splash_feature.view.SplashFeatureFragmentView
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager

@AndroidEntryPoint(MvpAppCompatFragment::class)
class SplashFeatureFragment : Hilt_SplashFeatureFragment(), SplashFeatureFragmentView {

    @Inject
    lateinit var presenterProvider: Provider<SplashFeaturePresenter>
    /**
     * Moxy asks the provider for a presenter only when it holds none for this fragment, so one
     * presenter can outlive view recreation.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var themeManager: ThemeManager
    private var currentTheme: BaseTheme? = null

    private lateinit var binding: FragmentFlashFeatureBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false avoids attaching to the container here, because the fragment manager adds
        // the returned root itself.
        binding = FragmentFlashFeatureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after the binding is set, so any showFeature call that comes back through the
        // presenter can write into the views.
        setFeature()
        updateTheme()
    }

    fun setFeature() {
        // If there is no FEATURE argument, nothing is passed to the presenter and the views keep
        // their layout defaults.
        arguments?.getString(FEATURE)?.let {
            presenter.initFeature(JSON().gson.fromJson(arguments?.getString(FEATURE), Feature::class.java))
        }
    }

    fun updateTheme() {
        currentTheme = themeManager.currentTheme
    }

    override fun showFeature(feature: Feature) {
        binding.image.setImageResource(feature.image)
        binding.title.setText(feature.title)
        binding.description.setText(feature.text)
    }

    companion object {
        /**
         * Bundle key shared by getNewInstance and setFeature.
         */
        const val FEATURE = "featureItem"
        /**
         * Feature makes a round trip through Gson as a string, so all of its fields must serialize
         * with Gson, and they come back with the saved arguments.
         */
        fun getNewInstance(feature: Feature) = SplashFeatureFragment().apply {
            arguments = Bundle().apply {
                putString(FEATURE, JSON().gson.toJson(feature))
            }
        }
    }


}
