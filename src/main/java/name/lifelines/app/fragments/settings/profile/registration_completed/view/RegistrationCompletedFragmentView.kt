/*
 * Declares the four view calls for the registration-completed screen, each marked @Skip so that no
 * call is replayed to views attached later.
 */
package name.lifelines.app.fragments.settings.profile.registration_completed.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface RegistrationCompletedFragmentView:MvpView {

    @Skip
    fun addBackButtonListener()

    @Skip
    fun showEmailSent()

    @Skip
    fun showActivated()

    @Skip
    fun hideEmailSent()
}
