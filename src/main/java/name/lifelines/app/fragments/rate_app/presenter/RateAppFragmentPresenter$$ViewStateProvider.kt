/*
 * Supplies Moxy with a fresh RateAppFragmentView$$State each time a view state is requested for
 * RateAppFragmentPresenter.
 */
package name.lifelines.app.fragments.rate_app.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.rate_app.view.`RateAppFragmentView$$State`

class `RateAppFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `RateAppFragmentView$$State`()
    }
}
