/*
 * Gives Moxy a new FontSizeFragmentView state object on each getViewState call; the presenter's
 * viewState commands go through that object.
 */
package name.lifelines.app.fragments.settings.main.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.settings.main.view.`FontSizeFragmentView$$State`

class `FontSizeFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FontSizeFragmentView$$State`()
    }
}
