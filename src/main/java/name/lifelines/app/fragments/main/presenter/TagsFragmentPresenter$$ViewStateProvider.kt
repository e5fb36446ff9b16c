/*
 * Each call to getViewState returns a new TagsFragmentView$$State, which Moxy uses as the
 * viewState of TagsFragmentPresenter.
 */
package name.lifelines.app.fragments.main.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.main.view.`TagsFragmentView$$State`

open class `TagsFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TagsFragmentView$$State`()
}
