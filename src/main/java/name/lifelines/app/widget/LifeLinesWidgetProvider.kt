/*
 * Receives the system's widget lifecycle broadcasts and turns them into per-widget work: each
 * update renders the stored state, overlays a loading indicator and asks the feed list to reload.
 * Per-widget settings come from widgetPreferencesFactory keyed by widget id. A resize rewrites
 * them when it changes how many feed rows fit, and deleting the widget clears them. Companion
 * helpers send the feed-update broadcast to one or all instances and toggle the loading overlay
 * through a partial update.
 */
package name.lifelines.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

import dagger.hilt.android.AndroidEntryPoint

import io.appmetrica.analytics.AppMetrica

import javax.inject.Inject

import name.lifelines.app.R
import name.lifelines.app.widget.broadcast.WidgetBroadcastHandler
import name.lifelines.app.widget.model.WidgetState
import name.lifelines.app.widget.renderer.WidgetRenderer
import name.lifelines.app.widget.utils.Constants
import name.lifelines.app.widget.utils.WidgetPreferencesFactory
import name.lifelines.app.widget.work.WidgetUpdateTasks

@AndroidEntryPoint(AppWidgetProvider::class)
class LifeLinesWidgetProvider : Hilt_LifeLinesWidgetProvider() {

    @Inject lateinit var broadcastHandler: WidgetBroadcastHandler
    @Inject lateinit var widgetPreferencesFactory: WidgetPreferencesFactory
    @Inject lateinit var widgetStateRenderer: WidgetRenderer
    @Inject lateinit var widgetUpdateTasks: WidgetUpdateTasks
    @Inject lateinit var widgetUpdater: WidgetUpdater

    /**
     * Every intent goes first to the base class, which dispatches the standard widget actions to
     * the callbacks below, and then to broadcastHandler, so custom actions such as the feed-update
     * one reach it too.
     */
    override fun onReceive(context: Context, intent: Intent) {
        Log.d(TAG, "Action received ${intent.action}")
        super.onReceive(context, intent)
        broadcastHandler.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        Log.d(TAG, "Widget OnUpdate event triggered for ${appWidgetIds.size} widgets")
        // Order matters for each widget: the full layout is pushed first, the loading overlay is
        // then applied on top as a partial update, and finally the list is told its data changed.
        for (appWidgetId in appWidgetIds) {
            val preferences = widgetPreferencesFactory.create(appWidgetId)
            val widgetState = preferences.widgetState
            widgetUpdater.updateAppWidget(appWidgetManager, widgetState)
            triggerLoadingView(context, appWidgetId, widgetState, true)
            widgetUpdater.updateAppWidgetFeed(widgetState)
        }
    }

    /**
     * The framework calls this when the first instance of this provider is placed, so the periodic
     * update job is scheduled once for all instances.
     */
    override fun onEnabled(context: Context) {
        Log.d(TAG, "Widget enabled")
        super.onEnabled(context)
        AppMetrica.reportEvent("widget_add")
        FirebaseAnalytics.getInstance(context).logEvent("widget_add", ParametersBuilder().bundle)
        widgetUpdateTasks.schedulePeriodicUpdate()
    }

    /**
     * This is called after the last instance is removed, so the shared periodic job is cancelled
     * only when no widget is left.
     */
    override fun onDisabled(context: Context) {
        Log.d(TAG, "Widget disabled")
        super.onDisabled(context)
        AppMetrica.reportEvent("widget_remove")
        FirebaseAnalytics.getInstance(context).logEvent("widget_remove", ParametersBuilder().bundle)
        widgetUpdateTasks.cancelPeriodicUpdate()
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        Log.d(TAG, "Widget options changed")
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)

        val preferences = widgetPreferencesFactory.create(appWidgetId)
        val currentSize = preferences.feedSize
        val newFeedSize = appWidgetId.getOnSizeChangedFeedSize(context)
        
