/*
 * Declares the registration screen's view commands; with @Skip, Moxy delivers each only to views
 * attached at the time of the call and never replays it.
 */
package name.lifelines.app.fragments.settings.profile.registration.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface RegistrationFragmentView : MvpView {
    @Skip
    fun showErrorDialog(message: String)

    @Skip
    fun showRegistrationRequestSent()

    @Skip
    fun close()

    @Skip
    fun updateTheme()
}
