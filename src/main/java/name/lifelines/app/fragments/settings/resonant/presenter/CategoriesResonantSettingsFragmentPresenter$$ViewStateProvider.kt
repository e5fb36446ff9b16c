/*
 * Supplies Moxy with the view state for CategoriesResonantSettingsFragmentPresenter: a new
 * CategoriesSettingsFragmentView$$State, matching the view type that presenter declares.
 */
package name.lifelines.app.fragments.settings.resonant.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.settings.`CategoriesSettingsFragmentView$$State`

class `CategoriesResonantSettingsFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CategoriesSettingsFragmentView$$State`()
    }
}
