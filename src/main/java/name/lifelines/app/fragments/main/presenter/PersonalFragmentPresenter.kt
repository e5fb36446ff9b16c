/*
 * Drives the personal feed screen: it checks the user's personal settings, loads pages of feed
 * blocks and turns them into cell models for the view. On first attach it registers on the Otto
 * bus and zips four settings lists. If any list is non-empty it loads page 0; otherwise it asks
 * the user to set up the feed. loadData and loadNextPage pass their blocks to createFeeds, which
 * appends to the shared feeds list and adds header and ad cells. Bus events later edit that list
 * and rawFeeds in place, and Rx subscriptions are held in one CompositeDisposable that onDetach
 * clears.
 */
package name.lifelines.app.fragments.main.presenter

import android.util.Log
import com.github.terrakok.cicerone.Router
import com.dornetia.app.models.FeedItem
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import name.lifelines.app.domain.data.CarouselBlock
import name.lifelines.app.domain.data.FeedBlock
import name.lifelines.app.domain.data.FeedBlockType
import name.lifelines.app.domain.data.FeedDocumentBlock
import name.lifelines.app.domain.data.FeedGroup
import name.lifelines.app.domain.repository.FeedRepository
import name.lifelines.app.domain.repository.UserPersonalFeedRepository
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.main.cellmodels.AdCellModel
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.fragments.main.cellmodels.CarouselCellModel
import name.lifelines.app.fragments.main.cellmodels.FeedCellModel
import name.lifelines.app.fragments.main.cellmodels.FeedGroupCellModel
import name.lifelines.app.fragments.main.cellmodels.HeaderCellModel
import name.lifelines.app.fragments.main.view.PersonalFragmentView
import name.lifelines.app.utils.HideFeedData
import name.lifelines.app.utils.HidePersonalAdData
import name.lifelines.app.utils.ImagesPreloader
import name.lifelines.app.utils.MainPresenter
import name.lifelines.app.utils.RecycleViewTracker
import name.lifelines.app.utils.RemovePersonalFeedsBySourceId
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.UpdateBookmarkData
import name.lifelines.app.utils.UpdateFeeds
import name.lifelines.app.utils.UpdatePersonalFeeds
import name.lifelines.app.utils.UpdateReactions
import name.lifelines.app.utils.UpdateTheme
import name.lifelines.app.utils.UpdateWidget
import name.lifelines.app.utils.error.ConnectionError

/**
 * Constructor dependencies are injected. themeManager and imagesPreloader are lateinit fields, and
 * they must be set before checkSettings or createFeeds run, or reading them throws.
 */
