/*
 * Routes widget broadcasts by action string to handlers that store the chosen tab in per-widget
 * preferences, show a loading view, and redraw the feed and then the layout through WidgetUpdater.
 * Every path starts in onReceive, which drops any intent without a valid widget id. Tab handlers
 * write their flags before reading widgetState, so the state they pass on is read after the new
 * selection is stored. Feed item clicks log an analytics event and then launch MainActivity with
 * the document id.
 */
package name.lifelines.app.widget.broadcast

import android.app.ActivityOptions
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent

import io.appmetrica.analytics.AppMetrica

import javax.inject.Inject
import javax.inject.Singleton

import name.lifelines.app.MainActivity
import name.lifelines.app.widget.LifeLinesWidgetProvider
import name.lifelines.app.widget.WidgetUpdater
import name.lifelines.app.widget.utils.WidgetPreferencesFactory

/**
 * A single shared instance whose only fields are the two injected collaborators; it keeps no
 * per-broadcast state of its own.
 */
@Singleton
class WidgetBroadcastHandler @Inject constructor(
    val widgetPreferencesFactory: WidgetPreferencesFactory,
    val widgetUpdater: WidgetUpdater,
) : BroadcastHandler {

    companion object {
        private const val TAG = "WidgetBroadcastHandler"
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Missing extras give null and a missing key gives INVALID_APPWIDGET_ID. Either one ends
        // handling, so FeedItemClick also needs a valid id even though it never reads it.
        val appWidgetId = intent.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        ).takeIf { it != AppWidgetManager.INVALID_APPWIDGET_ID } ?: return

        Log.d(TAG, "ACTION RECEIVED ${intent.action}")
        when (intent.action) {
            "com.dornetia.app.widget.utils.constants.UpdateWidget" -> updateWidget(context, appWidgetId)
            "com.dornetia.app.widget.utils.constants.PersonalNewsClick" -> onPersonalNewsClick(context, appWidgetId)
            "com.dornetia.app.widget.utils.constants.GlobalNewsClick" -> onGlobalNewsClick(context, appWidgetId)
            "com.dornetia.app.widget.utils.constants.LocationClick" -> onLocationClick(context, appWidgetId)
            "com.dornetia.app.widget.utils.constants.LocationChanged" -> onLocationClick(context, appWidgetId) // re-use logic
            "com.dornetia.app.widget.utils.constants.FeedItemClick" -> onFeedItemClick(context, intent)
            "com.dornetia.app.widget.utils.constants.UpdateFeed" -> updateFeed(context, appWidgetId)
            else -> Log.d(TAG, "NO ACTION PROVIDED FOR ${intent.action}")
        }
    }

    /**
     * Location tab: location on, personal off. The two flags encode three tabs, and both false
     * means global, as onGlobalNewsClick sets them.
     */
    private fun onLocationClick(context: Context, appWidgetId: Int) {
        val widgetPreferences = widgetPreferencesFactory.create(appWidgetId)
        widgetPreferences.isLocationSelected = true
        widgetPreferences.isPersonalSelected = false
        // copy gives a new state with isLoading set; this line writes nothing back to the
        // preferences.
        val widgetState = widgetPreferences.widgetState.copy(isLoading = true)
        // The loading view goes up first, then the feed and then the whole widget are redrawn, all
        // from the same state value.
        LifeLinesWidgetProvider.triggerLoadingView(context, appWidgetId, widgetState, true)
        widgetUpdater.updateAppWidgetFeed(widgetState)
        widgetUpdater.updateAppWidget(widgetState)
    }

    /**
     * Refreshes without changing the tab. Unlike the click handlers, it passes widgetState as read
     * and does not force isLoading.
     */
    private fun updateWidget(context: Context, appWidgetId: Int) {
        val widgetPreferences = widgetPreferencesFactory.create(appWidgetId)
        val widgetState = widgetPreferences.widgetState
        LifeLinesWidgetProvider.triggerLoadingView(context, appWidgetId, widgetState, true)
        widgetUpdater.updateAppWidgetFeed(widgetState)
        widgetUpdater.updateAppWidget(widgetState)
    }

    private fun onGlobalNewsClick(context: Context, appWidgetId: Int) {
        val widgetPreferences = widgetPreferencesFactory.create(appWidgetId)
        widgetPreferences.isLocationSelected = false
        widgetPreferences.isPersonalSelected = false
        val widgetState = widgetPreferences.widgetState.copy(isLoading = true)
        LifeLinesWidgetProvider.triggerLoadingView(context, appWidgetId, widgetState, true)
        widgetUpdater.updateAppWidgetFeed(widgetState)
        widgetUpdater.updateAppWidget(widgetState)
    }

    private fun onPersonalNewsClick(context: Context, appWidgetId: Int) {
        val widgetPreferences = widgetPreferencesFactory.create(appWidgetId)
        widgetPreferences.isLocationSelected = false
        // Personal tab: the reverse of onLocationClick's flags.
        widgetPreferences.isPersonalSelected = true
        val widgetState = widgetPreferences.widgetState.copy(isLoading = true)
        LifeLinesWidgetProvider.triggerLoadingView(context, appWidgetId, widgetState, true)
        widgetUpdater.updateAppWidgetFeed(widgetState)
        widgetUpdater.updateAppWidget(widgetState)
    }

    /**
     * Redraws only the feed and leaves the rest of the widget layout as it is.
     */
    private fun updateFeed(context: Context, appWidgetId: Int) {
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            val widgetPreferences = widgetPreferencesFactory.create(appWidgetId)
            val state = widgetPreferences.widgetState
            LifeLinesWidgetProvider.triggerLoadingView(context, appWidgetId, state, true)
            widgetUpdater.updateAppWidgetFeed(state)
        }
    }

    /**
     * The document id is read as a String extra; when it is absent, nothing is logged or launched.
     */
    private fun onFeedItemClick(context: Context, intent: Intent) {
        val documentId = intent.extras?.get("documentId") as String?

        if (documentId != null) {
            // The same event name and "document" key are sent to both AppMetrica and Firebase
            // Analytics.
            val metric = hashMapOf<String, Any>()
            metric["document"] = documentId
            AppMetrica.reportEvent("widget_open_news", metric)
            FirebaseAnalytics.getInstance(context).logEvent("widget_open_news") {
                param("document", documentId)
            }

            // This intent carries the document id and the launch action. NEW_TASK together with
            // CLEAR_TASK starts MainActivity in a fresh task, replacing any task that already
            // exists.
            val newIntent = Intent(context, MainActivity::class.java).apply {
                putExtra("documentId", documentId)
                this.action = "com.dornetia.app.widget.utils.constants.LaunchFromWidget"
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            val options = ActivityOptions.makeBasic()

            // Allow the pending intent to start an activity from the background by setting the mode to MODE_BACKGROUND_ACTIVITY_START_ALLOWED.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                options.setPendingIntentCreatorBackgroundActivityStartMode(
                    ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
                )
            }

            // A plain MainActivity launch with no extras, started directly before the pending
            // intent below is sent.
            val tempIntent = Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(tempIntent)

            // With request code 0 and FLAG_UPDATE_CURRENT, every click reuses one PendingIntent
            // and overwrites its extras, so the newest documentId is delivered. FLAG_IMMUTABLE
            // stops senders from changing the intent.
            val pending = PendingIntent.getActivity(
                context,
                0,
                newIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                options.toBundle()
            )
            // The options bundle was attached when the PendingIntent was created; send() starts
            // MainActivity with newIntent.
            pending.send()
        }
    }
}
