/*
 * Returns a new SelectCityFragmentView$$State whenever Moxy asks for a view state for
 * SelectCityResonantFragmentPresenter.
 */
package name.lifelines.app.fragments.settings.resonant.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import name.lifelines.app.fragments.settings.`SelectCityFragmentView$$State`

open class `SelectCityResonantFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelectCityFragmentView$$State`()
    }
}