        // The preference is written and a broadcast sent only when the row count actually changes,
        // so option changes that keep the same fit do no work.
        if (currentSize != newFeedSize) {
            preferences.feedSize = newFeedSize
            context.triggerWidgetUpdate(appWidgetId)
        }
    }

    private fun Int.getOnSizeChangedFeedSize(context: Context): Int {
        // Worked example: a max height of 418 gives (418 - 58) / 36 = 10 rows, and integer
        // division drops partial rows, so 453 also gives 10. A missing option reads as 0 and
        // yields -1, which the clamp lifts to the minimum.
        val widgetHeight = getMaxHeight(context, this)
        // Rows that fit below the header, but never fewer than 10
        val calculatedFeedSize = (widgetHeight - 58)/36
        return if (calculatedFeedSize < Constants.MINIMUM_FEED_SIZE) Constants.MINIMUM_FEED_SIZE else calculatedFeedSize
    }

    private fun getMinHeight(context: Context, widgetId: Int): Int {
        return AppWidgetManager.getInstance(context)
            .getAppWidgetOptions(widgetId)
            .getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
    }

    private fun getMaxHeight(context: Context, widgetId: Int): Int {
        return AppWidgetManager.getInstance(context)
            .getAppWidgetOptions(widgetId)
            .getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        Log.d(TAG, "Widget deleted")
        super.onDeleted(context, appWidgetIds)

        // The stored preferences of each deleted widget are cleared; a null id array clears
        // nothing.
        appWidgetIds?.forEach { widgetId ->
            widgetPreferencesFactory.create(widgetId).clear()
        }
    }

    companion object {
        private const val TAG = "LifeLinesWidgetProvider"

        /**
         * Sends one feed-update broadcast for each currently placed instance of this provider,
         * each carrying its widget id; with no instances nothing is sent.
         */
        fun sendUpdateBroadcast(context: Context): Unit = with(context) {
            val componentName = ComponentName(this, LifeLinesWidgetProvider::class.java)
            val ids = AppWidgetManager.getInstance(this)
                .getAppWidgetIds(componentName)

            ids.forEach { widgetId ->
                val intent = Intent(this, LifeLinesWidgetProvider::class.java).apply {
                    action = "com.dornetia.app.widget.utils.constants.UpdateFeed"
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                sendBroadcast(intent)
            }
        }

        /**
         * This is the same broadcast as sendUpdateBroadcast, sent for a single widget id, which
         * the resize handling above uses after changing the feed size.
         */
        fun Context.triggerWidgetUpdate(appWidgetId: Int) {
            Intent(this, LifeLinesWidgetProvider::class.java).apply {
                action = "com.dornetia.app.widget.utils.constants.UpdateFeed"
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }.also {
                sendBroadcast(it)
            }
        }

        fun triggerLoadingView(
            context: Context,
            appWidgetId: Int,
            widgetState: WidgetState,
            isVisible: Boolean
        ): Unit = with(context) {
            // Any failure, including in the partial update, is logged and swallowed here instead
            // of escaping to the caller.
            try {
                Log.d(TAG, "Loading View triggered - visible: $isVisible, theme: ${widgetState.isDark}")

                val widgetManager = AppWidgetManager.getInstance(this)

                if (!widgetManager.isValidWidget(appWidgetId)) {
                    Log.w(TAG, "Widget $appWidgetId does not exist or is invalid, skipping loading view update")
                    return
                }

                // A layout is needed to build RemoteViews, but partiallyUpdateAppWidget applies
                // only the visibility changes set below and leaves the rest of the widget as it
                // was last fully updated.
                val widgetLayout = if (widgetState.isDark) R.layout.widget_dark else R.layout.widget
                val views = RemoteViews(packageName, widgetLayout)

                // Loading and list visibility are always opposite: true shows the overlay and
                // hides this theme's list, and false does the reverse.
                views.setViewVisibility(R.id.loading_view, if (isVisible) View.VISIBLE else View.GONE)

                val targetListViewId = if (widgetState.isDark) R.id.lv_widget_feed_dark else R.id.lv_widget_feed

                views.setViewVisibility(targetListViewId, if (isVisible) View.GONE else View.VISIBLE)

                widgetManager.partiallyUpdateAppWidget(appWidgetId, views)

                Log.d(TAG, "Widget loading state updated - loading: $isVisible")
            } catch (e: Exception) {
                Log.e(TAG, "Error triggering loading view", e)
            }
        }

        /**
         * Uses the same rule as the updater's check: the invalid id marker, an id with no provider
         * info, or an exception during lookup all count as invalid.
         */
        private fun AppWidgetManager.isValidWidget(widgetId: Int): Boolean {
            return widgetId != AppWidgetManager.INVALID_APPWIDGET_ID &&
                    try {
                        getAppWidgetInfo(widgetId) != null
                    } catch (e: Exception) {
                        Log.w(TAG, "Error checking widget validity: ${e.message}")
                        false
                    }
        }
    }
}
