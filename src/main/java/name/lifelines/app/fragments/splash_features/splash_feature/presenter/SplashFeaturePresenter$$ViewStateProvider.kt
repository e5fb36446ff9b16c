/*
 * Gives Moxy a new SplashFeatureFragmentView$$State for SplashFeaturePresenter each time
 * getViewState is called.
 */
package name.lifelines.app.fragments.splash_features.splash_feature.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.splash_features.splash_feature.view.`SplashFeatureFragmentView$$State`

// Moxy resolves this provider by its generated name.
class `SplashFeaturePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SplashFeatureFragmentView$$State`()

}
