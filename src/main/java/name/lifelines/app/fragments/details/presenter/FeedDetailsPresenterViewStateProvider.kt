/*
 * Gives Moxy a new FeedDetailsView$$State each time getViewState is called, and viewState commands
 * go to that object.
 */
package name.lifelines.app.fragments.details.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.details.view.`FeedDetailsView$$State`

class `FeedDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeedDetailsView$$State`()
    }
}