@InjectViewState
class PersonalFragmentPresenter @Inject constructor(
    private val feedRepository: FeedRepository,
    private val userRepository: UserRepository,
    private val personalRepository: UserPersonalFeedRepository,
    private val router: Router,
    private val bus: Bus,
    private val picasso: Picasso
) : MvpPresenter<PersonalFragmentView>(),
    MainPresenter {

    /**
     * Holds the subscriptions of every request except addWatchedDocuments, so onDetach can cancel
     * them. clear, unlike dispose, leaves the container usable for later requests.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Feed items in arrival order, without headers or ads; bookmark, reaction, hide and
     * source-removal events look items up here by id.
     */
    private val rawFeeds = arrayListOf<FeedItem>()
    /**
     * Cells shown by the view: feed, group, carousel, header and ad cells. Positions sent to the
     * view are derived from indexes in this list.
     */
    private val feeds = arrayListOf<BaseCellModel>()
    /**
     * Number of the last requested page: loadData sets it to 0, and loadNextPage increments it
     * before the request and decrements it on failure.
     */
    var page = 0
    val lastIndex: Int
        get() = feeds.lastIndex

    /**
     * Set by loadData when a reload starts and cleared when a page arrives in loadNextPage or a
     * non-empty first page arrives in loadData.
     */
    var isRefreshing = false
    var isAlertShown = false
    /**
     * Set by SOURCE and CATEGORY events; a non-forced reload needs both, after which these flags
     * are reset together.
     */
    var isGeoUpdated = false
    var isSourcesUpdated = false
    var isCategoryUpdated = false
    /**
     * Becomes true once a page returns fewer than pageSize items; loadData resets it.
     */
    var isAllFeedsLoaded = false
    /**
     * Null until checkPersonalSettings has results, and checkSettings does nothing while any of
     * the four is null.
     */
    private var isLocationsEmpty:Boolean? = null
    private var isCategoriesEmpty:Boolean? = null
    private var isScalesEmpty:Boolean? = null
    private var isSourcesEmpty:Boolean? = null

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var imagesPreloader: ImagesPreloader

    /**
     * Moxy calls this once per presenter rather than per attach, so the bus registration pairs
     * with the unregister in onDestroy.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        bus.register(this)
        checkPersonalSettings()
    }

    override fun attachView(view: PersonalFragmentView?) {
        super.attachView(view)
    }

    override fun detachView(view: PersonalFragmentView?) {
        super.detachView(view)
    }

    /**
     * The tracker hands over batches of viewed document ids, and only non-empty batches are sent
     * on.
     */
    private val tracker = RecycleViewTracker {list ->
        run {
            if (list.isNotEmpty()) {
                addWatchedDocuments(list)
            }
        }
    }

    /**
     * Start, stop and isTrackerStarted act on the tracker whose batches go to addWatchedDocuments.
     */
    fun startTracking() {
        tracker.startTracking()
    }

    fun stopTracking() {
        tracker.stopTracking()
    }

    /**
     * The subscription is not added to compositeDisposable, so onDetach does not cancel it, and
     * both outcomes are only logged.
     */
    fun addWatchedDocuments(documents: List<UUID>) {
        userRepository.addWatchedDocuments(documents, true)
            .subscribeOn(Schedulers.io())
            .subscribe({ Log.d(TAG, "Added watched ${documents.joinToString(" ")}")}
            ) { Log.d(TAG, "Error adding watched ${documents.joinToString(" ")}") }
    }

    override fun addToBookmarks(feed: FeedCellModel) {
        // A cell without a documentId gets a newly generated random UUID, so the request still
        // runs.
        userRepository.addToBookmarks(feed.documentId ?: UUID.randomUUID())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { Log.d(TAG, "success adding")}
            ) {
                // observeOn puts this error dialog on the main thread.
                viewState.showAddToBookmarkErrorDialog() }.also {
                    compositeDisposable.add(it)
                }
    }

    /**
     * Same id fallback and error handling as addToBookmarks, with the delete dialog on failure.
     */
    override fun deleteFromBookmarks(feed: FeedCellModel) {
        userRepository.deleteFromBookmarks(feed.documentId ?: UUID.randomUUID())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { Log.d(TAG, "success deleting")}
            ) { viewState.showDeleteBookmarkErrorDialog() }.also {
                compositeDisposable.add(it)
            }
    }

    override fun showAddToBookmarksErrorDialog() {
        viewState.showAddToBookmarkErrorDialog()
    }

    override fun showDeleteFromBookmarksErrorDialog() {
        viewState.showDeleteBookmarkErrorDialog()
    }

    fun isTrackerStarted() = tracker.isStarted

    fun postTrackerEvent(visibleItems: List<Int>) {
        // Visible positions are used as indexes into feeds, so the method returns when the last
        // visible position is not an index of feeds.
        if (feeds.size <= visibleItems.last()) return
        val list = arrayListOf<UUID>()
        // UUID.fromString throws IllegalArgumentException for a feed cell id that is not in UUID
        // form.
        list.addAll(visibleItems.map {feeds[it]}.filterIsInstance<FeedCellModel>().map { UUID.fromString(it.id) }.filterNotNull())
        // Each visible group adds the ids of its documents, dropping null ids; a visible group
        // with 3 items adds 3 ids.
        val groupItemsIds = visibleItems.map {feeds[it]}.filterIsInstance<FeedGroupCellModel>().flatMap{ it.feedGroupItems.map { it.id }.filterNotNull() }
        // The ids of single feeds and of the documents of visible groups go to the tracker.
        if (list.isNotEmpty() || groupItemsIds.isNotEmpty()) tracker.postEvent(list + groupItemsIds)
    }

    /**
     * Errors are ignored, but the subscription is kept so onDetach can cancel it.
     */
    fun hideDocument(documentId: UUID) {
        userRepository.addHiddenDocument(documentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { Log.d(TAG, "document hidden")}
            ) { }.also {
                compositeDisposable.add(it)
            }
    }

    @Subscribe
    fun loadNewData(updateFeeds: UpdatePersonalFeeds) {
        // A forced update reloads at once. Otherwise a reload waits until both SOURCE and CATEGORY
        // have arrived, in either order.
        if (updateFeeds.forceUpdate) {
            viewState.showLoading()
            tracker.restartTracker()
            feeds.clear()
            loadData()
        } else {
            when (updateFeeds.tag) {
                UpdatePersonalFeeds.SOURCE -> isSourcesUpdated = true
                UpdatePersonalFeeds.CATEGORY -> isCategoryUpdated = true
                // An ERROR tag only shows the dialog and sets neither flag, so it cannot trigger a
                // reload.
                UpdatePersonalFeeds.ERROR -> showSavePersonalSettingsError()
            }
            if (isSourcesUpdated && isCategoryUpdated) {
                // Clearing the flags means the next reload again waits for both SOURCE and
                // CATEGORY.
                isSourcesUpdated = false
                isGeoUpdated = false
                isCategoryUpdated = false
                viewState.showLoading()
                feeds.clear()
                tracker.restartTracker()
                loadData()
            }
        }
    }

    /**
     * A general feed update reloads page 0 without showing the loading indicator first.
     */
    @Subscribe
    fun loadNewData(updateFeeds: UpdateFeeds) {
        feeds.clear()
        tracker.restartTracker()
        loadData()
    }

    @Subscribe
    fun hideFeed(feedData: HideFeedData) {
        // The repository is told to hide the document only when it is found in rawFeeds.
        rawFeeds.firstOrNull { it.id == feedData.feedId }?.let {
            rawFeeds.remove(it)
            hideDocument(it.id)
        }
        feeds.firstOrNull { it is FeedCellModel && it.documentId == feedData.feedId }?.let {
            val indexOf = feeds.indexOf(it)
            // When the cell stands alone between two headers, its header goes as well: with [H, F,
            // H] and F at index 1, indexes 0 and 1 are removed, leaving [H]. Otherwise only the
            // cell is removed.
            if (indexOf > 0 && feeds.size > 2 && feeds[indexOf - 1] is HeaderCellModel && feeds.getOrNull(indexOf + 1) is HeaderCellModel) {
                // The second removal at the same index takes the cell, which has moved into the
                // header's slot.
                feeds.removeAt(indexOf - 1)
                feeds.removeAt(indexOf - 1)
            } else {
                feeds.removeAt(indexOf)
            }
        }
    }

    @Subscribe
    fun hidePersonalAd(adData: HidePersonalAdData) {
        // adIndex is read as one past the feeds index, so adIndex 5 checks feeds[4]. A null index
        // does nothing.
        adData.adIndex?.let { index ->
            val i = index - 1
            if (feeds.isNotEmpty() && i < feeds.size) {
                // Only an ad cell after position 0 is removed, using the same header rule as
                // hideFeed.
                if (i > 0 && feeds[i] is AdCellModel)
                    if (feeds.size > 2 && feeds[i - 1] is HeaderCellModel && feeds.getOrNull(i + 1) is HeaderCellModel) {
                        feeds.removeAt(i - 1)
                        feeds.removeAt(i - 1)
                    } else {
                        feeds.removeAt(i)
                    }
            }
        }
    }

    @Subscribe
    fun updateBookmark(updateData: UpdateBookmarkData) {
        rawFeeds.firstOrNull { it.id == updateData.feedId }?.let {
            // The new flag is written to the raw item, the cell's item and the cell itself.
            it.bookmark = updateData.bookmark
        }
        feeds.firstOrNull { it is FeedCellModel && it.documentId == updateData.feedId }?.let {
            it as FeedCellModel
            it.feedItem?.bookmark = updateData.bookmark
            it.isBookmark = updateData.bookmark
            // The view gets the feeds index plus one, so a cell at index 3 is reported at position
            // 4.
            val index = feeds.indexOf(it) + 1
            viewState.updateBookmark(index, updateData.bookmark)
        }
    }

    @Subscribe
    fun updateReactions(updateReactions: UpdateReactions) {
        rawFeeds.firstOrNull { it.id == updateReactions.feedId }?.let {
            it.reactionCount = updateReactions.reactions
        }
        feeds.firstOrNull { it is FeedCellModel && it.documentId == updateReactions.feedId }?.let {
            it as FeedCellModel
            it.feedItem?.reactionCount = updateReactions.reactions
            it.reactionCount = updateReactions.reactions
            // Same position rule as updateBookmark: the index in feeds plus one.
            val index = feeds.indexOfFirst { item -> item is FeedCellModel && item.documentId == updateReactions.feedId } + 1
            Log.i(TAG, index.toString())
            viewState.updateReactions(index, updateReactions.reactions)
        }
    }

    @Subscribe
    fun updateTheme(updateTheme: UpdateTheme) {
        viewState.updateTheme()
    }

    /**
     * page is incremented before the request and used as the page number. The decrement on error
     * lets a retry ask for the same page.
     */
    fun loadNextPage() {
        page++
        feedRepository
            .getPersonalFeeds(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items ->
                isRefreshing = false
                createFeeds(items)
                isAlertShown = false

                // A short page, for example 9 items when pageSize is 15, marks the end of the
                // feed.
                if (items.size < pageSize) {
                    isAllFeedsLoaded = true
                }

            }, {
                isRefreshing = false
                page--
                viewState.showConnectionErrorDialog(ConnectionError.getByException(it))
            })
            .also {
                compositeDisposable.add(it)
            }
    }

    /**
     * Resets paging and fetches page 0. rawFeeds is cleared only when the page has items, so an
     * empty result keeps the previous raw items.
     */
    fun loadData() {
        feeds.clear()
        tracker.restartTracker()
        isAllFeedsLoaded = false
        page = 0
        isRefreshing = true
        feedRepository
            .getPersonalFeeds(0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items ->
                viewState.hideSetYourPersonalFeed()
                // An empty first page shows the not-found state and builds no cells.
                if (items.isEmpty()) {
                    viewState.showFeedsNotFound()
                } else {
                    viewState.hideFeedsNotFound()
                    if ((items.size < pageSize)) {
                        isAllFeedsLoaded = true
                    }
                    isRefreshing = false
                    rawFeeds.clear()
                    createFeeds(items)
                }
                // The loading and refresh indicators are hidden for both empty and non-empty
                // results.
                viewState.hideLoading()
                viewState.hideRefreshing()
            }, {
                // On failure the setup prompt and indicators are hidden and the connection error
                // window is shown instead of the list.
                viewState.hideSetYourPersonalFeed()
                viewState.hideLoading()
                viewState.showConnectionErrorWindow(ConnectionError.getByException(it))
                viewState.hideRefreshing()
                it.printStackTrace()
            })
            .also {
                compositeDisposable.add(it)
            }
    }

    fun checkPersonalSettings() {
        // zip waits for one emission from each of the four streams and packs them into a list
        // whose order the indexes below rely on.
        Observable.zip(
            personalRepository.getLocations(),
            personalRepository.getExcludedCategories(),
            personalRepository.getSources(),
            personalRepository.getScales()
        ) { location, excluded, sources, scales -> listOf(location, excluded, sources, scales) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { viewState.showConnectionErrorWindow(ConnectionError.getByException(it)) }
            .subscribe({
                // The indexes follow the zip order: 0 locations, 1 excluded categories, 2 sources,
                // 3 scales.
                isLocationsEmpty = it[0].isEmpty()
                isCategoriesEmpty = it[1].isEmpty()
                isSourcesEmpty = it[2].isEmpty()
                isScalesEmpty = it[3].isEmpty()
                checkSettings()
            }, { viewState.showConnectionErrorWindow(ConnectionError.getByException(it)) })
            .also {
                compositeDisposable.add(it)
            }
    }

    /**
     * Cancels pending requests; the bus registration lasts until onDestroy.
     */
    fun onDetach() {
        compositeDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        bus.unregister(this)
    }

    private fun showSavePersonalSettingsError() {
        viewState.showSavePersonalSettingsErrorAlertDialog()
    }

    private fun createFeeds(feedBlocks: List<FeedBlock>) {
        // An ad follows every fourth feed or group cell; when a carousel comes next, it is added after the carousel
        var needAddAd = false
        // Cells are appended to feeds, so the cells of later pages follow those already loaded.
        feedBlocks.forEachIndexed { index, block ->
            when (block.type) {
                FeedBlockType.DOCUMENT -> {
                    block as FeedDocumentBlock
                    val item = block.toFeedItem()
                    // The first document of page 0 always gets a date header.
                    if (index == 0 && page == 0) {
                        feeds.add(HeaderCellModel(item.localDate))
                    }
                    imagesPreloader.preloadFeedImages(item)
                    // A header is inserted when the date differs from the last feed cell. Two
                    // items from one day and one from the next give H, F, F, H, F.
                    val model = feeds.findLast { it is FeedCellModel } as? FeedCellModel
                    if (model != null && model.localDate != block.localDate) {
                        feeds.add(HeaderCellModel(item.localDate))
                    }
                    rawFeeds.add(item)
                    feeds.add(FeedCellModel(item))
                    // The count covers feed and group cells since the last loadData, across pages,
                    // so ads land after the 4th, 8th, 12th such cell overall.
                    val count = feeds.count { it is FeedGroupCellModel || it is FeedCellModel }
                    if (count % 4 == 0) {
                        // If a carousel comes next, the ad is deferred and added after that
                        // carousel.
                        if (feedBlocks.getOrNull(index + 1)?.type == FeedBlockType.CAROUSEL) {
                            needAddAd = true
                        } else {
                            val adCellModel = AdCellModel()
                            feeds.add(adCellModel)
                        }
                    }
                }
                FeedBlockType.CAROUSEL -> {
                    block as CarouselBlock
                    imagesPreloader.preloadFeedImages(block.documents)
                    feeds.add(CarouselCellModel(title = block.title, subFeedList = block.documents))
                    if (needAddAd) {
                        feeds.add(AdCellModel())
                        needAddAd = false
                    }
                }
                FeedBlockType.GROUP -> {
                    block as FeedGroup
                    feeds.add(
                        FeedGroupCellModel(
                            title = block.title.orEmpty(),
                            feedGroupItems = block.feeds.filterNotNull()
                        )
                    )
                    // Groups add to the same running count, but an ad after a group is added at
                    // once, even when a carousel follows.
                    val count = feeds.count { it is FeedGroupCellModel || it is FeedCellModel }
                    if (count % 4 == 0) {
                        feeds.add(AdCellModel())
                    }
                }
            }
        }
            // Page 0 replaces the whole list in the view. Later pages also pass page and
            // feeds.size - page, so page 2 with 40 cells passes 2 and 38.
            if (page == 0) {
                viewState.showNewFeed(feeds)
                viewState.showFeeds()
                viewState.hideConnectionErrorWindow()
            } else {
                viewState.showFeed(feeds, page, feeds.size - page)
                viewState.showFeeds()
                viewState.hideConnectionErrorWindow()
            }

    }

    /**
     * The list is hidden while loading and appears again when createFeeds calls showFeeds.
     */
    private fun startLoadData() {
        viewState.showLoading()
        viewState.hideFeeds()
        loadData()
    }

    private fun checkSettings() {
        // Acts only once all four flags are known. The feed counts as configured when any of the
        // four lists is non-empty.
        if (isCategoriesEmpty != null && isLocationsEmpty != null && isScalesEmpty != null && isSourcesEmpty != null) {
            if (
                isCategoriesEmpty == true
                && isLocationsEmpty == true
                && isScalesEmpty == true
                && isSourcesEmpty == true
                ) {
                viewState.showSetYourPersonalFeed()
                themeManager.setPersonalFeedsConfigured(false)
            } else {
                startLoadData()
                themeManager.setPersonalFeedsConfigured(true)
            }
        }
        // The widget update is posted even while a flag is still null.
        bus.post(UpdateWidget())
    }

    @Subscribe
    fun removePersonalFeedsFromSourceById(event: RemovePersonalFeedsBySourceId) {
        // Whether rawFeeds still has items decides between clearing every cell and filtering them.
        rawFeeds.removeAll {
            it.source.id == event.id
        }
        if (rawFeeds.isEmpty()) {
            feeds.clear()
            viewState.showFeedsNotFound()
        } else {
            feeds.removeAll {
                // Cells whose viewType() is 1 are cast to FeedCellModel and removed when their
                // source id matches; other cells stay.
                if (it.viewType() == 1) {
                    (it as FeedCellModel).feedItem?.source?.id == event.id
                } else {
                    false
                }
            }
        }
        // The view receives the resulting list, empty or not.
        viewState.updateFeedsAfterRemovalBySourceId(feeds)
    }

    companion object {
        /**
         * A page shorter than this marks the last page.
         */
        private const val pageSize = 15
        private const val TAG = "PersonalFP"
    }
}
