/*
 * Supplies the rows of one home-screen widget's list from feed items loaded through a view model.
 * onCreate must run first because it assigns the lateinit preferences, disposable container and
 * view model that every later call uses. Each onDataSetChanged starts loadFeeds, which shows a
 * loading indicator, fetches items asynchronously and replaces the shared list. About 200 ms later
 * it hides the indicator, raises refreshFromDataLoad and notifies the list view. The
 * onDataSetChanged that this notification triggers consumes the flag and returns, so getCount and
 * getViewAt then read the new list without starting another load.
 */
package name.lifelines.app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.dornetia.app.models.WidgetFeedItem
import com.squareup.picasso.Picasso
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import name.lifelines.app.R
import name.lifelines.app.utils.StrokeCircleTransform
import name.lifelines.app.utils.Utils
import name.lifelines.app.widget.model.WidgetFeedListViewModel
import name.lifelines.app.widget.utils.WidgetPreferences

class WidgetFeedRemoteViewsFactory(
    private val context: Context,
    intent: Intent
) : RemoteViewsService.RemoteViewsFactory {

    companion object {
        private const val TAG = "WidgetFeedRemoteViewsFactory"
    }

    /**
     * Shared between the load callback and the row getters; every read and write is wrapped in
     * synchronized(data) so a size check and the read that follows see the same contents.
     */
    private var data: MutableList<WidgetFeedItem> = Collections.synchronizedList(ArrayList())
    /**
     * Falls back to INVALID_APPWIDGET_ID when the intent lacks the extra, and isValidWidget then
     * rejects every load for this factory.
     */
    private val appWidgetId: Int = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    private lateinit var widgetPreferences: WidgetPreferences
    private lateinit var compositeDisposable: CompositeDisposable
    private lateinit var viewModel: WidgetFeedListViewModel
    private var isDark = false
    /**
     * True while a load is in flight; loadFeeds claims it with compareAndSet and releases it on
     * each exit path, including early returns.
     */
    private val dataLoadingLatch = AtomicBoolean(false)
    /**
     * Raised just before notifyAppWidgetViewDataChanged so the onDataSetChanged it causes is
     * skipped instead of starting a reload loop; error paths clear it so the next system call
     * still loads.
     */
    private val refreshFromDataLoad = AtomicBoolean(false) // Track when we're refreshing from our data load
    private val loadingScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    lateinit var picasso: Picasso

    override fun onCreate() {
        Log.d(TAG, "onCreate() called for widget $appWidgetId")
        picasso = Picasso.get()
        compositeDisposable = CompositeDisposable()
        
        // These lateinit fields are only assigned here, so loadFeeds and the row methods depend on
        // onCreate having run.
        val widgetFeedListEntryPoint = EntryPointAccessors.fromApplication(context, WidgetFeedListEntryPoint::class.java)
        widgetPreferences = WidgetPreferences(context, appWidgetId)
        viewModel = widgetFeedListEntryPoint.viewModel()
        viewModel.setAppWidgetId(appWidgetId)
        viewModel.hasPersonalFeedsLocations()

        isDark = widgetPreferences.isDark
        
        Log.d(TAG, "RemoteViewsFactory onCreate complete, waiting for onDataSetChanged()")
    }

    fun loadFeeds() {
        // Only one caller can switch false to true; a second call during a load returns without
        // fetching again.
        if (!dataLoadingLatch.compareAndSet(false, true)) {
            Log.d(TAG, "Data loading already in progress, skipping")
            return
        }

        val widgetManager = AppWidgetManager.getInstance(context)
        if (!isValidWidget(widgetManager, appWidgetId)) {
            Log.w(TAG, "Widget $appWidgetId no longer exists, cancelling data load")
            // The latch must be released on this early exit, or no later load could ever start.
            dataLoadingLatch.set(false)
            return
        }

        // Re-read on each load so a theme change in the widget settings is picked up.
        isDark = widgetPreferences.isDark
        Log.d(TAG, "Loading feeds for widget $appWidgetId, theme: $isDark")

        try {
            // A failure to show the indicator is only logged and the load still proceeds.
            LifeLinesWidgetProvider.triggerLoadingView(context, appWidgetId, widgetPreferences.widgetState, true)
            Log.d(TAG, "Loading indicator shown")
        } catch (e: Exception) {
            Log.e(TAG, "Error showing loading indicator", e)
        }
        
        viewModel.loadDataAsync { items ->
            Log.d(TAG, "Data loaded: ${items.size} items")

            val wm = AppWidgetManager.getInstance(context)
            // The widget can be removed while the request is running, so validity is checked again
            // before touching the list.
            if (!isValidWidget(wm, appWidgetId)) {
                Log.w(TAG, "Widget $appWidgetId no longer exists, ignoring loaded data")
                dataLoadingLatch.set(false)
                return@loadDataAsync
            }
            
            try {
                synchronized(data) {
                    // Clear and refill happen under one lock so readers never see a half-replaced
                    // list; an empty result leaves the list empty and the widget shows no rows.
                    data.clear()
                    if (items.isNotEmpty()) {
                        data.addAll(items)
                        Log.d(TAG, "Added ${items.size} items to widget data")
                    } else {
                        Log.w(TAG, "No data received from API")
                    }
                }
            
                Log.d(TAG, "Widget data updated, ${items.size} items available")

                // The notification is delayed 200 ms and runs on the main thread, after the list
                // has already been filled.
                val disposable = Completable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe({
                        try {
                            LifeLinesWidgetProvider.triggerLoadingView(context, appWidgetId, widgetPreferences.widgetState, false)
                            Log.d(TAG, "Loading indicator hidden")

                            // Set flag to indicate this is our data refresh, not a system one
                            refreshFromDataLoad.set(true)

                            val wm2 = AppWidgetManager.getInstance(context)
                            if (isValidWidget(wm2, appWidgetId)) {
                                // Dark and light layouts use different list ids, so the id
                                // matching the current theme is notified.
                                val viewId = if (widgetPreferences.isDark) R.id.lv_widget_feed_dark else R.id.lv_widget_feed
                                wm2.notifyAppWidgetViewDataChanged(appWidgetId, viewId)
                                Log.d(TAG, "Final widget refresh triggered - items should now be visible")
                            } else {
                                Log.w(TAG, "Widget $appWidgetId is invalid, skipping final refresh notification")
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, "Error in final widget refresh", e)
                            refreshFromDataLoad.set(false)
                        }
                    }, { error ->
                        Log.e(TAG, "Error in refresh timer", error)
                        refreshFromDataLoad.set(false)
                    })
                // Kept so onDestroy disposes a timer that has not fired yet.
                compositeDisposable.add(disposable)

                Log.d(TAG, "Widget data updated successfully")
            } catch (e: Exception) {
                Log.e(TAG, "Error updating widget data", e)
                // Hides the indicator so the widget does not stay in its loading state after a
                // failure.
                try {
                    LifeLinesWidgetProvider.triggerLoadingView(context, appWidgetId, widgetPreferences.widgetState, false)
                    Log.d(TAG, "Loading indicator hidden due to error")
                } catch (hideException: Exception) {
                    Log.e(TAG, "Error hiding loading indicator after error", hideException)
                }
            } finally {
                // Released once the timer is scheduled, before it fires and before the
                // notification goes out.
                dataLoadingLatch.set(false)
            }
        }
    }

    /**
     * Called when the collection view needs to reload.
     * Starts an asynchronous data load unless the call was caused by our own refresh.
     */
    override fun onDataSetChanged() {
        Log.d(TAG, "onDataSetChanged called for widget $appWidgetId")
        
        // Check if this call is from our own data refresh
        if (refreshFromDataLoad.compareAndSet(true, false)) {
            // This is our own data refresh, skip the reload
            Log.d(TAG, "Skipping onDataSetChanged - triggered by our own data refresh")
            return
        }
        
        loadFeeds()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        loadingScope.cancel()
    }

    override fun getCount(): Int {
        synchronized(data) {
            return data.size
        }
    }

    // Uses the themed item layout as the loading view
    override fun getLoadingView(): RemoteViews? {
        val isWidgetDark = widgetPreferences.isDark
        Log.d(TAG, "Loading View theme " + isWidgetDark)
        return RemoteViews(
            context.packageName,
            if (isWidgetDark) R.layout.widget_feed_item_dark else R.layout.widget_feed_item
        )
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(i: Int): Long {
        // The id equals the position, so row 3 reports id 3.
        return i.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getViewAt(i: Int): RemoteViews {
        val isWidgetDark = widgetPreferences.isDark
        Log.d(TAG, "Row at $i theme $isWidgetDark")

        val views = RemoteViews(
            context.packageName,
            if (isWidgetDark) R.layout.widget_feed_item_dark else R.layout.widget_feed_item
        )
        val item: WidgetFeedItem
        synchronized(data) {
            // The bounds check and the read share one lock; a stale position after the list shrank
            // gets the empty themed row.
            if (data.isNotEmpty() && i >= 0 && i < data.size) {
                item = data[i]
            } else {
                Log.w(TAG, "Invalid index $i for data size ${data.size}")
                return views
            }
        }

        val fillInIntent = Intent()
        // setOnClickFillInIntent merges this action and the widget id and documentId extras into
        // the list's pending intent template when the row is tapped.
        fillInIntent.action = "com.dornetia.app.widget.utils.constants.FeedItemClick"
        fillInIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        val documentId = item.id.toString()
        fillInIntent.putExtra("documentId", documentId)

        views.setTextViewText(R.id.item_title, item.title)
        views.setOnClickFillInIntent(R.id.item_container, fillInIntent)
        
        // Handle logo loading
        val logoUrl = item.source.logoUrl
        // A null, empty or vector logo URL, as decided by Utils.isImageUrlVector, clears the image
        // instead of loading it.
        if (logoUrl == null || logoUrl.isEmpty() || Utils.isImageUrlVector(logoUrl)) {
            views.setImageViewBitmap(R.id.item_logo, null)
        } else {
            try {
                // Picasso's get() blocks this call until the image is loaded and transformed, here
                // with a light grey colour and width 1.0f.
                val logoBitmap = picasso
                    .load("https://media.example/files/" + item.source.logoUrl)
                    .transform(StrokeCircleTransform(Color.parseColor("#E6E6E6"), 1.0f))
                    .get()
                views.setImageViewBitmap(R.id.item_logo, logoBitmap)
            } catch (e: Exception) {
                Log.d(TAG, "Error https://media.example/files/" + item.source.logoUrl)
                views.setImageViewBitmap(R.id.item_logo, null)
            }
        }


        return views
    }

    /**
     * Helper method to check if a widget ID is valid and the widget still exists
     */
    private fun isValidWidget(widgetManager: AppWidgetManager, widgetId: Int): Boolean {
        // The sentinel id is rejected without asking the manager.
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            return false
        }

        // A thrown exception is treated the same as a deleted widget.
        return try {
            // Try to get AppWidgetInfo for this ID.
            // If the widget was deleted, this will return null.
            widgetManager.getAppWidgetInfo(widgetId) != null
        } catch (e: Exception) {
            // Safe fallback.
            Log.w(TAG, "Error checking widget validity: ${e.message}")
            false
        }
    }

}
