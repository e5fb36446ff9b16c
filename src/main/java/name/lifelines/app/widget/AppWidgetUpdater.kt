/*
 * Pushes a widget's rendered layout to the home screen and tells its feed list to reload, first
 * checking each time that the widget id is still bound. Both updateAppWidget overloads end in the
 * same render-then-update path; the one without a manager fetches it from the context.
 * updateAppWidgetFeed signals only the list that matches isDark, and retries with the light list
 * when the dark one fails.
 */
package name.lifelines.app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.Log
import android.widget.RemoteViews

import javax.inject.Inject

import name.lifelines.app.R
import name.lifelines.app.widget.model.WidgetState
import name.lifelines.app.widget.renderer.WidgetRenderer

class AppWidgetUpdater @Inject constructor(
    private val context: Context,
    private val widgetRenderer: WidgetRenderer
) : WidgetUpdater {

    override fun updateAppWidget(appwidgetManager: AppWidgetManager?, widgetState: WidgetState) {
        // A null manager falls back to the shared instance for this context.
        val widgetManager = appwidgetManager ?: AppWidgetManager.getInstance(context)

        if (!widgetManager.isValidWidget(widgetState.widgetId)) {
            Log.w(TAG, "Widget ${widgetState.widgetId} does not exist or is invalid, skipping update")
            return
        }

        // Renders a complete layout, so updateAppWidget replaces everything the widget showed
        // before.
        val remoteViews = widgetRenderer.render(widgetState, widgetState.scrollToTheTop)
        widgetManager.updateAppWidget(widgetState.widgetId, remoteViews)
    }

    override fun updateAppWidget(widgetState: WidgetState) {
        val widgetManager = AppWidgetManager.getInstance(context)
        Log.d(TAG, "Widget theme ${if (widgetState.isDark) "Dark" else "Light"}")
        updateAppWidget(widgetManager, widgetState)
    }

    override fun updateAppWidgetFeed(widgetState: WidgetState) {
        val widgetManager = AppWidgetManager.getInstance(context)
        Log.d(TAG, "Triggering feed data refresh for widget ${widgetState.widgetId}")

        if (!widgetManager.isValidWidget(widgetState.widgetId)) {
            Log.w(TAG, "Widget ${widgetState.widgetId} does not exist or is invalid, skipping notification")
            return
        }

        // The dark and light layouts hold their list under different ids, so the notified id
        // follows isDark.
        val listViewId = if (widgetState.isDark) R.id.lv_widget_feed_dark else R.id.lv_widget_feed
        
        try {
            widgetManager.notifyAppWidgetViewDataChanged(widgetState.widgetId, listViewId)
            Log.d(TAG, "Data change notification sent for ${if (widgetState.isDark) "dark" else "light"} theme")
        } catch (e: Exception) {
            Log.e(TAG, "Error notifying view data changed for ${if (widgetState.isDark) "dark" else "light"} theme", e)
            // Only a dark-theme failure gets a retry, against the light list id; a light-theme
            // failure is just logged.
            if (widgetState.isDark) {
                try {
                    widgetManager.notifyAppWidgetViewDataChanged(widgetState.widgetId, R.id.lv_widget_feed)
                    Log.d(TAG, "Fallback notification sent for light theme")
                } catch (e2: Exception) {
                    Log.e(TAG, "Fallback notification also failed", e2)
                }
            }
        }
    }

    private fun AppWidgetManager.isValidWidget(widgetId: Int): Boolean {
        // An id is valid when it isn't the framework's invalid marker and the manager still
        // returns provider info for it; an exception while asking counts as invalid rather than
        // propagating.
        return widgetId != AppWidgetManager.INVALID_APPWIDGET_ID &&
                try {
                    getAppWidgetInfo(widgetId) != null
                } catch (e: Exception) {
                    Log.w(TAG, "Error checking widget validity: ${e.message}")
                    false
                }
    }


    companion object {
        private const val TAG = "Widget Updater"
    }

}
