/*
 * Tells Moxy which view state to use for OpinionsMainPresenter: a new
 * OpinionsMainFragmentView$$State on each getViewState call.
 */
package name.lifelines.app.fragments.opinions_main.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.opinions_main.view.`OpinionsMainFragmentView$$State`

class `OpinionsMainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OpinionsMainFragmentView$$State`()
    }
}
