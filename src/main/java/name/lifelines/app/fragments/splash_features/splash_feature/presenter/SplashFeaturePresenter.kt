/*
 * Stores the Feature for a single page and sends it to that page's view once it is supplied.
 */
package name.lifelines.app.fragments.splash_features.splash_feature.presenter

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.fragments.splash_features.splash_feature.model.Feature
import name.lifelines.app.fragments.splash_features.splash_feature.view.SplashFeatureFragmentView

@InjectViewState
class SplashFeaturePresenter @Inject constructor() : MvpPresenter<SplashFeatureFragmentView>() {

    private var feature: Feature? = null

    fun initFeature(feature: Feature?) {
        // A null argument changes nothing: the stored feature keeps its earlier value and
        // showFeature is not sent, so the view keeps what it last showed.
        if (feature != null) {
            this.feature = feature
            viewState.showFeature(feature)
        }
    }

}
