/*
 * Gives Moxy the view state for the search presenter, building a new SearchFragmentView$$State on
 * every getViewState call.
 */
package name.lifelines.app.fragments.search.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.search.view.`SearchFragmentView$$State`

class `SearchFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchFragmentView$$State`()
    }
}
