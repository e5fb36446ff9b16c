/*
 * Gives Moxy a new SelectSourceView$$State object to act as the view state of
 * SelectSourcePresenterImpl.
 */
package name.lifelines.app.fragments.settings.personal.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.settings.`SelectSourceView$$State`

open class `SelectSourcePresenterImpl$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelectSourceView$$State`()
    }
}
