package name.lifelines.app.fragments.settings.hidden.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.settings.hidden.view.`HiddenFeedFragmentView$$State`

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider"
class `HiddenFeedFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new view state, so presenters never share queued view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `HiddenFeedFragmentView$$State`()
    }
}
