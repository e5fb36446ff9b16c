/*
 * Gives Moxy the generated ViewState for PersonalFirstSettingsFragmentView, the object that
 * viewState calls in the first-settings presenter go through.
 */
package name.lifelines.app.fragments.settings.personal.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.settings.personal.view.`PersonalFirstSettingsFragmentView$$State`

class `PersonalFirstSettingsFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `PersonalFirstSettingsFragmentView$$State`()
}
