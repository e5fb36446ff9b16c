/*
 * Hands Moxy a new RegistrationFragmentView$$State for RegistrationPresenter, so the presenter's
 * viewState records its view calls and relays them.
 */
package name.lifelines.app.fragments.settings.profile.registration.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.settings.profile.registration.view.`RegistrationFragmentView$$State`

class `RegistrationPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RegistrationFragmentView$$State`()
    }
}
