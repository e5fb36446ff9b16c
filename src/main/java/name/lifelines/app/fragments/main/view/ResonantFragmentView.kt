/*
 * Declares the calls a presenter can make on the screen that shows the feed list. Each call
 * carries a Moxy strategy that decides whether it is kept for views that attach later. The paired
 * state class sends every call through its command queue.
 */
package name.lifelines.app.fragments.main.view

import com.dornetia.app.models.ReactionCount
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.utils.error.ConnectionError

interface ResonantFragmentView : MvpView {
    /**
     * AddToEndSingle keeps only the latest call of this method and replays it to any view that
     * attaches afterwards.
     */
    @AddToEndSingle
    fun showFeed(feedList: List<BaseCellModel>)

    /**
     * Skip calls reach only the views attached at that moment and are otherwise lost.
     */
    @Skip
    fun showNextFeed(feedList: List<BaseCellModel>)

    @AddToEndSingle
    fun updateBookmark(position: Int, bookmark: Boolean)

    @Skip
    fun updateTheme()

    @Skip
    fun showLoading()

    @AddToEndSingle
    fun hideLoading()

    @AddToEndSingle
    fun hideFeeds()

    @AddToEndSingle
    fun showFeeds()

    @AddToEndSingle
    fun showRoundDate()

    @Skip
    fun showConnectionErrorWindow(errorType: ConnectionError)

    @Skip
    fun hideConnectionErrorWindow()

    @Skip
    fun showConnectionErrorDialog(errorType: ConnectionError)

    @Skip
    fun showAddToBookmarkErrorDialog()

    @Skip
    fun showDeleteBookmarkErrorDialog()

    @AddToEndSingle
    fun showRefreshing()

    @AddToEndSingle
    fun hideRefreshing()

    @Skip
    fun trackVisibleRows()

    @Skip
    fun updateReactions(position: Int, reactions: ReactionCount)

    @Skip
    fun featureDialogDismiss()
}
