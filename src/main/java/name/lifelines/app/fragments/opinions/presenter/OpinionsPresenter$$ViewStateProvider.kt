/*
 * Gives Moxy a new OpinionsFragmentView$$State, which records the presenter's view commands and
 * replays them to the view.
 */
package name.lifelines.app.fragments.opinions.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.opinions.view.`OpinionsFragmentView$$State`

class `OpinionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `OpinionsFragmentView$$State`()
}
