/*
 * A manual entry point written as a test. It starts MainActivity as a returning user, optionally
 * through a deep link built from the show system property, and waits until the texts on screen
 * stop changing. It then draws the root view into a PNG and writes a summary of the top fragment,
 * its selected tab and its texts. The summary uses the text list from the last settle poll, so the
 * screenshot and the text describe the same settled screen.
 */
package name.lifelines.app

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.android.material.tabs.TabLayout
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start: `mvn -q test -Dtest=ShowApp [-Dshow=<deep link or document id>]` boots the app
 * against the server replacement, waits for the screen to fill, and writes target/show/screen.png
 * and target/show/screen.txt (what is on screen). Its name matches no test pattern, so `mvn test`
 * leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ShowApp : LiveApp() {

    @Test
    fun show() {
        // Without the property the target is empty, the link is null and the app starts as from
        // the launcher.
        val target = System.getProperty("show").orEmpty()
        val link = when {
            target.isEmpty() -> null
            // A value with a slash is taken as a whole link; anything else is treated as a
            // document id and appended to the web reading path.
            target.contains("/") -> target
            else -> "https://web.newsreader.example/read/$target"
        }
        // A returning user: the "what's new" slides were seen, so the home screen shows.
        returningUser()
        val activity = launch(link).get()
        val root = activity.window.decorView.rootView
        // The texts of the screen on top: the last fragment shown in the activity's container.
        fun top() = activity.supportFragmentManager.fragments.lastOrNull { it.isVisible && it.view != null }
        // Settle: the feed is in once the texts stop changing for a while.
        var last = emptyList<String>()
        var stable = 0
        // Each poll whose texts equal the previous poll's and number more than three adds one to
        // stable; any change, or three texts or fewer, resets it to 0. The wait ends after 26
        // equal polls in a row, or after 20 seconds, and then whatever was last seen is written.
        waitUntil(20_000) {
            val now = shownTexts(top()?.view ?: root)
            stable = if (now == last && now.size > 3) stable + 1 else 0
            last = now
            stable > 25
        }

        val out = File("target/show").apply { mkdirs() }
        // The bitmap takes the decor view's laid-out size, so the image covers the whole window
        // and not only the top fragment.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val tabs = mutableListOf<String>()
        // Walks the view tree depth first and records the selected tab's text of every shown
        // TabLayout; hidden layouts are skipped.
        fun findTabs(v: android.view.View) {
            if (v is TabLayout && v.isShown) {
                v.getTabAt(v.selectedTabPosition)?.text?.let { tabs += it.toString() }
            }
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { findTabs(v.getChildAt(it)) }
        }
        findTabs(top()?.view ?: root)
        val text = buildString {
            // If no fragment is visible, the name reads null.
            appendLine("screen: ${top()?.javaClass?.simpleName}")
            if (tabs.isNotEmpty()) appendLine("selected tab: ${tabs.joinToString()}")
            appendLine("shown:")
            last.forEach { appendLine("  $it") }
        }
        File(out, "screen.txt").writeText(text)
        print(text)
    }
}
