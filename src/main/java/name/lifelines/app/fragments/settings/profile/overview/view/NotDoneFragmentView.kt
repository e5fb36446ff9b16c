/*
 * Presenter-facing contract with a single theme-refresh command, which is not replayed to views
 * that attach later.
 */
package name.lifelines.app.fragments.settings.profile.overview.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface NotDoneFragmentView : MvpView{
    @Skip
    fun updateTheme()
}
