/*
 * Declares the error, bookmark and close calls; all five are @Skip, so none is replayed to a
 * reattached view.
 */
package name.lifelines.app.fragments.main.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface MoreFragmentView : MvpView {
    @Skip
    fun showAddToBookmarkErrorDialog()

    @Skip
    fun showSaveErrorDialog()

    @Skip
    fun showDeleteBookmarkErrorDialog()

    @Skip
    fun updateBookmark(bookmark: Boolean)

    @Skip
    fun closeDialog()
}
