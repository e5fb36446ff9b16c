/*
 * Declares two view commands, theme refresh and back-button listener setup, neither kept for
 * replay.
 */
package name.lifelines.app.fragments.settings.profile.main.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface ProfileMainFragmentView : MvpView {
    @Skip
    fun updateTheme()

    @Skip
    fun addBackButtonListener()
}
