/*
 * Drives the search screen: on first attach it loads top tags, then runs paged searches and turns
 * each page of results into a flat list of cell models (date headers, feeds, carousels, ads) that
 * is pushed to the view. That list is shared across pages: loadData clears it and resets page to
 * 0, loadNextPage advances page, and createFeeds appends to it. Search history lives in Realm, and
 * configureRealm must run before addInHistory or getHistory because both read the lateinit
 * historyList. Every Rx request sits in one CompositeDisposable that onCancel clears and onDetach
 * disposes.
 */
package name.lifelines.app.fragments.search.presenter

import android.util.Log

import com.dornetia.app.models.FeedItem
import com.dornetia.app.models.SubFeed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

import java.util.UUID

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.data.SearchHistoryItem
import name.lifelines.app.domain.repository.SearchRepository
import name.lifelines.app.domain.repository.SystemRepository
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.main.cellmodels.AdCellModel
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.fragments.main.cellmodels.CarouselCellModel
import name.lifelines.app.fragments.main.cellmodels.FeedCellModel
import name.lifelines.app.fragments.main.cellmodels.HeaderCellModel
import name.lifelines.app.fragments.search.view.SearchFragmentView
import name.lifelines.app.utils.MainPresenter
import name.lifelines.app.utils.error.ConnectionError

