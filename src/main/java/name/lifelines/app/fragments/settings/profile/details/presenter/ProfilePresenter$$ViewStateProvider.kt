/*
 * Supplies ProfilePresenter's view state: each getViewState call returns a new
 * ProfileFragmentView$$State, which queues and replays commands for the view.
 */
package name.lifelines.app.fragments.settings.profile.details.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import name.lifelines.app.fragments.settings.profile.details.view.`ProfileFragmentView$$State`

class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileFragmentView$$State`()
    }
}
