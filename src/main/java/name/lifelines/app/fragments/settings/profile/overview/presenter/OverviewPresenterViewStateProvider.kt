/*
 * Gives Moxy a fresh OverviewFragmentView$$State, which stores view commands and replays them to
 * each attached view.
 */
package name.lifelines.app.fragments.settings.profile.overview.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import name.lifelines.app.fragments.settings.profile.overview.view.`OverviewFragmentView$$State`

class `OverviewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OverviewFragmentView$$State`()
    }
}
