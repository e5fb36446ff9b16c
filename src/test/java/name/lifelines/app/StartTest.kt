/*
 * AppJobs adds to LiveApp the helpers used here: launching MainActivity with a given Intent,
 * finding the fragment in main_container, waiting for a fragment type to be on top, and searching
 * the window's texts. StartTest boots the app as a returning user and checks the work of start-up.
 * It covers the home feed, a document link, the ad configuration fetch and its fallback, a widget
 * refresh triggered by an event-bus post, the push token upload and loading the signed-in user
 * into the session.
 */
package name.lifelines.app

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.firebase.messaging.FirebaseMessaging
import name.lifelines.app.domain.data.AdsConfig
import name.lifelines.app.fragments.main.ui.MainFragment
import name.lifelines.app.fragments.main_feed_details.ui.FragmentMainFeedDetails
import name.lifelines.app.utils.AdConfigManager
import name.lifelines.app.utils.UpdateWidget
import name.lifelines.app.widget.LifeLinesWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The app's start for the jobs outside the screens: start-up calls, links, push extras, back, widget. */
abstract class AppJobs : LiveApp() {
    /** Starts MainActivity with the intent a push, the widget or another app hands to Android. */
    fun launch(intent: Intent): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    /** The screen on top of MainActivity's container. */
    fun MainActivity.top(): Fragment? = supportFragmentManager.findFragmentById(R.id.main_container)

    /** Waits until a screen of the given type is on top, and returns it. */
    inline fun <reified T : Fragment> MainActivity.awaitTop(): T {
        // Both checks are needed because a fragment can be on top before its view exists, and
        // callers go on to read its views. On timeout, check throws a message naming what was on
        // top instead.
        check(waitUntil { top() is T && top()!!.view != null }) {
            "${T::class.simpleName} did not open; on top: ${top()?.javaClass?.simpleName}"
        }
        return top() as T
    }

    /**
     * Searches every text in the window, so texts in the activity's own views count as well as the
     * fragment's.
     */
    fun MainActivity.shows(text: String) = shownTexts(window.decorView).contains(text)

    companion object {
        const val READER = "reader@lifelines.example"
        const val DOCUMENT = "def5bd76-370f-52fe-a30b-c5f535abd725"
        const val DOCUMENT_TITLE = "Центробанк сохранил ключевую ставку на уровне 16%"
    }
}

/**
 * Every test calls returningUser before launch, so start-up goes straight to the home screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartTest : AppJobs() {

    @Test
    fun homeShowsTheFeedsFirstTitles() {
        returningUser()
        val activity = launch().get()
        // The feed loads asynchronously, so the test waits for two known titles instead of
        // asserting at once.
        assertTrue(waitUntil {
            activity.shows("Во Владивостоке из-за ливней подтоплены дороги") && activity.shows(DOCUMENT_TITLE)
        })
        assertTrue(activity.top() is MainFragment)
    }

    @Test
    fun documentLinkOpensItsDetailsWithItsTitle() {
        returningUser()
        val activity = launch("https://web.newsreader.example/read/$DOCUMENT").get()
        activity.awaitTop<FragmentMainFeedDetails>()
        assertTrue(waitUntil { activity.shows(DOCUMENT_TITLE) })
    }

    @Test
    fun startFetchesTheAdConfigurationAndKeepsIt() {
        // The server is given its ad unit ids before launch, because the app fetches the
        // configuration during start-up.
        server.adUnits("R-M-FEED-7", "R-M-DOCUMENT-7")
        returningUser()
        val activity = launch().get()
        // Polls the manager until its current config equals the pair the server was given.
        assertTrue(waitUntil { activity.adConfigManager.currentAdConfig == AdsConfig("R-M-FEED-7", "R-M-DOCUMENT-7") })
    }

    @Test
    fun failedConfigFetchRestoresTheDefaultAdUnits() {
        // Old units are stored under the keys the app reads, so the test shows that a failed fetch
        // replaces them with AdConfigManager's defaults; commit writes synchronously, so they are
        // in place before launch.
        context.getSharedPreferences("LifeLines", Context.MODE_PRIVATE).edit()
            .putString("qz_feed_config", "R-M-OLD-1").putString("qz_document_config", "R-M-OLD-2").commit()
        // With the server stopped, the config request fails.
        server.stop()
        returningUser()
        val activity = launch().get()
        val defaults = AdsConfig(AdConfigManager.NATIVE_AD_ID, AdConfigManager.BANNER_AD_ID)
        assertTrue(waitUntil { activity.adConfigManager.currentAdConfig == defaults })
    }

    @Test
    fun changedPersonalFeedSettingsRefreshThePlacedWidget() {
        val manager = AppWidgetManager.getInstance(context)
        val widget = ComponentName(context, LifeLinesWidgetProvider::class.java)
        // Registers the widget provider and places one widget with id 9, so the app has a placed
        // widget to refresh.
        shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().also { it.provider = widget })
        shadowOf(manager).bindAppWidgetId(9, widget)
        returningUser()
        val activity = launch().get()
        // Only broadcasts sent after this point are examined, so those sent during start-up are
        // not counted.
        val before = shadowOf(context).broadcastIntents.size
        // What PersonalFragmentPresenter posts once the personal feed's settings are saved.
        activity.bus.post(UpdateWidget())
        // Passes when some later broadcast has the update action and widget id 9; -1 is the
        // fallback for a missing extra and never matches.
        assertTrue(shadowOf(context).broadcastIntents.drop(before).any {
            it.action == "com.dornetia.app.widget.utils.constants.UpdateFeed" &&
                it.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1) == 9
        })
    }

    @Test
    fun signedInStartHandsThePushTokenToTheServer() {
        signIn()
        returningUser()
        launch()
        // Task.getResult throws IllegalStateException while the task is incomplete, so this line
        // relies on the token being ready by now.
        val token = FirebaseMessaging.getInstance().token.result
        // The upload is asynchronous: wait until the server holds any token for the reader, then
        // compare it with the device's.
        assertTrue(waitUntil { server.pushToken(READER) != null })
        assertEquals(token, server.pushToken(READER))
    }

    @Test
    fun signedInStartLoadsTheUserIntoTheSession() {
        signIn()
        returningUser()
        val activity = launch().get()
        // The user arrives after launch, so the test waits for it before reading the username.
        assertTrue(waitUntil { activity.sessionManager.user != null })
        assertEquals("ivan_reader", activity.sessionManager.user!!.username)
    }
}
