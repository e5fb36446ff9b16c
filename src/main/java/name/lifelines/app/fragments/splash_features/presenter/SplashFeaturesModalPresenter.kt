/*
 * Builds one SplashFeatureFragment for each Feature and sends the resulting page list to the modal
 * view through Moxy's viewState.
 */
package name.lifelines.app.fragments.splash_features.presenter

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.fragments.splash_features.splash_feature.model.Feature
import name.lifelines.app.fragments.splash_features.splash_feature.ui.SplashFeatureFragment
import name.lifelines.app.fragments.splash_features.view.SplashFeaturesModalFragmentView

@InjectViewState
class SplashFeaturesModalPresenter @Inject constructor() : MvpPresenter<SplashFeaturesModalFragmentView>() {

    /**
     * Stays null until setFeatures is first called; after that it holds the most recent list.
     */
    private var features: List<Feature>? = null

    fun setFeatures(features: List<Feature>) {
        this.features = features
        // map keeps the input order. An empty list yields no pages, and each call creates new
        // fragment instances rather than reusing earlier ones.
        val list = features.map { SplashFeatureFragment.getNewInstance(it) }
        viewState.setFeatures(list)
    }

}
