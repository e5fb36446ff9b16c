/*
 * Background job that asks every placed LifeLinesWidgetProvider widget to refresh its feed. doWork
 * broadcasts one UPDATE_FEED_ACTION intent per widget id, addressed explicitly to the provider
 * class with the id as EXTRA_APPWIDGET_ID, then reports success. The companion tags are the names
 * the scheduler uses to enqueue and cancel this work.
 */
package name.lifelines.app.widget.work

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import name.lifelines.app.widget.LifeLinesWidgetProvider
import name.lifelines.app.widget.utils.Constants

class WidgetUpdateFeedWorker(
    val context: Context,
    val params: WorkerParameters,
) : Worker(context, params) {

    override fun doWork(): Result {
        sendUpdateIntent()
        return Result.success()
    }

    private fun sendUpdateIntent(): Result {
        Log.d(TAG, "Updating widget")
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Only ids bound to this provider are returned; with no widgets placed the loop sends
        // nothing and the work still succeeds.
        val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, LifeLinesWidgetProvider::class.java))

        for (appWidgetId in ids) {
            Intent(context, LifeLinesWidgetProvider::class.java).also { intent ->
                intent.action = Constants.UPDATE_FEED_ACTION
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.sendBroadcast(intent)
            }
        }
        return Result.success()
    }

    companion object {
        const val SINGLE_WORK_TAG = "name.lifelines.app.widget.work.SINGLE_WIDGET_UPDATE"
        const val PERIODIC_WORK_TAG = "name.lifelines.app.widget.work.PERIODIC_WIDGET_UPDATE"

        private const val TAG = "WidgetUpdateFeedWorker"
    }
}
