/*
 * Declares the login screen's one-shot commands, each marked Skip so none is replayed later.
 */
package name.lifelines.app.fragments.settings.profile.login.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface LoginFragmentView : MvpView {

    @Skip fun openResetPassword()

    @Skip fun openProfilePage()

    @Skip fun showErrorDialog(message: String)

    @Skip fun close()

    @Skip fun updateTheme()
}
