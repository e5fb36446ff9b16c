/*
 * Base class for screen tests. start launches MainActivity as a returning user, from the launcher
 * or a link, and keeps the controller and activity in the inherited fields that the tests read.
 * Screen waits are routed through passTime, which moves the main looper's clock forward one 16 ms
 * frame at a time, so timed UI work advances in step with the waiting. framesFollowTheClock must
 * be called before the screen starts when its animations should follow those steps.
 */
package name.lifelines.app.fragments

import android.os.Looper
import name.lifelines.app.LiveApp
import name.lifelines.app.MainActivity
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The app's start for the screen tests of comments, bookmarks, history, search, opinions, gallery and stories. */
abstract class ScreenJobs : LiveApp() {
    /** Starts the app as a returning user, from the launcher or a link. */
    fun start(link: String? = null): MainActivity {
        returningUser()
        controller = launch(link)
        activity = controller.get()
        return activity
    }

    fun openDocument(id: String): MainActivity = start("https://web.newsreader.example/read/$id")

    /** Screens here wait with the clock moving on, as their frame-driven progress bars need. */
    override fun awaitScreen(timeoutMs: Long, condition: () -> Boolean): Boolean = passTime(timeoutMs, condition)

    /**
     * For screens whose progress bars run on animation frames: frames then run only as the clock
     * is moved on (Robolectric otherwise plays every frame at once), and [passTime] moves it.
     */
    fun framesFollowTheClock() = org.robolectric.shadows.ShadowChoreographer.setPaused(true)

    /**
     * The loop runs on wall-clock time, not on the looper's clock: each pass idles the main looper
     * for 16 ms and then checks the condition. A 15 000 ms timeout therefore ends after 15 real
     * seconds, however many frames passed in that time.
     */
    fun passTime(timeoutMs: Long = 15_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (condition()) return true
        }
        return false
    }
}
