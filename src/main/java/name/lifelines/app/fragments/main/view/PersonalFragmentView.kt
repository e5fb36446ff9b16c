/*
 * Defines the calls a presenter makes to render a personal feed screen: loading and refresh
 * indicators, empty-state prompts, error windows and dialogs, and per-row bookmark and reaction
 * updates. The Moxy annotation on each method decides its fate. AddToEndSingle calls are kept, and
 * only the latest of each is replayed to a view that attaches later. Skip calls reach only views
 * attached at that moment.
 */
package name.lifelines.app.fragments.main.view

import com.dornetia.app.models.ReactionCount
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.utils.error.ConnectionError

interface PersonalFragmentView : MvpView {

    @AddToEndSingle
    fun showFeed(feedList: List<BaseCellModel>, updateIndex: Int, count: Int)

    @Skip
    fun showNewFeed(feedList: List<BaseCellModel>)

    @Skip
    fun updateBookmark(position: Int, bookmark: Boolean)

    @Skip
    fun updateTheme()

    @AddToEndSingle
    fun hideLoading()

    /**
     * Unlike hideLoading, this call is not kept. A view attaching later can be replayed
     * hideLoading but never showLoading.
     */
    @Skip
    fun showLoading()

    @AddToEndSingle
    fun hideFeeds()

    @AddToEndSingle
    fun showFeeds()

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

    @Skip
    fun showSetYourPersonalFeed()

    @Skip
    fun showFeedsNotFound()

    @Skip
    fun hideFeedsNotFound()

    @Skip
    fun hideSetYourPersonalFeed()

    @AddToEndSingle
    fun showRefreshing()

    @AddToEndSingle
    fun hideRefreshing()

    @Skip
    fun showSavePersonalSettingsErrorAlertDialog()

    @Skip
    fun updateReactions(position: Int, reactions: ReactionCount)

    @Skip
    fun trackVisibleRows()

    @Skip
    fun updateFeedsAfterRemovalBySourceId(feeds: List<BaseCellModel>)
}
