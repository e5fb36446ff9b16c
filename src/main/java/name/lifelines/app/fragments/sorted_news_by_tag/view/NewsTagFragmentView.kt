/*
 * Lists the commands a presenter sends to the tag news screen, each tagged with a Moxy strategy.
 * AddToEndSingle commands (feed contents, back-button visibility) are kept in the view state, only
 * the latest of each is kept, and it is replayed to a view that reattaches. Skip commands
 * (loading, errors, dialogs, bookmarks) reach only views attached at call time and are otherwise
 * lost.
 */
package name.lifelines.app.fragments.sorted_news_by_tag.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.utils.error.ConnectionError

interface NewsTagFragmentView : MvpView {

    @AddToEndSingle
    fun showFeed(feedList: List<BaseCellModel>, updateIndex: Int, count: Int)

    @AddToEndSingle
    fun showNewFeed(feedList: List<BaseCellModel>)

    @Skip
    fun showTag()

    @Skip
    fun hideRefresh()

    @Skip
    fun showLoading()

    @Skip
    fun hideLoading()

    @AddToEndSingle
    fun updateGlobalBackButton(visible: Boolean)

    @Skip
    fun showBottomLoading()

    @Skip
    fun hideBottomLoading()

    @Skip
    fun updateBookmark(position: Int, bookmark: Boolean)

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
}
