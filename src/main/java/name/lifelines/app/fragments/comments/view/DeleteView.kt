/*
 * Declares three skip-only commands for a delete dialog, none replayed to later views.
 */
package name.lifelines.app.fragments.comments.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface DeleteView : MvpView {
    @Skip
    fun showDeleteErrorDialog()
    @Skip
    fun closeDialog()
    @Skip
    fun showDeleteError()
}
