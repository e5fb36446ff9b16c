/*
 * Builds the RemoteViews for one home-screen widget from a WidgetState, without applying them.
 * render picks the light or dark layout, shows or hides the location label, and highlights one of
 * three tabs. It then sets themed, optionally transparent backgrounds, attaches the feed list to
 * WidgetFeedService and wires each control to a PendingIntent. Tab and location clicks broadcast
 * to LifeLinesWidgetProvider under distinct actions, and the settings icon opens
 * AppWidgetDialogActivity. Per-widget intents carry the widget id both as an extra and as the
 * request code, so several widgets keep separate intents.
 */
package name.lifelines.app.widget.renderer

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import com.dornetia.app.models.DocumentLocation

import javax.inject.Inject

import name.lifelines.app.R
import name.lifelines.app.widget.LifeLinesWidgetProvider
import name.lifelines.app.widget.WidgetFeedService
import name.lifelines.app.widget.model.WidgetState
import name.lifelines.app.widget.settings.ui.AppWidgetDialogActivity
import name.lifelines.app.widget.utils.IntentUtils

/**
 * Holds only the injected Context, used for the package name and for building intents, and keeps
 * no state between render calls.
 */
class BaseWidgetRenderer @Inject constructor(
    private val context: Context
) : WidgetRenderer {

    /**
     * Starts from a new RemoteViews on every call, so every property the widget needs must be set
     * again here each time.
     */
    override fun render(widgetState: WidgetState, scrollToTheTop: Boolean?): RemoteViews {
        Log.d("WidgetRenderer", "Theme is ${widgetState.isDark}")

        val views = RemoteViews(
            context.packageName,
            if (widgetState.isDark) R.layout.widget_dark else R.layout.widget
        )

        val isPersonalConfigured = widgetState.isPersonalConfigured

        // A null or empty location name removes the label, so the location tab is absent rather
        // than shown blank.
        if (!widgetState.location.name.isNullOrEmpty()) {
            showLocationTextView(views, widgetState.location)
        } else {
            hideLocationTextView(views)
        }

        when {
            // Checked in order, so the location tab wins and personal counts only when configured.
            // For example, isLocationSelected=true with isPersonalSelected=true highlights
            // location, and isPersonalSelected=true with isPersonalConfigured=false falls through
            // to global news.
            widgetState.isLocationSelected -> setLocationActive(views, widgetState.isDark)
            widgetState.isPersonalSelected && isPersonalConfigured -> setPersonalNewsActive(views, widgetState.isDark)
            else -> setGlobalNewsActive(views, widgetState.isDark)
        }

        // The personal tab is removed from the layout when it is not configured, which matches the
        // rule above that keeps it from being highlighted then.
        if (isPersonalConfigured) {
            views.setViewVisibility(R.id.tv_personal, View.VISIBLE)
        } else {
            views.setViewVisibility(R.id.tv_personal, View.GONE)
        }

        if (widgetState.scrollToTheTop) {
        }

        // Handle opacity
        if (widgetState.opacity) {
            // Opacity and theme together choose one of four drawable sets, each applied to the
            // same four containers; opacity=true with isDark=false picks the plain transparent
            // set.
            if (widgetState.isDark) {
                views.setInt(R.id.loading_view, "setBackgroundResource", R.drawable.app_widget_loading_view_dark_transparent)
                views.setInt(R.id.widget_menu_bar, "setBackgroundResource", R.drawable.widget_menu_bar_dark_transparent)
                views.setInt(R.id.widget_container, "setBackgroundResource", R.drawable.app_widget_background_dark_transparent)
                views.setInt(R.id.widget_bar, "setBackgroundResource", R.drawable.widget_bar_dark_transparent)
            } else {
                views.setInt(R.id.loading_view, "setBackgroundResource", R.drawable.app_widget_loading_view_transparent)
                views.setInt(R.id.widget_menu_bar, "setBackgroundResource", R.drawable.widget_menu_bar_transparent)
                views.setInt(R.id.widget_container, "setBackgroundResource", R.drawable.app_widget_background_transparent)
                views.setInt(R.id.widget_bar, "setBackgroundResource", R.drawable.widget_bar_transparent)
            }
        } else {
            if (widgetState.isDark) {
                views.setInt(R.id.loading_view, "setBackgroundResource", R.drawable.app_widget_loading_view_dark)
                views.setInt(R.id.widget_menu_bar, "setBackgroundResource", R.drawable.widget_menu_bar_dark)
                views.setInt(R.id.widget_container, "setBackgroundResource", R.drawable.app_widget_background_dark)
                views.setInt(R.id.widget_bar, "setBackgroundResource", R.drawable.widget_bar_dark)
            } else {
                views.setInt(R.id.loading_view, "setBackgroundResource", R.drawable.app_widget_loading_view)
                views.setInt(R.id.widget_menu_bar, "setBackgroundResource", R.drawable.widget_menu_bar)
                views.setInt(R.id.widget_container, "setBackgroundResource", R.drawable.app_widget_background)
                views.setInt(R.id.widget_bar, "setBackgroundResource", R.drawable.widget_bar)
            }
        }

        // Set up feed adapter
        val widgetServiceIntent = getWidgetServiceIntent(widgetState.widgetId)
        // The two layouts name their lists differently, so the adapter must target the id that
        // exists in the chosen layout.
        val feedListViewId = if (widgetState.isDark) R.id.lv_widget_feed_dark else R.id.lv_widget_feed

        try {
            // Binds the list to WidgetFeedService; the click template set next must use the same
            // view id for list item clicks to reach the provider.
            views.setRemoteAdapter(feedListViewId, widgetServiceIntent)
            views.setPendingIntentTemplate(feedListViewId, getOnFeedItemClickPendingIntent())

        } catch (e: Exception) {
            Log.e("BaseWidgetRenderer", "Error setting remote adapter for ${if (widgetState.isDark) "dark" else "light"} theme", e)
            // Fallback: try with regular feed view if dark view fails
            if (widgetState.isDark) {
                try {
                    views.setRemoteAdapter(R.id.lv_widget_feed, widgetServiceIntent)
                    views.setPendingIntentTemplate(R.id.lv_widget_feed, getOnFeedItemClickPendingIntent())
                } catch (fallbackError: Exception) {
                    Log.e("BaseWidgetRenderer", "Fallback adapter setting also failed", fallbackError)
                }
            }
        }

        // Controls
        views.setOnClickPendingIntent(R.id.tv_global_news, getOnGlobalNewsClickPendingIntent(widgetState.widgetId))
        views.setOnClickPendingIntent(R.id.tv_personal, getOnPersonalClickPendingIntent(widgetState.widgetId))
        // The settings icon starts an activity directly, whereas the tab and location clicks are
        // broadcasts.
        views.setOnClickPendingIntent(R.id.iv_settings, getSelectCityActivityPendingIntent(widgetState.widgetId))
        views.setOnClickPendingIntent(R.id.tv_selected_location, getOnCityClickPendingIntent(widgetState.widgetId))


        return views
    }

    private fun showLocationTextView(views: RemoteViews, location: DocumentLocation) {
        views.setTextViewText(R.id.tv_selected_location, location.name)
        views.setViewVisibility(R.id.tv_selected_location, View.VISIBLE)
    }

    private fun hideLocationTextView(views: RemoteViews) {
        views.setViewVisibility(R.id.tv_selected_location, View.GONE)
    }

    /**
     * Selected and unselected styles differ in both text colour and background drawable, each with
     * a light and a dark variant.
     */
    private fun setUnselected(views: RemoteViews, resource: Int, isDark: Boolean) {
        views.setTextColor(resource, Color.parseColor(if (isDark) "#DDDDDD" else "#605AA0"))
        views.setInt(resource, "setBackgroundResource", if (isDark) R.drawable.widget_unselected_button_dark else R.drawable.widget_unselected_button)
    }

    private fun setSelected(views: RemoteViews, resource: Int, isDark: Boolean) {
        views.setTextColor(resource, if (isDark) Color.parseColor("#A39ED1") else Color.WHITE)
        views.setInt(resource, "setBackgroundResource", if (isDark) R.drawable.widget_selected_button_dark else R.drawable.widget_selected_button)
    }

    /**
     * Each tab helper unselects the other two before selecting its own, so all three tabs get an
     * explicit style and exactly one shows as selected.
     */
    private fun setLocationActive(views: RemoteViews, isDark: Boolean) {
        setUnselected(views, R.id.tv_global_news, isDark)
        setUnselected(views, R.id.tv_personal, isDark)
        setSelected(views, R.id.tv_selected_location, isDark)
    }

    private fun setGlobalNewsActive(views: RemoteViews, isDark: Boolean) {
        setUnselected(views, R.id.tv_personal, isDark)
        setUnselected(views, R.id.tv_selected_location, isDark)
        setSelected(views, R.id.tv_global_news, isDark)
    }

    private fun setPersonalNewsActive(views: RemoteViews, isDark: Boolean) {
        setUnselected(views, R.id.tv_global_news, isDark)
        setUnselected(views, R.id.tv_selected_location, isDark)
        setSelected(views, R.id.tv_personal, isDark)
    }


    /**
     * The widget id travels in the standard app widget extra on the service intent, and in its data:
     * the service keeps one list per distinct intent, and extras alone do not tell intents apart.
     */
    private fun getWidgetServiceIntent(appWidgetId: Int): Intent {
        return Intent(context, WidgetFeedService::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // toUri serialises the intent including the extra added just before it, so the data
            // differs per widget id; setting the data before putExtra would give every widget the
            // same data.
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        }
    }



    /**
     * One template is shared by all widgets with request code 0; FLAG_MUTABLE lets each list
     * item's fill-in intent add its own extras on click.
     */
    private fun getOnFeedItemClickPendingIntent(): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, LifeLinesWidgetProvider::class.java).setAction("com.dornetia.app.widget.utils.constants.FeedItemClick"),
            PendingIntent.FLAG_MUTABLE
        )
    }


    /**
     * PendingIntent.getActivity launches outside any existing activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is added to the intent.
     */
    private fun getSelectCityActivityPendingIntent(appWidgetId: Int): PendingIntent {
        return PendingIntent.getActivity(
            context, appWidgetId, Intent(context, AppWidgetDialogActivity::class.java)
                .setAction("com.dornetia.app.widget.utils.constants.LocationSelect")
                .putExtra(EXTRA_APPWIDGET_ID, appWidgetId)
                .addFlags(FLAG_ACTIVITY_NEW_TASK),
            IntentUtils.PENDING_INTENT_FLAGS
        )
    }


    /**
     * The widget id is the request code, since extras do not tell one PendingIntent from another.
     */
    private fun getOnCityClickPendingIntent(appWidgetId: Int): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            appWidgetId,
            Intent(context, LifeLinesWidgetProvider::class.java).setAction("com.dornetia.app.widget.utils.constants.LocationClick")
                .putExtra(EXTRA_APPWIDGET_ID, appWidgetId),
            IntentUtils.PENDING_INTENT_FLAGS
        )
    }

    /**
     * Shares its request code with the other per-widget broadcasts; the distinct action keeps this
     * PendingIntent from matching the location or global one.
     */
    private fun getOnPersonalClickPendingIntent(appWidgetId: Int): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            appWidgetId,
            Intent(context, LifeLinesWidgetProvider::class.java).setAction("com.dornetia.app.widget.utils.constants.PersonalNewsClick")
                .putExtra(EXTRA_APPWIDGET_ID, appWidgetId),
            IntentUtils.PENDING_INTENT_FLAGS
        )
    }


    /**
     * Differs from the personal tab only in its action, so the receiver can tell which tab was
     * tapped from the action alone.
     */
    private fun getOnGlobalNewsClickPendingIntent(appWidgetId: Int): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            appWidgetId,
            Intent(context, LifeLinesWidgetProvider::class.java)
                .setAction("com.dornetia.app.widget.utils.constants.GlobalNewsClick")
                .putExtra(EXTRA_APPWIDGET_ID, appWidgetId),
            IntentUtils.PENDING_INTENT_FLAGS
        )
    }
}
