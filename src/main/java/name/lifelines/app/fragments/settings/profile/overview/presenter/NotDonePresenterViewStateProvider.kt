/*
 * Gives Moxy a fresh NotDoneFragmentView$$State, which stores view commands and replays them when
 * a view attaches.
 */
package name.lifelines.app.fragments.settings.profile.overview.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import name.lifelines.app.fragments.settings.profile.overview.view.`NotDoneFragmentView$$State`

class `NotDonePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NotDoneFragmentView$$State`()
    }
}
