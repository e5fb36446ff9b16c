/*
 * Tells Moxy which view state LoginPresenter uses; each getViewState call builds a new
 * LoginFragmentView$$State.
 */
package name.lifelines.app.fragments.settings.profile.login.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.settings.profile.login.view.`LoginFragmentView$$State`

class `LoginPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `LoginFragmentView$$State`()
    }
}
