/*
 * Gives Moxy a new ResonantFragmentView$$State object each time it asks for this presenter's view
 * state.
 */
package name.lifelines.app.fragments.main.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.main.view.`ResonantFragmentView$$State`

class `ResonantFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ResonantFragmentView$$State`()
    }

}
