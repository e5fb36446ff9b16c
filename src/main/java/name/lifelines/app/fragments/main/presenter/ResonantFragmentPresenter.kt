/*
 * Drives a paged feed screen. It fetches feed blocks from FeedRepository, flattens them into cell
 * models with date headers and ad cells, and hands that list to the view through Moxy's viewState.
 * Bus subscriptions are registered on first view attach and unregistered in onDestroy. They edit
 * the shared rawFeeds and feeds lists in place when items are hidden, bookmarked or reacted to, or
 * they trigger a reload. Bookmark, hide and watched-document calls go to UserRepository as
 * completables gathered in one CompositeDisposable. loadData resets paging to page 0, and
 * loadNextPage appends the pages after it.
 */
package name.lifelines.app.fragments.main.presenter

import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView

import com.dornetia.app.models.FeedItem
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import com.squareup.picasso.Picasso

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
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.main.cellmodels.AdCellModel
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.fragments.main.cellmodels.CarouselCellModel
import name.lifelines.app.fragments.main.cellmodels.FeedCellModel
import name.lifelines.app.fragments.main.cellmodels.FeedGroupCellModel
import name.lifelines.app.fragments.main.cellmodels.HeaderCellModel
import name.lifelines.app.fragments.main.view.ResonantFragmentView
import name.lifelines.app.utils.DismissFeatureDialog
import name.lifelines.app.utils.HideFeedData
import name.lifelines.app.utils.HideResonantAdData
import name.lifelines.app.utils.ImagesPreloader
import name.lifelines.app.utils.MainPresenter
import name.lifelines.app.utils.RecycleViewTracker
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.UpdateBookmarkData
import name.lifelines.app.utils.UpdateFeeds
import name.lifelines.app.utils.UpdateGlobalFeeds
import name.lifelines.app.utils.UpdateReactions
import name.lifelines.app.utils.UpdateTheme
import name.lifelines.app.utils.error.ConnectionError