@InjectViewState
class SearchFragmentPresenter @Inject constructor(
    private val searchRepository: SearchRepository,
    private val userRepository: UserRepository,
    private val systemRepository: SystemRepository,
    val realm: Realm
) : MvpPresenter<SearchFragmentView>(), MainPresenter {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Cells shown by the view; createFeeds reads its last FeedCellModel to carry date grouping
     * over from one page to the next.
     */
    private var feeds = ArrayList<BaseCellModel>()
    /**
     * Raw results: replaced when a new search succeeds and extended by each next page.
     */
    private var rawFeeds = ArrayList<FeedItem>()
    /**
     * True from the start of a search request until it succeeds, fails or onCancel runs.
     */
    var isLoading = false
    /**
     * Zero-based page sent to search; 0 also makes createFeeds start with a header and call
     * showNewFeed.
     */
    var page = 0
    /**
     * Live Realm query of history sorted newest first; reading it before configureRealm throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var historyList: RealmResults<SearchHistoryItem>
    var isAlertShown = false

    companion object {
        const val KNOWLEDGE_POSITION = 3
        private const val pageSize: Int = 20
        const val TAG = "SearchFP"
    }

    /**
     * Gives -1 when feeds is empty.
     */
    fun getLastIndex(): Int {
        return feeds.size - 1
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The loading view is shown first so loadTopTags can hide it on either outcome.
        viewState.showLoadingView()
        loadTopTags()
    }

    override fun addToBookmarks(feed: FeedCellModel) {
        // Without a documentId a random UUID is sent; success is only logged, and failure shows
        // the error dialog.
        compositeDisposable.add(
            userRepository.addToBookmarks(feed.documentId ?: UUID.randomUUID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ Log.d(TAG, "success adding") }, { viewState.showAddToBookmarkErrorDialog() })
        )
    }

    override fun deleteFromBookmarks(feed: FeedCellModel) {
        compositeDisposable.add(
            userRepository.deleteFromBookmarks(feed.documentId ?: UUID.randomUUID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ Log.d(TAG, "success deleting") }, { viewState.showDeleteBookmarkErrorDialog() })
        )
    }

    override fun showAddToBookmarksErrorDialog() {
        viewState.showAddToBookmarkErrorDialog()
    }

    override fun showDeleteFromBookmarksErrorDialog() {
        viewState.showDeleteBookmarkErrorDialog()
    }

    fun getFeedsSize(): Int {
        return feeds.size
    }

    /**
     * position must point at a FeedCellModel in feeds; a header, ad or carousel cell fails the
     * cast.
     */
    fun getFeed(position: Int): FeedItem? {
        return (feeds[position] as FeedCellModel).feedItem
    }

    fun loadTopTags() {
        compositeDisposable.add(
            systemRepository.topTags
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.showTopTags(it)
                    viewState.hideLoadingView()
                }, {
                    // On error no tags are shown and nothing else is reported.
                    viewState.hideLoadingView()
                })
        )
    }

    fun loadData(query: String, location: Int?, category: Long?, tags: List<String>?) {
        // feeds is cleared at once, before the response, while rawFeeds is replaced only once
        // results arrive.
        feeds.clear()
        page = 0
        isLoading = true
        compositeDisposable.add(
            searchRepository.search(0, pageSize, query, location, category, tags)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An empty result still goes through createFeeds, so the view gets an empty
                    // list along with the empty-state view.
                    if (it.items.isEmpty()) {
                        viewState.showSearchNullView()
                    }
                    Log.d(TAG, "${it.items.size}")
                    rawFeeds.clear()
                    rawFeeds.addAll(it.items)
                    createFeeds(it.items, it.subFeeds)
                    isLoading = false
                    viewState.hideConnectionErrorWindow()
                    viewState.hideLoadingView()
                    viewState.notifySearchComplete(query, it.items.isEmpty())
                }, {
                    isLoading = false
                    // On failure page stays 0 and feeds stays empty.
                    viewState.showConnectionErrorWindow(ConnectionError.getByException(it))
                    viewState.hideLoadingView()
                })
        )
    }

    fun loadNextPage(query: String, location: Int?, category: Long?, tags: List<String>?) {
        // page is advanced before the request so both search and createFeeds see the new index.
        page += 1
        isLoading = true
        compositeDisposable.add(
            searchRepository.search(page, pageSize, query, location, category, tags)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d(TAG, "${it.items.size}")
                    rawFeeds.addAll(it.items)
                    createFeeds(it.items, it.subFeeds)
                    isLoading = false
                    viewState.hideConnectionErrorWindow()
                    viewState.hideBottomLoadingView()
                    isAlertShown = false
                }, {
                    isLoading = false
                    // Rolls page back so the next attempt asks for the same page again.
                    page--
                    viewState.showConnectionErrorDialog(ConnectionError.getByException(it))
                    viewState.hideBottomLoadingView()
                })
        )
    }

    fun load(query: String, location: Int?, category: Long?, tags: List<String>?) {
        loadData(query, location, category, tags)
        // Results are delivered through the main-thread scheduler, so when load runs on the main
        // thread they arrive after these two calls.
        viewState.showLoadingView()
        viewState.hideConnectionErrorWindow()
    }

    fun isFeedsListEmpty() = feeds.isEmpty()

    fun clearFeeds() {
        // page is left unchanged here.
        feeds.clear()
        rawFeeds.clear()
        viewState.clearFeeds()
    }

    fun addInHistory(value: String) {
        // Adds a row without removing earlier rows with the same value, unlike replaceHistoryItem.
        realm.beginTransaction()
        val item = realm.createObject(SearchHistoryItem::class.java)
        item.value = value
        item.date = System.currentTimeMillis()
        realm.commitTransaction()

        // historyList is live, so after the commit it already holds the new row first; the view
        // gets a copy whose size and order stay fixed.
        val list = ArrayList<SearchHistoryItem>()
        list.clear()
        list.addAll(historyList)
        viewState.addHistoryData(list)
    }

    fun getHistory(): List<SearchHistoryItem> {
        val list = ArrayList<SearchHistoryItem>()
        list.clear()
        list.addAll(historyList)
        return list
    }

    /**
     * Deletes every history row; the view is not told.
     */
    fun clearHistory() {
        realm.beginTransaction()
        realm.where(SearchHistoryItem::class.java).findAll().deleteAllFromRealm()
        realm.commitTransaction()
    }

    /**
     * The rows holding value are found by value, so the repeated query moves to the top with a new
     * date. The delete and the insert share one transaction.
     */
    fun replaceHistoryItem(value: String) {
        realm.beginTransaction()
        Log.d(TAG, "size before delete ${realm.where(SearchHistoryItem::class.java).findAll().size}")
        // Example: rows "a" at t1 and "a" at t2 are both removed, and one "a" with the current
        // time is created.
        realm.where(SearchHistoryItem::class.java).equalTo("value", value).findAll().deleteAllFromRealm()
        Log.d(TAG, "size after delete ${realm.where(SearchHistoryItem::class.java).findAll().size}")
        val item = realm.createObject(SearchHistoryItem::class.java)
        item.value = value
        item.date = System.currentTimeMillis()
        Log.d(TAG, "size after adding ${realm.where(SearchHistoryItem::class.java).findAll().size}")
        realm.commitTransaction()
    }

    fun configureRealm() {
        // Must run before addInHistory and getHistory; being a live result, it reflects later
        // writes without another query.
        historyList = realm.where(SearchHistoryItem::class.java).sort("date", Sort.DESCENDING).findAll()
    }

    fun onDetach() {
        // Once disposed, any request added afterwards is disposed at once, so the presenter cannot
        // load again.
        compositeDisposable.dispose()
    }

    fun onCancel() {
        // Unlike dispose, clear keeps the container usable for later requests; page and the
        // loading views are left as they are.
        compositeDisposable.clear()
        isLoading = false
    }

    /**
     * Appends one page of cells to feeds and sends the result to the view. Example on page 0 with
     * items A and B on one date, C on another and a carousel at position 2: A gives Header, A
     * (counter 1); B gives B (counter 2); C matches 2, so Carousel is added (counter 3), then
     * Header, C, leaving [Header, A, B, Carousel, Header, C].
     */
    private fun createFeeds(rawFeeds: List<FeedItem>, carousel: List<SubFeed>) {
        Log.d(TAG, "Carousel size: ${carousel.size}")
        carousel.forEach { Log.d(TAG, "Position: ${it.position}") }
        Log.d(TAG, "--------------------------------")

        val positions = carousel.map { it.position }

        var feedItemCounter = 0
        rawFeeds.forEachIndexed { index, feedItem ->
            if (index == 0) {
                // On a later page, the first item is compared with the last feed cell already
                // shown, and a header is added only when the date changes or no feed cell exists
                // yet.
                if (page != 0) {
                    // Continue from the last feed cell already shown on the previous pages
                    val lastFeed = feeds.lastOrNull { it is FeedCellModel } as FeedCellModel?
                    lastFeed?.let {
                        val previousFeedItem = it.feedItem!!
                        if (isPreviousFeedSameLocalDate(previousFeedItem, feedItem))
                            feeds.add(FeedCellModel(feedItem))
                        else {
                            feeds.add(HeaderCellModel(feedItem.localDate))
                            feeds.add(FeedCellModel(feedItem))
                        }
                        feedItemCounter++
                    } ?: run {
                        feeds.add(HeaderCellModel(feedItem.localDate))
                        feeds.add(FeedCellModel(feedItem))
                        feedItemCounter++
                    }
                } else {
                    feeds.add(HeaderCellModel(feedItem.localDate))
                    feeds.add(FeedCellModel(feedItem))
                    feedItemCounter++
                }
            } else {
                // feedItemCounter counts carousels as well as items and restarts at 0 for every
                // page; a carousel at position 0 is never placed, because index 0 skips this
                // check.
                if (positions.contains(feedItemCounter)) {
                    val subFeed = carousel.firstOrNull { it.position == feedItemCounter }
                    subFeed?.let {
                        feeds.add(CarouselCellModel(it.title, it.items))
                        feedItemCounter++
                    }
                }
                // Index 0 takes the other branch, so ads go before items 4, 8, 12 and so on of
                // each page, ahead of that item's header.
                if (index % 4 == 0) {
                    feeds.add(AdCellModel())
                }
                // Within a page, dates are compared with the previous raw item, not the previous
                // cell.
                if (!isPreviousFeedSameLocalDate(rawFeeds[index - 1], feedItem)) {
                    feeds.add(HeaderCellModel(feedItem.localDate))
                    feeds.add(FeedCellModel(feedItem))
                } else {
                    feeds.add(FeedCellModel(feedItem))
                }
                feedItemCounter++
            }
        }

        if (page == 0)
            viewState.showNewFeed(feeds)
        else
            viewState.showFeed(feeds, page, feeds.size - page)
    }

    /**
     * Compares two dates and returns true if they are same and false otherwise
     */
    private fun isPreviousFeedSameLocalDate(previousFeedItem: FeedItem, feedItem: FeedItem) =
        previousFeedItem.localDate == feedItem.localDate
}
