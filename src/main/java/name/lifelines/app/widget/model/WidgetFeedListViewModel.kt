/*
 * Fetches the list of items a home-screen widget shows and hands it to a callback. Each widget's
 * preferences pick the personal, location or general feed. The blocking methods wait for the first
 * result on the calling thread. The Async methods subscribe instead and keep their subscriptions
 * in compositeDisposable, so dispose cancels any that are still pending. Three in-memory lists
 * hold the last non-empty result of each feed kind and are handed out when a fetch returns nothing
 * or fails. setAppWidgetId must run before any load or hasPersonalFeedsLocations, because those
 * read the lateinit widgetPreferences.
 */
package name.lifelines.app.widget.model

import android.util.Log
import com.dornetia.app.models.FeedResponse
import com.dornetia.app.models.WidgetFeedItem
import com.dornetia.app.models.WidgetResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import name.lifelines.app.domain.repository.FeedRepository
import name.lifelines.app.domain.repository.UserPersonalFeedRepository
import name.lifelines.app.domain.repository.WidgetRepository
import name.lifelines.app.widget.WidgetUpdater
import name.lifelines.app.widget.utils.WidgetPreferences
import name.lifelines.app.widget.utils.WidgetPreferencesFactory

class WidgetFeedListViewModel @Inject constructor(
    private val widgetRepository: WidgetRepository,
    private val personalRepository: UserPersonalFeedRepository,
    private val feedRepository: FeedRepository,
    private val widgetPreferencesFactory: WidgetPreferencesFactory,
    private val widgetUpdater: WidgetUpdater
) {
    private lateinit var widgetState: WidgetState
    /**
     * Assigned only in setAppWidgetId; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var widgetPreferences: WidgetPreferences
    /**
     * Stays -1 until setAppWidgetId is called.
     */
    private var appWidgetId: Int = -1

    /**
     * Personal feed items already mapped to WidgetFeedItem. Each list is replaced only when a
     * fetch of its kind returns at least one item. Callers sometimes receive these list objects
     * themselves, so a later refresh changes what they hold.
     */
    private val personalFeeds = mutableListOf<WidgetFeedItem>()
    /**
     * Cache for requests made with a location id.
     */
    private val locationFeeds = mutableListOf<WidgetFeedItem>()
    /**
     * Cache for requests made without a location id.
     */
    private val feeds = mutableListOf<WidgetFeedItem>()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Chooses the source by precedence. If both the personal and location flags are set, the
     * personal feed wins.
     */
    fun loadData(completable: (List<WidgetFeedItem>) -> Unit) {
        Log.d(TAG, "Getting data")
        if (widgetPreferences.isPersonalSelected) {
            getPersonalFeeds(widgetPreferences.feedSize, completable)
        } else if (widgetPreferences.isLocationSelected) {
            // Passing a non-null id also routes the result into locationFeeds rather than feeds.
            getWidgetFeeds(widgetPreferences.feedSize, widgetPreferences.location.id, completable)
        } else {
            getWidgetFeeds(widgetPreferences.feedSize, null, completable)
        }
    }

    fun loadDataAsync(completable: (List<WidgetFeedItem>) -> Unit) {
        Log.d(TAG, "Getting data async")
        if (widgetPreferences.isPersonalSelected) {
            getPersonalFeedsAsync(widgetPreferences.feedSize, completable)
        } else if (widgetPreferences.isLocationSelected) {
            getWidgetFeedsAsync(widgetPreferences.feedSize, widgetPreferences.location.id, completable)
        } else {
            getWidgetFeedsAsync(widgetPreferences.feedSize, null, completable)
        }
    }

    /**
     * Blocks the caller until the fetch, including its retries, finishes. The callback runs on the
     * calling thread before this method returns.
     */
    fun getWidgetFeeds(
        feedSize: Int,
        locationId: Int? = null,
        completable: (List<WidgetFeedItem>) -> Unit
    ) {
        // The retry schedule zips each error with 1..4. Errors 1 to 3 wait 2, 4 and 6 seconds and
        // then resubscribe, and the 4th error is passed on. That gives at most four attempts with
        // 12 seconds of waiting before onErrorReturn turns the failure into an empty response.
        val observable = widgetRepository.getFeed(locationId, feedSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen { errors ->
                errors.zipWith(Observable.range(1, 4)) { n, i -> Pair(n, i) }
                    .flatMap { (e, i) ->
                        Log.d(TAG, "Retry hit $i ${e.message ?: "Unknown"}")
                        if (i < 4) {
                            return@flatMap Observable.timer((i * 2).toLong(), TimeUnit.SECONDS)
                        }

                        return@flatMap Observable.error<Long>(e)
                    }
            }
            .doOnError { e -> Log.d(TAG, e.message ?: "Unknown error") }
            .onErrorReturn { WidgetResponse().apply { items = emptyList() } }

        // Because onErrorReturn absorbs the final error, a failed network call ends up here as an
        // empty item list rather than an exception.
        val widgetFeed = observable.blockingFirst()

        widgetFeed.items?.let { items ->
            if (items.isNotEmpty()) {
                // Cache fresh data
                if (locationId != null) {
                    // Clearing before adding replaces the cache instead of appending to it, so its
                    // size follows the latest response.
                    locationFeeds.clear()
                    locationFeeds.addAll(items)
                } else {
                    feeds.clear()
                    feeds.addAll(items)
                }
                
                completable(items)
                // Returning here skips the cache fallback below, because fresh items were just
                // delivered.
                return
            }
        }
        
        // Only use cache if network returned empty/null
        completable(if (locationId != null) locationFeeds else feeds)
    }

    /**
     * Blocking like getWidgetFeeds, but the callback always gets the personalFeeds list object,
     * whether or not this call refreshed it.
     */
    fun getPersonalFeeds(
        feedSize: Int,
        completable: (List<WidgetFeedItem>) -> Unit
    ) {
        // Always requests the first page (offset 0). The retry schedule matches getWidgetFeeds: up
        // to four attempts with 2, 4 and 6 second waits.
        val observable = feedRepository.getPersonalFeeds(0, feedSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen { errors ->
                errors.zipWith(Observable.range(1, 4)) { n, i -> Pair(n, i) }
                    .flatMap { (e, i) ->
                        Log.d(TAG, "Retry hit $i ${e.message ?: "Unknown"}")
                        if (i < 4) {
                            return@flatMap Observable.timer((i * 2).toLong(), TimeUnit.SECONDS)
                        }

                        return@flatMap Observable.error<Long>(e)
                    }
            }
            .doOnError { e -> Log.d(TAG, e.message ?: "Unknown error") }
            .onErrorReturn { FeedResponse() }

        val feedResponse = observable.blockingFirst()

        feedResponse.items?.let { items ->
            if (items.isNotEmpty()) {
                // Cache fresh data
                val widgetFeedItems = items.map {
                    // Only id, source, title and url are copied into each widget item.
                    WidgetFeedItem()
                        .id(it.id)
                        .source(it.source)
                        .title(it.title)
                        .url(it.url)
                }
                
                personalFeeds.clear()
                personalFeeds.addAll(widgetFeedItems)
            }
        }
        
        // Always hand over the cached list, refreshed above when new items arrived
        completable(personalFeeds)
    }

    /**
     * Marks personal feeds as configured when at least one source exists, and redraws the widget
     * when that changes, since the personal tab is shown from the flag. Errors are ignored and
     * leave the flag as it was.
     */
    fun hasPersonalFeedsLocations() {
        val observable = personalRepository.getSources().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // This subscription is not added to compositeDisposable, so dispose does not cancel it.
        // The empty error lambda keeps the flag unchanged when the request fails.
        observable.subscribe({ t ->
            if (widgetPreferences.isPersonalFeedsConfigured == t.isEmpty()) {
                // The equality check above holds only when the stored flag contradicts the result.
                // For example, flag true with no sources sets it false, and flag false with
                // sources sets it true. A matching flag triggers no write and no redraw.
                widgetPreferences.isPersonalFeedsConfigured = !t.isEmpty()
                // The redraw uses the state stored in the preferences, not the widgetState field.
                widgetUpdater.updateAppWidget(widgetPreferences.widgetState)
            }
        }) { }
    }

    fun setWidgetState(widgetState: WidgetState) {
        this.widgetState = widgetState
    }

    /**
     * Returns at once and delivers the list on the main thread later. It retries less than the
     * blocking version.
     */
    fun getWidgetFeedsAsync(
        feedSize: Int,
        locationId: Int? = null,
        completable: (List<WidgetFeedItem>) -> Unit
    ) {
        Log.d(TAG, "Starting async widget feeds load, feedSize: $feedSize, locationId: $locationId")
        
        val observable = widgetRepository.getFeed(locationId, feedSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen { errors ->
                errors.zipWith(Observable.range(1, 3)) { n, i -> Pair(n, i) }
                    .flatMap { (e, i) ->
                        Log.d(TAG, "Async retry hit $i ${e.message ?: "Unknown"}")
                        // With range 1..3, errors 1 and 2 wait 1 and 2 seconds and the 3rd error
                        // is passed on. That gives at most three attempts with 3 seconds of
                        // waiting.
                        if (i < 3) {
                            Observable.timer(i.toLong(), TimeUnit.SECONDS)
                        } else {
                            Observable.error(e)
                        }
                    }
            }
            .doOnError { e -> Log.e(TAG, "Async error: ${e.message ?: "Unknown error"}") }
            .onErrorReturn { 
                Log.w(TAG, "Network failed, returning empty response")
                WidgetResponse().apply { items = emptyList() }
            }

        // Tracking the subscription lets dispose cancel it, and then the callback is never
        // invoked.
        compositeDisposable.add(
            observable.subscribe(
                { response ->
                    val items = response.items
                    Log.d(TAG, "Received ${items?.size ?: 0} items from network")
                    
                    if (items != null && items.isNotEmpty()) {
                        // Cache the fresh data
                        if (locationId != null) {
                            // The location request and the unfiltered request keep separate
                            // caches, so one never overwrites the other.
                            locationFeeds.clear()
                            locationFeeds.addAll(items)
                        } else {
                            feeds.clear()
                            feeds.addAll(items)
                        }
                        // Fresh items go to the callback as the response list, not the cache list.
                        completable(items)
                    } else {
                        // Don't cache empty data - use existing cache instead
                        val cachedData = if (locationId != null) locationFeeds else feeds
                        Log.d(TAG, "No new items, returning ${cachedData.size} cached items")
                        // If nothing has been cached yet, this delivers an empty list.
                        completable(cachedData)
                    }
                },
                { error ->
                    Log.e(TAG, "Final error in widget feeds async: ${error.message}")
                    // The error path serves the cache matching the request kind, just as the
                    // empty-response path does.
                    val cachedData = if (locationId != null) locationFeeds else feeds
                    Log.d(TAG, "Returning ${cachedData.size} cached items due to error")
                    completable(cachedData)
                }
            )
        )
    }

    /**
     * Async counterpart of getPersonalFeeds, using the three-attempt schedule of
     * getWidgetFeedsAsync.
     */
    fun getPersonalFeedsAsync(
        feedSize: Int,
        completable: (List<WidgetFeedItem>) -> Unit
    ) {
        Log.d(TAG, "Starting async personal feeds load, feedSize: $feedSize")
        
        // Same first-page request as the blocking version.
        val observable = feedRepository.getPersonalFeeds(0, feedSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen { errors ->
                errors.zipWith(Observable.range(1, 3)) { n, i -> Pair(n, i) }
                    .flatMap { (e, i) ->
                        Log.d(TAG, "Async personal feeds retry hit $i ${e.message ?: "Unknown"}")
                        // Waits 1 second after the first error and 2 seconds after the second. The
                        // 3rd error reaches onErrorReturn.
                        if (i < 3) {
                            Observable.timer(i.toLong(), TimeUnit.SECONDS)
                        } else {
                            Observable.error(e)
                        }
                    }
            }
            .doOnError { e -> Log.e(TAG, "Async personal feeds error: ${e.message ?: "Unknown error"}") }
            .onErrorReturn {
                Log.w(TAG, "Personal feeds network failed, returning empty response")
                FeedResponse()
            }

        compositeDisposable.add(
            observable.subscribe(
                { response ->
                    val items = response.items
                    Log.d(TAG, "Received ${items?.size ?: 0} personal feed items")
                    
                    if (items != null && items.isNotEmpty()) {
                        // Cache the fresh data
                        val widgetFeedItems = items.map {
                            WidgetFeedItem()
                                .id(it.id)
                                .source(it.source)
                                .title(it.title)
                                .url(it.url)
                        }
                        
                        personalFeeds.clear()
                        personalFeeds.addAll(widgetFeedItems)
                        // Here the callback gets the newly mapped list, a separate object from the
                        // personalFeeds cache it was copied into.
                        completable(widgetFeedItems)
                    } else {
                        // Don't cache empty data - use existing cache instead
                        Log.d(TAG, "No new personal items, returning ${personalFeeds.size} cached items")
                        // Unlike the branch above, this hands over the live cache list itself.
                        completable(personalFeeds)
                    }
                },
                { error ->
                    Log.e(TAG, "Final error in personal feeds async: ${error.message}")
                    Log.d(TAG, "Returning ${personalFeeds.size} cached personal items due to error")
                    completable(personalFeeds)
                }
            )
        )
    }

    /**
     * Cancels pending async loads. After this, any later async load on this instance is disposed
     * as soon as it is added and never calls back. The blocking loads are unaffected.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }

    fun setAppWidgetId(appWidgetId: Int) {
        this.appWidgetId = appWidgetId
        // Creating the preferences here ties every later load to this widget's settings, so a new
        // id switches the source and page size for the next load.
        this.widgetPreferences = widgetPreferencesFactory.create(appWidgetId)
    }

    companion object {
        /**
         * The fully qualified class name, used as the log tag.
         */
        val TAG: String = WidgetFeedListViewModel::class.java.name
    }
}
