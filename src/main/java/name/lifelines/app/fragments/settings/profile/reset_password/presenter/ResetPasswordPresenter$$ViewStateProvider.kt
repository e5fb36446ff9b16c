/*
 * Supplies Moxy with a new ResetPasswordFragmentView$$State instance on every getViewState call,
 * to act as the view state between the presenter and its views.
 */
package name.lifelines.app.fragments.settings.profile.reset_password.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import name.lifelines.app.fragments.settings.profile.reset_password.view.`ResetPasswordFragmentView$$State`

class `ResetPasswordPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ResetPasswordFragmentView$$State`()
    }
}
