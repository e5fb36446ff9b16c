/*
 * Supplies Moxy with a new SplashFeaturesFragmentView$$State for SplashFeaturesPresenter each time
 * getViewState runs.
 */
package name.lifelines.app.fragments.splash_features.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.splash_features.view.`SplashFeaturesFragmentView$$State`

// Moxy resolves this provider by its generated name.
class `SplashFeaturesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SplashFeaturesFragmentView$$State`()

}
