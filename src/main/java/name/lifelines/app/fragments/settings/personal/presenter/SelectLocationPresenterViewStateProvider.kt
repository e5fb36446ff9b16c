/*
 * Gives Moxy a new SelectLocationFragmentView$$State object to act as the view state of
 * SelectLocationPresenter.
 */
package name.lifelines.app.fragments.settings.personal.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.settings.`SelectLocationFragmentView$$State`

open class `SelectLocationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelectLocationFragmentView$$State`()
    }
}