@InjectViewState
class ResonantFragmentPresenter @Inject constructor(
    private val feedRepository: FeedRepository,
    private val userRepository: UserRepository,
    private val bus: Bus,
    private val picasso: Picasso
) : MvpPresenter<ResonantFragmentView>(), MainPresenter {
    /**
     * Holds every request subscription; onDetach uses clear, which cancels them but keeps the
     * container usable for later requests.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Domain items received so far, used for duplicate logging and for bookmark and reaction
     * updates; it is emptied only when a page-0 load succeeds.
     */
    private val rawFeeds: MutableList<FeedItem> = mutableListOf<FeedItem>()
    /**
     * The flattened list the view is given; indexes here are what postTrackerEvent, hideFeed and
     * hideResonantAd work with, so removals change later positions.
     */
    private val feeds: MutableList<BaseCellModel> = mutableListOf<BaseCellModel>()
    /**
     * Zero-based page index: loadNextPage raises it before requesting and lowers it again on
     * failure, and createFeeds reads it to choose page-0 behaviour.
     */
    var page = 0

    @Inject
    lateinit var themeManager: ThemeManager

    var isRefreshing = false
    /**
     * Both flags must be set by their UpdateGlobalFeeds events before that handler reloads;
     * nothing shown resets them, so once both are true every later event reloads.
     */
    private var isCategoriesUpdated = false
    private var isGeoUpdated = false
    private var duplicates = 0
    var isAlertShown = false
    var storiesLoaded = false
    /**
     * Forwards only non-empty batches of watched ids to the repository.
     */
    private val tracker = RecycleViewTracker { watchedIds ->
        if (watchedIds.isNotEmpty()) {
            addWatchedDocuments(watchedIds)
        }
    }

    @Inject
    lateinit var imagesPreloader: ImagesPreloader

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        bus.register(this)
        startLoadData()
    }

    override fun attachView(view: ResonantFragmentView?) {
        super.attachView(view)
    }

    override fun detachView(view: ResonantFragmentView?) {
        super.detachView(view)
    }

    fun startTracking() {
        tracker.startTracking()
    }

    fun stopTracking() {
        tracker.stopTracking()
    }

    override fun addToBookmarks(feed: FeedCellModel) {
        // A missing documentId falls back to a random UUID, so a request is still sent.
        val completable = userRepository
            .addToBookmarks(feed.documentId ?: UUID.randomUUID())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = completable.subscribe({
            Log.d(TAG, "success adding")
        }, {
            viewState.showAddToBookmarkErrorDialog()
        })
        compositeDisposable.add(disposable)
    }

    fun addWatchedDocuments(documents: List<UUID>) {
        // There is no observeOn here, so both callbacks run on the io scheduler; they only log.
        val completable = userRepository
            .addWatchedDocuments(documents, true)
            .subscribeOn(Schedulers.io())
        val disposable = completable.subscribe({
            Log.d(TAG, "Added watched ${documents.joinToString(" ")}")
        }, {
            Log.d(TAG, "Error adding watched ${documents.joinToString(" ")}")
        })
        compositeDisposable.add(disposable)
    }

    override fun deleteFromBookmarks(feed: FeedCellModel) {
        val completable = userRepository
            .deleteFromBookmarks(feed.documentId ?: UUID.randomUUID())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = completable.subscribe({
            Log.d(TAG, "success deleting")
        }, {
            viewState.showDeleteBookmarkErrorDialog()
        })
        compositeDisposable.add(disposable)
    }

    override fun showAddToBookmarksErrorDialog() {
        viewState.showAddToBookmarkErrorDialog()
    }

    override fun showDeleteFromBookmarksErrorDialog() {
        viewState.showDeleteBookmarkErrorDialog()
    }

    fun isTrackerStarted(): Boolean {
        return tracker.isStarted
    }

    fun postTrackerEvent(visibleItems: List<Int>) {
        // Treats the last visible position as the highest one. Events whose last position lies
        // at or past feeds.size are dropped.
        if (feeds.size <= visibleItems.last()) return
        // Each visible position is mapped to its cell; only FeedCellModel ids are parsed into
        // UUIDs, and other cell types are skipped.
        val ids = visibleItems.map { feeds[it] }
            .mapNotNull { (it as? FeedCellModel)?.let { model -> UUID.fromString(model.id) } }
        // Each group cell contributes the ids of all its items, with null ids dropped, so a single
        // group can add several ids.
        val groupIds = visibleItems.map { feeds[it] }
            .mapNotNull { (it as? FeedGroupCellModel)?.feedGroupItems?.map { item -> item.id } }
            .flatten()
            .mapNotNull { it }
        if (ids.isNotEmpty() || groupIds.isNotEmpty()) {
            tracker.postEvent(ids + groupIds)
        }
    }

    fun hideDocument(documentId: UUID) {
        val completable = userRepository.addHiddenDocument(documentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = completable.subscribe({
            Log.d(TAG, "document hidden")
        }, {

        })
        compositeDisposable.add(disposable)
    }

    @Subscribe
    public fun hideFeed(feedData: HideFeedData) {
        // Removes the domain item and also records it as hidden via the repository, so the hide
        // persists beyond this list.
        val itemToRemove = rawFeeds.firstOrNull { it.id == feedData.feedId }
        if (itemToRemove != null) {
            rawFeeds.remove(itemToRemove)
            hideDocument(itemToRemove.id!!)
        }
        val modelsToRemove =
            feeds.firstOrNull { ((it as? FeedCellModel)?.documentId == feedData.feedId) }
        if (modelsToRemove != null) {
            val indexOfFeedToRemove = feeds.indexOf(modelsToRemove)
            // A feed lying between two headers would leave an empty date section, so the header
            // above it and the feed are removed together. For example, in [H, F, H] F is at 1, so
            // removing index 0 twice leaves [H].
            if (indexOfFeedToRemove > 0 && feeds.size > 2) {
                if (feeds[indexOfFeedToRemove - 1] is HeaderCellModel && feeds.getOrNull(indexOfFeedToRemove + 1) is HeaderCellModel) {
                    feeds.removeAt(indexOfFeedToRemove - 1)
                    feeds.removeAt(indexOfFeedToRemove - 1)
                } else {
                    feeds.removeAt(indexOfFeedToRemove)
                }
            } else {
                // Index 0, or a list of two or fewer cells, removes only the feed.
                feeds.removeAt(indexOfFeedToRemove)
            }
        }
    }

    @Subscribe
    public fun hideResonantAd(adData: HideResonantAdData) {
        adData.adIndex?.let { adIndex ->

            if (feeds.isNotEmpty() && (adIndex - 1) < feeds.size && (adIndex - 1) > 0 &&
                feeds[adIndex - 1] is AdCellModel
            ) {
                if (feeds.size > 2) {
                    if (feeds[adIndex - 2] is HeaderCellModel && feeds.getOrNull(adIndex) is HeaderCellModel) {
                        feeds.removeAt(adIndex - 2)
                        feeds.removeAt(adIndex - 2)
                    } else {
                        feeds.removeAt(adIndex - 1)
                    }
                } else {
                    feeds.removeAt(adIndex - 1)
                }
            }
        }
    }

    @Subscribe
    public fun updateBookmark(updateData: UpdateBookmarkData) {
        val itemToUpdate = rawFeeds.firstOrNull { it.id == updateData.feedId }
        if (itemToUpdate != null) {
            itemToUpdate.bookmark = updateData.bookmark
        }
        val modelsToUpdate =
            feeds.firstOrNull { ((it as? FeedCellModel)?.documentId == updateData.feedId) }
        if (modelsToUpdate != null) {
            val indexOfFeedToUpdate = feeds.indexOf(modelsToUpdate)
            // The cast holds because the match above only succeeds for a FeedCellModel.
            val feedToUpdate = modelsToUpdate as FeedCellModel
            feedToUpdate.apply {
                isBookmark = updateData.bookmark
                isBookmark = updateData.bookmark
            }
            // The view position is the feeds index plus one; an index of 3 is sent as 4.
            viewState.updateBookmark(indexOfFeedToUpdate + 1, updateData.bookmark)
        }
    }

    @Subscribe
    public fun updateReactions(updateReactions: UpdateReactions) {
        val itemToUpdate = rawFeeds.firstOrNull { it.id == updateReactions.feedId }
        if (itemToUpdate != null) {
            itemToUpdate.reactionCount = updateReactions.reactions
        }
        val modelsToUpdate =
            feeds.firstOrNull { ((it as? FeedCellModel)?.documentId == updateReactions.feedId) }
        if (modelsToUpdate != null) {
            // The index is found with the same predicate as the match above, so it points at that
            // same cell.
            val indexOfFeedToUpdate =
                feeds.indexOfFirst { ((it as? FeedCellModel)?.documentId == updateReactions.feedId) }
            val feedToUpdate = modelsToUpdate as FeedCellModel
            feedToUpdate.apply {
                reactionCount = updateReactions.reactions
                reactionCount = updateReactions.reactions
            }
            Log.i(TAG, "${indexOfFeedToUpdate + 1}")
            viewState.updateReactions(indexOfFeedToUpdate + 1, updateReactions.reactions)
        }
    }

    @Subscribe
    fun updateTheme(updateTheme: UpdateTheme) {
        viewState.updateTheme()
    }

    @Subscribe
    fun loadNewData(updateGlobalFeeds: UpdateGlobalFeeds) {
        // Reloading waits until both a GEO and a CATEGORY update have arrived, in either order.
        if (updateGlobalFeeds.tag == UpdateGlobalFeeds.GEO) {
            isGeoUpdated = true
        }
        if (updateGlobalFeeds.tag == UpdateGlobalFeeds.CATEGORY) {
            isCategoriesUpdated = true
        }
        if (isGeoUpdated && isCategoriesUpdated) {
            feeds.clear()
            viewState.showLoading()
            loadData()
        }
    }


    @Subscribe
    fun loadNewData(updateFeeds: UpdateFeeds) {
        // Unlike the global variant, this reloads at once without showing the loading state;
        // loadData clears feeds and restarts the tracker again anyway.
        feeds.clear()
        tracker.restartTracker()
        loadData()
    }

    fun loadNextPage() {
        // The page is raised before the request, so createFeeds sees a non-zero page and takes the
        // append path with no leading header.
        page++
        Log.d("REFRESHING_DEBUG", "Load page $page")
        val subscription = feedRepository.getGlobalFeeds(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ feedBlocks ->
                createFeeds(feedBlocks)
                isRefreshing = false
                isAlertShown = false

            }, { error ->
                isRefreshing = false
                // Rolling back lets a retry request the same page again.
                page--
                viewState.showConnectionErrorDialog(ConnectionError.getByException(error))
            })
        compositeDisposable.add(subscription)
    }

    /**
     * Resets paging and clears feeds before the request returns, while rawFeeds is kept until
     * success; on failure, feeds is empty but rawFeeds still holds the old items.
     */
    fun loadData() {
        page = 0
        Log.d("REFRESHING_DEBUG", "Load new data")
        isRefreshing = true
        feeds.clear()
        tracker.restartTracker()
        val subscription = feedRepository.getGlobalFeeds(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ feedBlocks ->
                isRefreshing = false
                // Cleared only after a response arrives, so duplicate checks compare only against
                // data from this load onward.
                rawFeeds.clear()
                createFeeds(feedBlocks)
                viewState.hideLoading()
                viewState.hideRefreshing()
            }, { error ->
                isRefreshing = false
                viewState.hideLoading()

                viewState.showConnectionErrorWindow(ConnectionError.getByException(error))

                viewState.hideRefreshing()
                error.message?.let { Log.d("ResonantFrPresenter", it) }
                error.printStackTrace()
            })
        compositeDisposable.add(subscription)
    }


    /**
     * Equals -1 when feeds is empty.
     */
    val lastIndex: Int
        get() = feeds.size - 1

    fun loadImage(url: String, imageView: ImageView, placeholder: Drawable?) =
        try {
            placeholder?.let {
                picasso
                    .load(url)
                    .placeholder(it)
                    .fit()
                    .centerCrop()
                    .into(imageView)
            } ?: run {
                picasso
                    .load(url)
                    .fit()
                    .centerCrop()
                    .into(imageView)
            }
            // Makes the try branch yield Unit like the catch branch, so the function's type is
            // Unit.
            Unit
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

    fun loadLogoImage(url: String, imageView: ImageView) =
        try {
            // Only a relative path is passed in; it is appended to a fixed content base path.
            picasso
                .load("https://content.example/files/$url")
                .fit()
                .centerCrop()
                .into(imageView)
            Unit
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

    /**
     * Walks the blocks in order and appends to feeds. A header is added before the first document
     * of page 0 and whenever a document's date differs from the last feed cell's date. An ad
     * follows every fourth content cell, counting feeds and groups together. If a carousel comes
     * next, that ad is deferred until after the carousel; for example, a fourth document followed
     * by a carousel gives F, F, F, F, carousel, ad.
     */
    private fun createFeeds(blocks: List<FeedBlock>) {
        var hasCarousel = false
        blocks.forEachIndexed { i, block ->
            when (block.type) {

                FeedBlockType.DOCUMENT -> {
                    block as FeedDocumentBlock
                    val feed = block.toFeedItem()
                    if (i == 0 && page == 0) {
                        feeds.add(HeaderCellModel(feed.localDate))
                    }
                    imagesPreloader.preloadFeedImages(feed)

                    val previousFeed: FeedCellModel? =
                        feeds.findLast { it is FeedCellModel } as? FeedCellModel
                    // previousFeed can come from an earlier page, so a date change at a page
                    // boundary also gets a header.
                    if (previousFeed != null && previousFeed.localDate != block.localDate) {
                        feeds.add(HeaderCellModel(feed.localDate))
                    }
                    // Duplicates matched by id or by title are only counted and logged; the feed
                    // is still added.
                    val duplicate = rawFeeds.firstOrNull { it.id == feed.id || it.title == feed.title }
                    if (duplicate != null) {
                        duplicates++
                        Log.d(
                            TAG,
                            "Contains duplicate page: $page | id: ${feed.id} | total: $duplicates"
                        )
                    }
                    rawFeeds.add(feed)
                    feeds.add(FeedCellModel(feed))
                    // The count covers all of feeds, including earlier pages, so the every-fourth
                    // spacing carries across pages.
                    if (feeds.count { it is FeedCellModel || it is FeedGroupCellModel } % 4 == 0) {
                        // A carousel follows: the ad is added after it instead
                        if (blocks.getOrNull(i + 1)?.type == FeedBlockType.CAROUSEL) {
                            hasCarousel = true;
                        } else {
                            feeds.add(AdCellModel())
                        }
                    }
                }

                FeedBlockType.CAROUSEL -> {
                    block as CarouselBlock
                    imagesPreloader.preloadFeedImages(block.documents)
                    feeds.add(CarouselCellModel(block.title, block.documents))
                    if (hasCarousel) {
                        hasCarousel = false
                        feeds.add(AdCellModel())
                    }
                }

                FeedBlockType.GROUP -> {
                    block as FeedGroup
                    // A null group title throws here, which ends the subscription in its error
                    // callback.
                    feeds.add(FeedGroupCellModel(requireNotNull(block.title), block.feeds.filterNotNull()))
                    // Groups share the same spacing, but their ad is never deferred for a
                    // carousel.
                    if (feeds.count { it is FeedGroupCellModel || it is FeedCellModel } % 4 == 0) {
                        feeds.add(AdCellModel())
                    }
                }

            }
        }
        // Both branches pass the whole accumulated list; page 0 goes through showNextFeed and
        // later pages go through showFeed.
        if (page == 0) {
            viewState.showFeeds()
            viewState.showNextFeed(feeds)
            viewState.showRoundDate()
            viewState.hideConnectionErrorWindow()

        } else {
            viewState.showFeeds()
            viewState.showFeed(feeds)
            viewState.showRoundDate()
            viewState.hideConnectionErrorWindow()
        }
    }

    fun onDetach() {
        // Cancels pending requests only; bus events still arrive until onDestroy.
        compositeDisposable.clear()
    }

    override fun onDestroy() {
        // Unregisters before super so that no bus event reaches a destroyed presenter.
        bus.unregister(this)
        super.onDestroy()
    }

    private fun isPreviousFeedSameLocalDate(
        previousFeedItem: FeedItem,
        feedItem: FeedItem
    ): Boolean {
        return previousFeedItem.localDate == feedItem.localDate
    }

    private fun startLoadData() {
        // Shows the loader and hides the list before the first load, which onFirstViewAttach
        // starts once the bus is registered.
        viewState.showLoading()
        viewState.hideFeeds()
        loadData()
    }

    @Subscribe
    public fun featureDialogDismiss(dismiss: DismissFeatureDialog) {
        viewState.featureDialogDismiss()
    }

    companion object {
        const val TAG = "ResonantPresenter"
    }

}
