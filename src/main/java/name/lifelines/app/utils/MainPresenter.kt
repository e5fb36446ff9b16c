/*
 * Declares bookmark add and delete for a FeedCellModel, plus one error-dialog callback for each.
 */
package name.lifelines.app.utils

import name.lifelines.app.fragments.main.cellmodels.FeedCellModel

interface MainPresenter {
    fun showAddToBookmarksErrorDialog()
    fun showDeleteFromBookmarksErrorDialog()
    fun addToBookmarks(feed: FeedCellModel)
    fun deleteFromBookmarks(feed: FeedCellModel)
}
