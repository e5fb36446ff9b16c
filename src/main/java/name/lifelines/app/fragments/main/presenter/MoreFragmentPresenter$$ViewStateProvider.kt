/*
 * Each call to getViewState returns a new MoreFragmentView$$State, which Moxy uses as the
 * viewState of MoreFragmentPresenter.
 */
package name.lifelines.app.fragments.main.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.main.view.`MoreFragmentView$$State`

open class `MoreFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MoreFragmentView$$State`()
}
