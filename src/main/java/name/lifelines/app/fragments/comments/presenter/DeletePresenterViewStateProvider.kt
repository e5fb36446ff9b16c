/*
 * Gives Moxy a new DeleteView$$State as the view state of DeletePresenter.
 */
package name.lifelines.app.fragments.comments.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.comments.view.`DeleteView$$State`

class `DeletePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DeleteView$$State`()
    }
}
