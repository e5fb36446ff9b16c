package name.lifelines.app.fragments.main.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.main.view.`MainFragmentView$$State`

// Moxy resolves this provider by its generated class name
open class `MainFragmentPresenter$$ViewStateProvider`: ViewStateProvider() {
    /**
     * Each call returns a new state object that records commands for MainFragmentView.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `MainFragmentView$$State`()
}
