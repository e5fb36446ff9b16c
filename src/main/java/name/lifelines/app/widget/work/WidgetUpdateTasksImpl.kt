/*
 * Schedules WidgetUpdateFeedWorker through WorkManager, either once or repeatedly, and both kinds
 * wait until the device has a network connection. Each kind is enqueued as unique work named by
 * its worker tag, so calling a schedule method again swaps out the earlier request instead of
 * adding a second one; cancelPeriodicUpdate stops only the repeating kind.
 */
package name.lifelines.app.widget.work

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class WidgetUpdateTasksImpl @Inject constructor(
    private val workManager: WorkManager
): WidgetUpdateTasks {
    override fun scheduleUpdate(initialDelay: Long, initialDelayTimeUnit: TimeUnit) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val updateWidgetWorker = OneTimeWorkRequestBuilder<WidgetUpdateFeedWorker>()
            .setInitialDelay(initialDelay,initialDelayTimeUnit)
            .setConstraints(constraints)
            .addTag(WidgetUpdateFeedWorker.SINGLE_WORK_TAG)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 30000,TimeUnit.MILLISECONDS)
            .build()

        // REPLACE cancels a pending one-time update and restarts the delay; with the interface
        // default of 900000 ms, repeated calls keep pushing the update 15 minutes out.
        workManager.enqueueUniqueWork(WidgetUpdateFeedWorker.SINGLE_WORK_TAG, ExistingWorkPolicy.REPLACE, updateWidgetWorker)
    }

    override fun schedulePeriodicUpdate(initialDelay: Long, initialDelayTimeUnit: TimeUnit, repeatInterval: Long, repeatIntervalTimeUnit: TimeUnit) {
        /**
         * Setting minimum flex duration to 20 seconds.
         */
        val flexDuration = 20000L

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // The 20000 ms flex asks WorkManager to run each period's work within its last 20 seconds,
        // as far as WorkManager's own lower limits allow.
        val updateWidgetWorker = PeriodicWorkRequest.Builder(WidgetUpdateFeedWorker::class.java, repeatInterval, repeatIntervalTimeUnit, flexDuration, TimeUnit.MILLISECONDS)
            .setInitialDelay(initialDelay,initialDelayTimeUnit)
            .setConstraints(constraints)
            .addTag(WidgetUpdateFeedWorker.PERIODIC_WORK_TAG)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 30000,TimeUnit.MILLISECONDS)
            .build()
        // REPLACE drops the running periodic chain, so the new initial delay and interval take
        // effect from this call.
        workManager.enqueueUniquePeriodicWork(WidgetUpdateFeedWorker.PERIODIC_WORK_TAG,
            ExistingPeriodicWorkPolicy.REPLACE, updateWidgetWorker)
    }

    override fun cancelPeriodicUpdate() {
        // Matches by tag, so the one-time update under SINGLE_WORK_TAG stays scheduled.
        workManager.cancelAllWorkByTag(WidgetUpdateFeedWorker.PERIODIC_WORK_TAG)
    }
}
