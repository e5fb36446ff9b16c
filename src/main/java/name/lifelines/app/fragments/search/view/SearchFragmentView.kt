/*
 * Declares the calls a presenter makes on the search screen: loading indicators, history list,
 * result feed, top tags, empty result, and connection or bookmark errors. Each method's strategy
 * annotation decides whether Moxy keeps the call for views that attach later.
 */
package name.lifelines.app.fragments.search.view

import com.dornetia.app.models.DocumentTag
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import name.lifelines.app.domain.data.SearchHistoryItem
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.utils.error.ConnectionError

/**
 * Интерфейс фрагмента Поиск
 */
interface SearchFragmentView: MvpView {

    /**
     * AddToEndSingle keeps only the newest call of a method for replay to views attached later.
     * Skip calls are not kept and reach only views attached at that moment.
     */
    @AddToEndSingle
    fun showLoadingView()

    @AddToEndSingle
    fun hideLoadingView()

    @AddToEndSingle
    fun addHistoryData(data: List<SearchHistoryItem>)

    @AddToEndSingle
    fun showFeed(feedList: List<BaseCellModel>, updateIndex: Int, count: Int)

    @AddToEndSingle
    fun showNewFeed(feedList: List<BaseCellModel>)

    @Skip
    fun showTopTags(tags: List<DocumentTag>)

    @AddToEndSingle
    fun showSearchNullView()

    @Skip
    fun showFeedRvAndHideHistoryRv()

    @Skip
    fun showHistoryRvAndHideFeedRv()

    @Skip
    fun notifySearchComplete(query: String, empty: Boolean)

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
    fun showBottomLoadingView()

    @Skip
    fun hideBottomLoadingView()

    @Skip
    fun clearFeeds()

}
