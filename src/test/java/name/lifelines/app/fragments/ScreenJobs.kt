package name.lifelines.app.fragments

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dornetia.app.ApiClient
import com.dornetia.app.api.AuthApi
import name.lifelines.app.LiveApp
import name.lifelines.app.MainActivity
import name.lifelines.app.domain.repository.AuthRepositoryImpl
import name.lifelines.app.utils.SessionManager
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start for the screen tests of comments, bookmarks, history, search, opinions, gallery and stories. */
abstract class ScreenJobs : LiveApp() {
    val context: Context get() = RuntimeEnvironment.getApplication()
    lateinit var activity: MainActivity
    lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    /** Starts the app as a returning user, from the launcher or a link. */
    fun start(link: String? = null): MainActivity {
        returningUser()
        controller = launch(link)
        activity = controller.get()
        return activity
    }

    fun openDocument(id: String): MainActivity = start("https://web.newsreader.example/read/$id")

    /** Every fragment now added, with those nested in pagers, outer ones first. */
    fun allFragments(): List<Fragment> {
        fun under(f: Fragment): List<Fragment> =
            listOf(f) + (if (f.isAdded) f.childFragmentManager.fragments.flatMap { under(it) } else emptyList())
        return activity.supportFragmentManager.fragments.flatMap { under(it) }
    }

    /** The fragment of the given type that is now resumed, waiting for it to come. */
    inline fun <reified T : Fragment> screen(timeoutMs: Long = 15_000): T {
        var found: T? = null
        check(passTime(timeoutMs) {
            found = allFragments().lastOrNull { it is T && it.isResumed && it.view != null } as T?
            found != null
        }) { "${T::class.simpleName} did not open; open: ${allFragments().map { it.javaClass.simpleName }}" }
        return found!!
    }

    inline fun <reified T : Fragment> isOpen(): Boolean = allFragments().any { it is T && it.isAdded }

    /**
     * For screens whose progress bars run on animation frames: frames then run only as the clock
     * is moved on (Robolectric otherwise plays every frame at once), and [passTime] moves it.
     */
    fun framesFollowTheClock() = org.robolectric.shadows.ShadowChoreographer.setPaused(true)

    fun passTime(timeoutMs: Long = 15_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (condition()) return true
        }
        return false
    }
}
