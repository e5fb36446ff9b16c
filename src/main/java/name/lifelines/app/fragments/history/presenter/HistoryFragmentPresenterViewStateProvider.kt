/*
 * Supplies the view state for HistoryFragmentPresenter, returning a new HistoryFragmentView$$State
 * instance on every getViewState call.
 */
package name.lifelines.app.fragments.history.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.history.view.`HistoryFragmentView$$State`

class `HistoryFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `HistoryFragmentView$$State`()
    }
}
