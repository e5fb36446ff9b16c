/*
 * Gives Moxy the generated ViewState for PersonalSettingsBottomFragmentView, which the
 * bottom-settings presenter's viewState calls go through.
 */
package name.lifelines.app.fragments.settings.personal.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.settings.personal.view.`PersonalSettingsBottomFragmentView$$State`

class `PersonalSettingsBottomFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `PersonalSettingsBottomFragmentView$$State`()
}
