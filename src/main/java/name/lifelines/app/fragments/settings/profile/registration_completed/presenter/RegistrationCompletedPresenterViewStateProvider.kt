/*
 * Lets Moxy build the view state for RegistrationCompletedPresenter; each getViewState call
 * returns a new RegistrationCompletedFragmentView$$State instance.
 */
package name.lifelines.app.fragments.settings.profile.registration_completed.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.settings.profile.registration_completed.view.`RegistrationCompletedFragmentView$$State`

class `RegistrationCompletedPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RegistrationCompletedFragmentView$$State`()
    }
}
