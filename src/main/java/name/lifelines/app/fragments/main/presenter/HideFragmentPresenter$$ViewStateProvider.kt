package name.lifelines.app.fragments.main.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.main.view.`HideFragmentView$$State`

// Moxy resolves this provider by its generated class name
open class `HideFragmentPresenter$$ViewStateProvider`: ViewStateProvider() {
    /**
     * Each call returns a new state object that records commands for HideFragmentView.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `HideFragmentView$$State`()
}
