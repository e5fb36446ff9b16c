package name.lifelines.app.fragments.settings.profile.main.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.settings.profile.main.view.`ProfileMainFragmentView$$State`

// Moxy finds this provider by name to create the presenter's view state.
class `ProfileMainPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call builds a new state, so presenters never share one command queue.
        return `ProfileMainFragmentView$$State`()
    }
}
