/*
 * Loads a paged news feed filtered by one tag, one location or one category through the search
 * repository, and turns the returned items into list cells for the attached view. Each first-page
 * loader resets page and the end flag, then on success clears both lists and rebuilds them. Each
 * next-page loader increments page, appends on success and steps page back on failure. createFeeds
 * keeps feeds in step with rawFeeds by adding date headers, carousels and ads, and reads page to
 * choose between a full or an incremental view update. Bookmark changes arrive as bus events while
 * a view is attached and patch both lists in place before the view is told.
 */
package name.lifelines.app.fragments.sorted_news_by_tag.presenter

import android.util.Log
import com.dornetia.app.models.FeedItem
import com.dornetia.app.models.SubFeed
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.domain.repository.SearchRepository
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.main.cellmodels.AdCellModel
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.fragments.main.cellmodels.CarouselCellModel
import name.lifelines.app.fragments.main.cellmodels.FeedCellModel
import name.lifelines.app.fragments.main.cellmodels.HeaderCellModel
import name.lifelines.app.fragments.sorted_news_by_tag.view.NewsTagFragmentView
import name.lifelines.app.utils.MainPresenter
import name.lifelines.app.utils.UpdateBookmarkData
import name.lifelines.app.utils.error.ConnectionError

@InjectViewState
class NewsTagFragmentPresenter @Inject constructor(
    private val userRepository: UserRepository,
    private val searchRepository: SearchRepository,
    private val bus: Bus
) : MvpPresenter<NewsTagFragmentView>(), MainPresenter {
    /**
     * Holds every search and bookmark subscription so onDetach can cancel them together; after
     * dispose, anything added is disposed at once.
     */
    private val compositeDisposable = CompositeDisposable()
    var isAlertShown = false
    /**
     * Zero-based page index sent to search; createFeeds also reads it to decide between replacing
     * and appending cells.
     */
    var page = 0
    /**
     * True while a next-page request is in flight; those requests reset it on success and on
     * failure.
     */
    var isRefreshing = false
    /**
     * Cells shown in the list, built only by createFeeds; its indexes are what updateBookmark
     * reports to the view.
     */
    private val feeds = arrayListOf<BaseCellModel>()
    /**
     * FeedItems in the order received, searched by id when a bookmark event arrives.
     */
    private val rawFeeds = arrayListOf<FeedItem>()
    /**
     * Set once a page returns fewer than pageSize items, e.g. 13 of 20; reset only by the
     * first-page loaders.
     */
    var isAllFeedsLoaded = false
    /**
     * Only its size is read, in updateGlobalBackButton.
     */
    private val history = arrayListOf<Int>()

    override fun attachView(view: NewsTagFragmentView?) {
        super.attachView(view)
        // Registers for bus events only while a view is attached, so updateBookmark runs only in
        // that window.
        bus.register(this)
    }

    override fun detachView(view: NewsTagFragmentView?) {
        // Unregisters before detaching so no bookmark event reaches a view that is gone.
        bus.unregister(this)
        super.detachView(view)
    }

    override fun addToBookmarks(feed: FeedCellModel) {
        // Runs the repository call on the io scheduler and delivers the result on the main thread;
        // success does nothing, failure shows the error dialog.
        compositeDisposable.add(userRepository.addToBookmarks(feed.documentId ?: UUID.randomUUID())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {
                viewState.showAddToBookmarkErrorDialog()
            }))
    }

    override fun deleteFromBookmarks(feed: FeedCellModel) {
        compositeDisposable.add(userRepository.deleteFromBookmarks(feed.documentId ?: UUID.randomUUID())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d(TAG, "success deleting")
            }, {
                viewState.showDeleteBookmarkErrorDialog()
            }))
    }

    override fun showAddToBookmarksErrorDialog() {
        viewState.showAddToBookmarkErrorDialog()
    }

    override fun showDeleteFromBookmarksErrorDialog() {
        viewState.showDeleteBookmarkErrorDialog()
    }

    /**
     * Called by the bus for each UpdateBookmarkData event: updates the matching raw item, the
     * matching cell and the FeedItem it wraps, then tells the view that cell's index.
     */
    @Subscribe
    fun updateBookmark(updateData: UpdateBookmarkData) {
        val rawFeed = rawFeeds.firstOrNull {
            it.id == updateData.feedId
        }

        rawFeed?.isBookmark = updateData.bookmark

        val feed = feeds.firstOrNull {
            it is FeedCellModel &&
                    it.documentId == updateData.feedId
        } as FeedCellModel?

        feed?.apply {
            feedItem?.isBookmark = updateData.bookmark
            isBookmark = updateData.bookmark
        }

        // Index of the matching cell, or -1 when none matches; that value is still passed to the
        // view.
        val index = feeds.indexOfFirst {
            it is FeedCellModel &&
                    it.documentId == updateData.feedId
        }

        viewState.updateBookmark(index, updateData.bookmark)
    }

    /**
     * Starts over at page 0 for the given tag; the old lists stay until a response arrives, so a
     * failure leaves them on screen.
     */
    fun loadTagData(tag: String) {
        page = 0
        isAllFeedsLoaded = false
        viewState.showLoading()
        compositeDisposable.add(searchRepository.search(page, pageSize, null, null, null, listOf(tag))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // For example 20 items leaves more pages possible, while 19 marks the end.
                if (it.items.size < pageSize) isAllFeedsLoaded = true
                // A first-page load replaces the raw items and the cells instead of appending.
                rawFeeds.clear()
                feeds.clear()
                rawFeeds.addAll(it.items)
                // Runs after the clears, with page still 0, so createFeeds takes its first-page
                // branch and sends the whole list through showNewFeed.
                createFeeds(it.items, it.subFeeds)
                viewState.hideLoading()
                viewState.hideConnectionErrorWindow()
            }, {
                viewState.hideLoading()
                viewState.showConnectionErrorWindow(ConnectionError.getByException(it))
                Log.d("GET_FEED", it.stackTraceToString())
            })
        )
    }

    /**
     * Page is incremented before the request, so the value sent is the page being asked for.
     */
    fun loadTagNextPage(tag: String) {
        isRefreshing = true
        page++
        compositeDisposable.add(searchRepository.search(page, pageSize, null, null, null, listOf(tag))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // rawFeeds grows before createFeeds runs, so both lists cover the same items.
                rawFeeds.addAll(it.items)
                createFeeds(it.items, it.subFeeds)
                viewState.hideBottomLoading()
                isRefreshing = false
                isAlertShown = false
                if (it.items.size < pageSize) isAllFeedsLoaded = true
            }, {
                // Steps page back so the next attempt asks for the same page again.
                page--
                Log.d("GET_FEED", it.stackTraceToString())
                isRefreshing = false
                viewState.hideBottomLoading()
                viewState.showConnectionErrorDialog(ConnectionError.getByException(it))
            })
        )
    }

    /**
     * Same flow as loadTagData, but filtered by location in the fourth search argument.
     */
    fun loadLocationData(location: Int) {
        page = 0
        isAllFeedsLoaded = false
        viewState.showLoading()
        compositeDisposable.add(searchRepository.search(page, pageSize, null, location, null, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.items.size < pageSize) isAllFeedsLoaded = true
                rawFeeds.clear()
                feeds.clear()
                rawFeeds.addAll(it.items)
                createFeeds(it.items, it.subFeeds)
                viewState.hideLoading()
                viewState.hideConnectionErrorWindow()
            }, {
                viewState.hideLoading()
                viewState.showConnectionErrorWindow(ConnectionError.getByException(it))
                Log.d("GET_FEED", it.stackTraceToString())
            })
        )
    }

    /**
     * Location counterpart of loadTagNextPage, with the same page rollback on failure.
     */
    fun loadLocationNextPage(location: Int) {
        isRefreshing = true
        page++
        compositeDisposable.add(searchRepository.search(page, pageSize, null, location, null, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                rawFeeds.addAll(it.items)
                createFeeds(it.items, it.subFeeds)
                viewState.hideBottomLoading()
                isRefreshing = false
                isAlertShown = false
                if (it.items.size < pageSize) isAllFeedsLoaded = true

            }, {
                Log.d("GET_FEED", it.stackTraceToString())
                page--
                isRefreshing = false
                viewState.hideBottomLoading()
                viewState.showConnectionErrorDialog(ConnectionError.getByException(it))
            })
        )
    }

    /**
     * Category counterpart of loadTagData, passing category as the fifth search argument.
     */
    fun loadCategoryData(category: Long) {
        page = 0
        isAllFeedsLoaded = false
        viewState.showLoading()
        compositeDisposable.add(searchRepository.search(page, pageSize, null, null, category, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.items.size < pageSize) isAllFeedsLoaded = true
                rawFeeds.clear()
                feeds.clear()
                rawFeeds.addAll(it.items)
                createFeeds(it.items, it.subFeeds)
                viewState.hideLoading()
                viewState.hideConnectionErrorWindow()
            }, {
                viewState.hideLoading()
                isRefreshing = false
                viewState.showConnectionErrorWindow(ConnectionError.getByException(it))
                Log.d("GET_FEED", it.stackTraceToString())
            })
        )
    }

    /**
     * Category counterpart of loadTagNextPage.
     */
    fun loadCategoryNextPage(category: Long) {
        isRefreshing = true
        page++
        compositeDisposable.add(searchRepository.search(page, pageSize, null, null, category, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                rawFeeds.addAll(it.items)
                createFeeds(it.items, it.subFeeds)
                viewState.hideBottomLoading()
                isRefreshing = false
                isAlertShown = false
                if (it.items.size < pageSize) isAllFeedsLoaded = true
            }, {
                Log.d("GET_FEED", it.stackTraceToString())
                page--
                isRefreshing = false
                viewState.hideBottomLoading()
                viewState.showConnectionErrorDialog(ConnectionError.getByException(it))
            })
        )
    }

    /**
     * Shows the global back button when NavigationStack or history holds more than one entry.
     */
    fun updateGlobalBackButton() {
        if (NavigationStack.count > 1 || history.size > 1) {
            viewState.updateGlobalBackButton(true)
        } else {
            viewState.updateGlobalBackButton(false)
        }
    }

    fun onDetach() {
        // Cancels all pending requests; requests started later are disposed at once, so call this
        // only when the presenter is finished.
        compositeDisposable.dispose()
    }

    // Builds the cell list: date headers between days, carousels at their view positions, an ad every fifth item
    private fun createFeeds(rawFeeds: List<FeedItem>, carousel: List<SubFeed>) {
        Log.d(TAG, "Carousel size: ${carousel.size}")
        carousel.forEach {
            Log.d(TAG, "Position: ${it.position}" )
        }
        Log.d(TAG, "--------------------------------")

        // Counts feed and carousel cells placed in this batch; a carousel goes in when this count
        // equals its position. Example: after items 0 to 2 it is 3, so a carousel at position 3
        // goes before item 3 and the count becomes 5 after it. Position 0 never matches, since the
        // first item skips the check.
        var viewPosition = 0
        val carouselPositions = arrayListOf<Int>()
        carousel.forEach {
            carouselPositions.add(it.position)
        }

        rawFeeds.forEachIndexed { index, currentFeed ->
            if (index == 0) {
                // On a later page the first item is compared with the last feed cell already
                // listed, so a day that spans two pages gets no second header.
                if (page != 0) {
                    val lastFeed = feeds.lastOrNull { it is FeedCellModel } as FeedCellModel
                    lastFeed?.apply {
                        val previousFeedItem = lastFeed.feedItem!!

                        if (isPreviousFeedSameLocalDate(previousFeedItem, currentFeed)) {
                            feeds.add(FeedCellModel(currentFeed))
                        } else {
                            feeds.add(HeaderCellModel(currentFeed.localDate))
                            feeds.add(
                                FeedCellModel(
                                    currentFeed
                                )
                            )
                        }
                        viewPosition++
                    }
                } else {
                    feeds.add(HeaderCellModel(currentFeed.localDate))
                    feeds.add(FeedCellModel(currentFeed))
                    viewPosition++
                }
            } else {
                if (carouselPositions.contains(viewPosition)) {
                    val feed = carousel.firstOrNull { it.position == viewPosition }
                    feed?.apply {
                        feeds.add(
                            CarouselCellModel(
                                this.title,
                                subFeedList = this.items
                            )
                        )
                        viewPosition++
                    }
                }

                // Puts an ad before the items at index 5, 10 and 15 of this batch; index 0 takes
                // the other branch and never gets one.
                if (index % 5 == 0) feeds.add(
                    AdCellModel()
                )

                // Inside a batch the previous raw item decides whether a new date header is
                // needed.
                val previousFeedItem = rawFeeds[index - 1]

                if (isPreviousFeedSameLocalDate(previousFeedItem, currentFeed)) {
                    feeds.add(FeedCellModel(currentFeed))
                } else {
                    feeds.add(HeaderCellModel(currentFeed.localDate))
                    feeds.add(FeedCellModel(currentFeed))
                }
                viewPosition++
            }
        }

        // Page 0 sends the whole list as new; later pages pass the full list, the page and
        // feeds.size - page to showFeed.
        if (page == 0) {
            viewState.showNewFeed(feeds)
            viewState.hideRefresh()
        } else {
            viewState.showFeed(feeds, page, feeds.size - page)
            viewState.hideRefresh()
        }
    }

    private fun isPreviousFeedSameLocalDate(previousFeedItem: FeedItem, feedItem: FeedItem): Boolean {
        return (previousFeedItem.localDate == feedItem.localDate)
    }

    /**
     * Returns -1 when there are no cells.
     */
    fun getLastIndex() = feeds.size - 1

    companion object {
        /**
         * Items per request; a shorter response marks the end of the feed.
         */
        const val pageSize = 20
        const val TAG = "NewsTagFP"
    }
}
