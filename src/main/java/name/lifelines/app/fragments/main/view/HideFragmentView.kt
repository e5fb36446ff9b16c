/*
 * Declares the two blacklist error dialogs; @Skip keeps either from being replayed to reattached
 * views.
 */
package name.lifelines.app.fragments.main.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface HideFragmentView : MvpView {
    @Skip
    fun showAddSourceToBlackListErrorDialog()

    @Skip
    fun showAddTagToBlackListErrorDialog()
}
