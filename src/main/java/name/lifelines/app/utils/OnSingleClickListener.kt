package name.lifelines.app.utils

import android.os.SystemClock
import android.view.View

/**
 *
 * OnClickListener for throttling click so view cannot be clicked continuously within
 * MIN_CLICK_INTERVAL
 */
abstract class OnSingleClickListener : View.OnClickListener
{

    /**
     * Holds last click time, do not mess with this
     */
    private var mLastClickTime: Long = 0

    override fun onClick(v: View) {
        // Uptime is monotonic, so wall-clock changes cannot unblock or block clicks.
        val currentClickTime = SystemClock.uptimeMillis()
        val elapsedTime = currentClickTime - mLastClickTime
        // Updated even for dropped clicks. Taps at 0, 400 and 800 ms handle only the first, since
        // each gap is 400.
        mLastClickTime = currentClickTime

        if (elapsedTime <= MIN_CLICK_INTERVAL) return

        onSingleClick(v)
    }

    /**
     * Called for clicks that are not throttled
     *
     * @param v view clicked
     */
    abstract fun onSingleClick(v: View)

    companion object {
        /**
         * Minimal interval between handled clicks, in milliseconds
         */
        private const val MIN_CLICK_INTERVAL: Long = 600
    }
}
