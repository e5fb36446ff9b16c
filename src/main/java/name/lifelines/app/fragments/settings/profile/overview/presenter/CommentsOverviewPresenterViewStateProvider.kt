/*
 * Gives Moxy a fresh CommentsOverviewFragmentView$$State, which stores commands sent to the view
 * and replays them when a view attaches.
 */
package name.lifelines.app.fragments.settings.profile.overview.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import name.lifelines.app.fragments.settings.profile.overview.view.`CommentsOverviewFragmentView$$State`

class `CommentsOverviewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CommentsOverviewFragmentView$$State`()
    }
}
