/*
 * Opens the keyRate document by its link, waits for its content, and taps the AI button once it
 * shows. It then waits for the command wheel to have items and laid-out rows, and taps the wheel's
 * centre with synthetic touch events. One test expects a streamed answer longer than 20
 * characters. The other stops the server first and expects the error view, then checks that the
 * retry label's colour differs from its button's fill and expects the error again after a retry.
 * screen, tap, waitUntil and server come from FeedJobs and its bases.
 */
package name.lifelines.app.fragments.ai

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import name.lifelines.app.R
import name.lifelines.app.fragments.ai.ui.AiFeedFragment
import name.lifelines.app.fragments.details.ui.FeedDetailsFragment
import name.lifelines.app.fragments.main.FeedJobs
import name.lifelines.app.fragments.main_feed_details.ui.FragmentMainFeedDetails
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The AI screen of a document (feed jobs 21, 33): the command wheel, a streamed answer, a failed run. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AiScreenTest : FeedJobs() {
    private val keyRate = "def5bd76-370f-52fe-a30b-c5f535abd725"

    private fun openAi(): AiFeedFragment {
        openDocument(keyRate)
        val page = screen<FeedDetailsFragment>()
        // The AI button is looked for only after the document content has loaded.
        check(waitUntil { page.documentContent != null })
        val button = screen<FragmentMainFeedDetails>().requireView().findViewById<View>(R.id.ai_btn)
        check(waitUntil { button.visibility == View.VISIBLE }) { "the AI button did not show" }
        tap(button)
        val ai = screen<AiFeedFragment>()
        val wheel = ai.requireView().findViewById<RecyclerView>(R.id.wheel_recycler)
        // Both counts are required: the adapter can have items before any row is laid out, and the
        // tap needs a row at the centre.
        check(waitUntil { (wheel.adapter?.itemCount ?: 0) > 0 && wheel.childCount > 0 }) { "the commands did not load" }
        return ai
    }

    /** A tap on the command at the wheel's centre. */
    private fun tapCentre(wheel: RecyclerView) {
        // The centre in the wheel's own coordinates, which dispatchTouchEvent on the view expects.
        val x = wheel.width / 2f
        val y = wheel.height / 2f
        val t = SystemClock.uptimeMillis()
        // DOWN and UP at the same point, 50 ms apart, read as a tap rather than a drag or a long
        // press.
        MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0).also { wheel.dispatchTouchEvent(it) }
        MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0).also { wheel.dispatchTouchEvent(it) }
    }

    @Test
    fun runningTheCentredCommandStreamsItsAnswer() {
        val ai = openAi()
        val wheel = ai.requireView().findViewById<RecyclerView>(R.id.wheel_recycler)
        tapCentre(wheel)
        val answer = ai.requireView().findViewById<TextView>(R.id.ai_answer)
        // The answer fills in parts, so the wait is for more than 20 characters, with 20 seconds
        // allowed.
        assertTrue(waitUntil(20_000) { answer.isShown && answer.text.length > 20 })
    }

    @Test
    fun aFailedRunShowsTheErrorAndRetryRunsItAgain() {
        val ai = openAi()
        val wheel = ai.requireView().findViewById<RecyclerView>(R.id.wheel_recycler)
        // The server is stopped after the wheel has loaded, so only the command's run fails.
        server.stop()
        tapCentre(wheel)
        val error = ai.requireView().findViewById<View>(R.id.error_view)
        assertTrue(waitUntil { error.visibility == View.VISIBLE })
        // The retry label stands out from its button.
        val retry = ai.requireView().findViewById<TextView>(R.id.error_btn)
        // Takes the first layer of the ripple background, its current state drawable and that
        // drawable's default fill colour; the casts throw if the background is built another way.
        val fill = ((retry.background as RippleDrawable).getDrawable(0).current as GradientDrawable).color!!.defaultColor
        assertNotEquals(fill, retry.currentTextColor)
        retry.performClick()
        // Still offline: the retry runs the command again and fails again.
        assertTrue(waitUntil { error.visibility == View.VISIBLE })
    }
}
