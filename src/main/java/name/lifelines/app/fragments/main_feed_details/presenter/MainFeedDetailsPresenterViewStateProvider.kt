/*
 * Supplies Moxy with a new generated view state for the details view, which records view commands
 * and replays them when a view attaches.
 */
package name.lifelines.app.fragments.main_feed_details.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import name.lifelines.app.fragments.main_feed_details.view.`MainFeedDetailsView$$State`

// Moxy finds this provider by its generated name
class `MainFeedDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MainFeedDetailsView$$State`()
    }

}
