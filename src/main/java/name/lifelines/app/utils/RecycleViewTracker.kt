/*
 * Reports feed ids that are present in two consecutive postEvent snapshots, passing each id to
 * onSuccess only once until restartTracker clears the record. startTracking must run before
 * postEvent, because publishSubject is lateinit. After stopTracking, posted lists reach no
 * subscriber. restartTracker does nothing unless tracking is running.
 */
package name.lifelines.app.utils

import android.util.Log

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.UUID

class RecycleViewTracker(private val onSuccess: Consumer<List<UUID>>?) {
    private val TAG = RecycleViewTracker::class.java.name

    var isStarted = false
        private set

    /**
     * Ids already passed to onSuccess. Only restartTracker clears this set.
     */
    private var viewedFeeds: MutableSet<UUID> = HashSet()

    /** rx subject that stores any changes to the selected feed ids */
    private lateinit var publishSubject: Subject<List<UUID>>

    private var disposable: Disposable? = null

    fun restartTracker() {
        if (isStarted == true) {
            stopTracking()
            viewedFeeds.clear()
            startTracking()
        }
    }

    fun startTracking() {
        Log.d("Tracker", "Start Tracking")

        isStarted = true
        // A new subject is made on each start so that a restart also resets the previous-snapshot
        // state held by the subscriber.
        publishSubject = PublishSubject.create()

        disposable = (publishSubject).subscribe(
            object : Consumer<List<UUID>> {
                var prevIds: List<UUID>? = null

                override fun accept(nextIds: List<UUID>) {
                    // The first snapshot only becomes the baseline. Example: with prev [a, b] and
                    // next [b, c], b is the only id seen twice, and it is reported if it has not
                    // been reported before.
                    prevIds?.let { ids ->
                        val visibleIds = nextIds.filter { ids.contains(it) }

                        val newIds = visibleIds.filter { !viewedFeeds.contains(it) }

                        if (newIds.isNotEmpty()) {
                            viewedFeeds.addAll(newIds)
                            onSuccess?.accept(newIds)
                        }
                    }

                    prevIds = nextIds
                }
            }
        ) {
            // Errors are only logged. The subscription ends after any error.
            Log.d("Tracker", "Error tracking")
        }
    }

    fun stopTracking() {
        Log.d("Tracker", "Stop Tracking")

        disposable?.dispose()

        isStarted = false
    }

    /**
     * Throws an uninitialized-property error if startTracking has never run.
     */
    fun postEvent(visibleFeedsIds: List<UUID>) {
        /** post new visibilty changes to the rx subject */
        publishSubject.onNext(visibleFeedsIds)
    }
}
