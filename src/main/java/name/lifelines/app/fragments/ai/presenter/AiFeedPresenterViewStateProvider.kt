/*
 * Supplies the view with a new AiFeedView$$State each time getViewState is called.
 */
package name.lifelines.app.fragments.ai.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.ai.view.`AiFeedView$$State`

open class `AiFeedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> = `AiFeedView$$State`()
}
