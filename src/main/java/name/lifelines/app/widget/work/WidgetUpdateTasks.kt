package name.lifelines.app.widget.work

import java.util.concurrent.TimeUnit

interface WidgetUpdateTasks {
    /**
     * Use this function to simple update the widget's feed at a single point in time.
     */
    fun scheduleUpdate(initialDelay: Long = 900000, initialDelayTimeUnit: TimeUnit = TimeUnit.MILLISECONDS)
    /**
     * Use this function to periodically update the widget's feed
     * Default period: 15 minutes
     */
    fun schedulePeriodicUpdate(initialDelay: Long = 900000, initialDelayTimeUnit: TimeUnit = TimeUnit.MILLISECONDS, repeatInterval: Long = 900000, repeatIntervalTimeUnit: TimeUnit = TimeUnit.MILLISECONDS)

    fun cancelPeriodicUpdate()
}
