/*
 * Base for tests that run the whole app against a local StubServer. Before each test the server
 * starts on a free port, ApiClient and the SSE client are pointed at it, and NavigationStack is
 * emptied; the manifest's content providers are created by hand. The controllers from launch are
 * recorded so the @After can take the activities down before the server stops. The other helpers
 * find fragments and views and pump the main looper, since replies from the app's threads are
 * applied only while it runs.
 */
package name.lifelines.app

import android.app.Application
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dornetia.app.ApiClient
import com.dornetia.app.api.AuthApi
import java.time.Duration
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.domain.repository.AuthRepositoryImpl
import name.lifelines.app.utils.SessionManager
import name.lifelines.app.utils.AiFeedSSEClient
import name.lifelines.stubserver.StubServer
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app as Android starts it (the manifest's Hilt application, then MainActivity), against the
 * server replacement on 127.0.0.1. Subclasses run under Robolectric.
 */
abstract class LiveApp {
    lateinit var server: StubServer
    /**
     * Read fresh on every access, since Robolectric sets up a new application for every test.
     */
    val context: Application get() = RuntimeEnvironment.getApplication()
    lateinit var activity: MainActivity
    lateinit var controller: ActivityController<MainActivity>

    @Before
    fun startServer() {
        server = StubServer.start(0)
        ApiClient.baseUrl = server.baseUrl()
        // removeSuffix drops a trailing slash, if any, from the host given to the SSE client.
        AiFeedSSEClient.hostUrl = server.baseUrl().removeSuffix("/")
        // NavigationStack is global, so entries left by the previous test are cleared before this
        // one counts.
        NavigationStack.clearStack()
    }

    /**
     * The activities a test launched are destroyed as it ends, which takes their windows away: a
     * reply that comes in later then lays out no view while the next test's application is set up.
     */
    @After
    fun stopServer() {
        // Each step is wrapped in runCatching, so one controller that throws does not stop the
        // others from being destroyed or the server from stopping.
        launched.forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
        // Replies still on their way land now, while this test's application stands.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        server.stop()
    }

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /** Android creates the content providers the app's manifest declares as its process starts; Robolectric leaves that out. */
    @Before
    @Suppress("UNCHECKED_CAST")
    fun startManifestProviders() {
        // Each declared provider is instantiated by class name and given its ProviderInfo through
        // create.
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
            .providers?.forEach { Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it) }
    }

    /** A returning user: the "what's new" slides were seen, so the home screen shows. */
    fun returningUser() {
        // Committed synchronously, before launch, so MainActivity reads it when it is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE)
            .edit().putInt(MainActivity.APP_VERSION, 160).commit()
    }

    /** Signs the server replacement's reader in as the login presenter does: the token into the session. */
    fun signIn() {
        val context = RuntimeEnvironment.getApplication()
        val api = ApiClient.createBuilder(context).build().create(AuthApi::class.java)
        // Blocks on the login's first emission and saves the returned token; a rejected login
        // errors the stream, and the test fails here.
        val token = AuthRepositoryImpl(api).login("reader@lifelines.example", "Chitatel2024").blockingFirst()
        SessionManager(context).saveAuthToken(token)
    }

    /** Starts MainActivity from the launcher, or from a VIEW intent when a link is given. */
    fun launch(link: String? = null): ActivityController<MainActivity> {
        val intent = if (link == null) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link))
        }
        // setup() takes the activity through create, start and resume until it is visible, so it
        // is on screen when this returns.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { launched += it }
    }

    /** Every fragment now added, with those nested in pagers, outer ones first. */
    fun allFragments(): List<Fragment> {
        // Only added fragments are descended, since a fragment that is not attached throws on
        // childFragmentManager.
        fun under(f: Fragment): List<Fragment> =
            listOf(f) + (if (f.isAdded) f.childFragmentManager.fragments.flatMap { under(it) } else emptyList())
        return activity.supportFragmentManager.fragments.flatMap { under(it) }
    }

    /** How [screen] waits for a screen: the main looper idles while the app's threads work. */
    open fun awaitScreen(timeoutMs: Long, condition: () -> Boolean): Boolean = waitUntil(timeoutMs, condition)

    /** The fragment of the given type that is now resumed with its view, waiting for it to come. */
    inline fun <reified T : Fragment> screen(timeoutMs: Long = 15_000): T {
        var found: T? = null
        // On timeout, the message lists every open fragment's class to show where navigation went.
        check(awaitScreen(timeoutMs) {
            // lastOrNull prefers the innermost or most recently added match in the outer-first
            // list.
            found = allFragments().lastOrNull { it is T && it.isResumed && it.view != null } as T?
            found != null
        }) { "${T::class.simpleName} did not open; open: ${allFragments().map { it.javaClass.simpleName }}" }
        return found!!
    }

    /**
     * Unlike screen, this needs only isAdded and does not wait.
     */
    inline fun <reified T : Fragment> isOpen(): Boolean = allFragments().any { it is T && it.isAdded }

    /** Runs the main looper while the app's Rx threads work, until the condition holds. */
    fun waitUntil(timeoutMs: Long = 15_000, condition: () -> Boolean): Boolean {
        // Uses wall-clock time, since the app's Rx threads run in real time while the looper is
        // idled between checks.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            // A short sleep gives those threads time before the next idle.
            Thread.sleep(20)
        }
        return false
    }

    /** What the app throws on the main thread during block: on a device that closes the app, here it is only printed. */
    fun crashesWhile(block: () -> Unit): List<Throwable> {
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val printer = main.uncaughtExceptionHandler
        // Swaps the main thread's handler only for the block, collecting instead of printing;
        // finally restores the previous one even if the block throws.
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            block()
        } finally {
            main.uncaughtExceptionHandler = printer
        }
        return crashes
    }

    /**
     * A tap a person makes some time after the screen came: the main looper's clock moves on first,
     * since the app's OnSingleClickListener drops taps within 600 ms of the clock's start.
     */
    fun tap(view: View) {
        // 700 ms clears that 600 ms window with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        view.performClick()
    }

    /** Lays the list out at its full height so every row is bound, as a person scrolling would see them. */
    fun rows(list: RecyclerView): List<View> {
        // An exact 1080 px by 20,000 px, so a long list lays out and binds its rows down to that
        // height.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 20_000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The visible texts under a view, in layout order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.visibility == View.VISIBLE })
        is ViewGroup -> if (view.visibility != View.VISIBLE) emptyList() else (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Matches by substring, and the error lists every row's texts.
     */
    fun rowWith(list: RecyclerView, text: String): View =
        rows(list).firstOrNull { row -> texts(row).any { it.contains(text) } }
            ?: error("no row with \"$text\" in ${rows(list).map { texts(it) }}")

    /** The texts of the TextViews shown under a view, in layout order. */
    fun shownTexts(view: View): List<String> = when {
        // Unlike texts, isShown also needs every ancestor to be visible and the view to be
        // attached to a window.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
