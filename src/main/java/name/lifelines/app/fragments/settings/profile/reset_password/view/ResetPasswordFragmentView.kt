/*
 * Declares the screen operations a presenter can call through its view state; every method carries
 * @Skip, so a call made while no view is attached is discarded rather than replayed.
 */
package name.lifelines.app.fragments.settings.profile.reset_password.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface ResetPasswordFragmentView : MvpView {

    @Skip
    fun addBackButtonListener()

    @Skip
    fun hideEmailInputLayout()

    @Skip
    fun showPasswordSent()

    @Skip
    fun hidePasswordSent()

    @Skip
    fun showInputNewPassword()

    @Skip
    fun hideInputNewPassword()

    @Skip
    fun showPasswordChanged()

    @Skip
    fun hidePasswordChanged()

    @Skip
    fun sendRequestPasswordReset()

    @Skip
    fun showFeeds()

    @Skip
    fun showProfile()

    @Skip
    fun showErrorDialog(message: String)
}
