package name.lifelines.app.fragments.favorites.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.favorites.view.`SavesFragmentView$$State`

// Moxy resolves this provider by its generated name
class `SavesFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Builds a new view state object on every call, so none is shared between calls.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SavesFragmentView$$State`()

}
