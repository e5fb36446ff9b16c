/*
 * Robolectric tests of the home-screen widget, run against a test server, with the shadow
 * AppWidgetManager standing in for the launcher. place registers the provider, binds this test's
 * widget id and sends the enabled and update broadcasts a launcher would send. send routes every
 * broadcast to the provider and then runs the main looper, so each redraw finishes before the next
 * read. The widget's list is reached through WidgetFeedService, either by building its factory
 * directly or by binding the service with the intent the drawn widget gave its list. State for
 * each widget lives in WidgetPreferences keyed by its id, which tests set before placing the
 * widget and read after clicks.
 */
package name.lifelines.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.RemoteViewsAdapter
import android.widget.RemoteViewsService
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.android.internal.widget.IRemoteViewsFactory
import com.dornetia.app.ApiClient
import com.dornetia.app.api.FeedControllerApi
import com.dornetia.app.api.UserPersonalFeedControllerApi
import com.dornetia.app.api.WidgetControllerApi
import com.dornetia.app.models.DocumentLocation
import java.util.UUID
import java.util.concurrent.Executors
import name.lifelines.app.AppJobs
import name.lifelines.app.MainActivity
import name.lifelines.app.R
import name.lifelines.app.widget.settings.ui.AppWidgetDialogActivity
import name.lifelines.app.widget.utils.WidgetPreferences
import name.lifelines.app.widget.work.WidgetUpdateFeedWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home-screen widget as the launcher places, draws, clicks, resizes and removes it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class WidgetTest : AppJobs() {
    // Each test places a widget of its own, as the launcher gives every placement a new id.
    private val widgetId = ++placed
    /**
     * These getters build a new object on every read; prefs always reads this test's widget id.
     */
    private val manager get() = AppWidgetManager.getInstance(context)
    private val provider get() = ComponentName(context, LifeLinesWidgetProvider::class.java)
    private val prefs get() = WidgetPreferences(context, widgetId)
    /**
     * The action of the refresh broadcast that the periodic worker sends.
     */
    private val updateFeed = "com.dornetia.app.widget.utils.constants.UpdateFeed"

    /**
     * Runs every task queued on the main looper, including the redraws that broadcasts trigger.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun send(intent: Intent) {
        // Setting the component means only the widget provider receives the broadcast.
        context.sendBroadcast(intent.setComponent(provider))
        idle()
    }

    /** What the launcher does when the reader drops the widget on the home screen. */
    private fun place() {
        // Registers provider info with the widget layout before the id is bound, then sends
        // ENABLED ahead of the first UPDATE, the order in which a launcher sends them.
        shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().also {
            it.provider = provider
            it.initialLayout = R.layout.widget
        })
        shadowOf(manager).bindAppWidgetId(widgetId, provider)
        send(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED))
        update()
    }

    /** The launcher's update of the placed widget: a full redraw. */
    private fun update() =
        send(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))

    /**
     * A signed-in reader whose personal feed follows one source (as its settings save it) places
     * the widget. Drawing it binds its list (Robolectric's host binds WidgetFeedService as a
     * launcher does), whose start asks the server on an Rx thread whether the reader has personal
     * sources; the answer lands on the main looper some time later, and the widget shows the
     * personal tab then, with no other redraw.
     */
    private fun placeForReaderWithPersonalSource() {
        signIn()
        // The sources are saved on the server and blockingAwait waits for that to finish, so the
        // widget's question about sources placed afterwards already gets a yes.
        ApiClient.createBuilder(context).build().create(UserPersonalFeedControllerApi::class.java)
            .setUserSources(listOf(BUSINESS_WEEK)).blockingAwait()
        place()
        // The flag turns true only when the asynchronous answer arrives; the personal tab must
        // then be visible with no further update sent.
        check(waitUntil { prefs.isPersonalFeedsConfigured }) { "the widget never learnt of the personal sources" }
        check(tab(R.id.tv_personal).visibility == View.VISIBLE) { "the personal tab stayed hidden" }
    }

    /**
     * The view that the shadow host rendered for this widget id; every tab lookup reads it afresh.
     */
    private fun shown(): View = shadowOf(manager).getViewFor(widgetId)

    private fun tab(id: Int) = shown().findViewById<TextView>(id)

    /**
     * The periodic refresh work, looked up by its unique name; get() blocks until WorkManager
     * answers.
     */
    private fun periodicWork(): List<WorkInfo> =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork(WidgetUpdateFeedWorker.PERIODIC_WORK_TAG).get()

    /** The widget's list as its host binds it: WidgetFeedService's factory, after its first load. */
    private fun list(personalSources: Boolean = false): RemoteViewsService.RemoteViewsFactory {
        // The intent carries the widget id, so the factory reads this widget's preferences.
        val intent = Intent(context, WidgetFeedService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        val factory: RemoteViewsService.RemoteViewsFactory =
            Robolectric.buildService(WidgetFeedService::class.java, intent).create().get().onGetViewFactory(intent)
        // The factory also asks the server whether the reader has personal sources (an anonymous
        // reader has none) and keeps the answer in the flag that shows the personal tab; waiting
        // for the answer keeps it from landing in the middle of the test's next steps.
        prefs.isPersonalFeedsConfigured = !personalSources
        // The host calls onCreate and then onDataSetChanged, and the calls are made in that order
        // here.
        factory.onCreate()
        factory.onDataSetChanged()
        check(waitUntil { factory.count > 0 && prefs.isPersonalFeedsConfigured == personalSources }) { "the widget's list stayed empty" }
        return factory
    }

    /** The titles of the rows the host gets from the list. */
    private fun titles(list: RemoteViewsService.RemoteViewsFactory): List<String> = (0 until list.count).map {
        // Each row arrives as RemoteViews; apply inflates it under a FrameLayout so the title view
        // can be read.
        list.getViewAt(it).apply(context, FrameLayout(context)).findViewById<TextView>(R.id.item_title).text.toString()
    }

    /** The rows the widget's host gets from WidgetFeedService, loaded as the host asks for them. */
    private fun headlines(): List<String> = titles(list())

    /** The server's own answer for the widget feed. */
    private fun serverHeadlines(locationId: Int? = null, limit: Int = 10) =
        ApiClient.createBuilder(context).build().create(WidgetControllerApi::class.java)
            .getFeed(locationId, limit).blockingFirst().items!!

    @Test
    fun addedWidgetSchedulesItsRefreshAndShowsItsTabs() {
        place()
        // single() also checks that exactly one periodic work is registered under that name.
        assertEquals(WorkInfo.State.ENQUEUED, periodicWork().single().state)
        assertEquals(context.getString(R.string.resonant), tab(R.id.tv_global_news).text.toString())
        assertEquals(Color.WHITE, tab(R.id.tv_global_news).currentTextColor)
        // No personal feed is set up yet, so its tab is hidden.
        assertEquals(View.GONE, tab(R.id.tv_personal).visibility)
    }

    @Test
    fun listLoadsTheGlobalFeedFromTheServer() {
        place()
        assertEquals(serverHeadlines().map { it.title }, headlines())
    }

    @Test
    fun tabClicksSwitchTheFeedTheWidgetKeeps() {
        placeForReaderWithPersonalSource()
        // The click fires the tab's click action, and idle then delivers the resulting broadcast
        // and the redraw.
        tab(R.id.tv_personal).performClick()
        idle()
        assertTrue(prefs.isPersonalSelected)
        // The widget redraws with the clicked tab in the selected colour (the light theme's).
        assertEquals(listOf(Color.WHITE, UNSELECTED), listOf(tab(R.id.tv_personal), tab(R.id.tv_global_news)).map { it.currentTextColor })
        tab(R.id.tv_global_news).performClick()
        idle()
        // Choosing the global tab must clear both the personal and the city selection.
        assertFalse(prefs.isPersonalSelected || prefs.isLocationSelected)
        assertEquals(listOf(Color.WHITE, UNSELECTED), listOf(tab(R.id.tv_global_news), tab(R.id.tv_personal)).map { it.currentTextColor })
    }

    @Test
    fun cityTabOfTheFirstOfTwoWidgetsSwitchesThatWidget() {
        // The reader chose a city in this widget's settings, then placed a second widget.
        prefs.location = DocumentLocation().id(3).name("Новосибирск")
        place()
        // The second widget's id is offset by 1000, away from the ids of other tests, which count
        // up by one.
        val second = widgetId + 1000
        shadowOf(manager).bindAppWidgetId(second, provider)
        send(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(second)))
        tab(R.id.tv_selected_location).performClick()
        idle()
        assertTrue(prefs.isLocationSelected)
        // The click changes only the widget whose tab was clicked; the second widget's preferences
        // stay unselected.
        assertFalse(WidgetPreferences(context, second).isLocationSelected)
        assertEquals(listOf(Color.WHITE, UNSELECTED), listOf(tab(R.id.tv_selected_location), tab(R.id.tv_global_news)).map { it.currentTextColor })
        assertEquals(serverHeadlines(3).map { it.title }, headlines())
    }

    @Test
    fun eachOfTwoWidgetsListsItsOwnFeed() {
        // This widget shows a city's feed; a second one, placed after it, stays on the global feed.
        prefs.location = DocumentLocation().id(3).name("Новосибирск")
        prefs.isLocationSelected = true
        place()
        val second = widgetId + 1000
        shadowOf(manager).bindAppWidgetId(second, provider)
        send(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(second)))
        // The launcher binds WidgetFeedService with the intent each widget's list was given.
        val service = Robolectric.buildService(WidgetFeedService::class.java).create().get()
        val rows = listOf(widgetId, second).map { id ->
            val host = shadowOf(manager).getViewFor(id).findViewById<AbsListView>(R.id.lv_widget_feed).adapter as RemoteViewsAdapter
            // Binding returns a binder, wrapped here as the remote factory interface that a host
            // calls through.
            val list = IRemoteViewsFactory.Stub.asInterface(service.onBind(host.remoteViewsServiceIntent))
            list.onDataSetChanged()
            check(waitUntil { list.count > 0 })
            (0 until list.count).map { list.getViewAt(it).apply(context, FrameLayout(context)).findViewById<TextView>(R.id.item_title).text.toString() }
        }
        // The first widget must list the feed for city 3 and the second the global feed, in that
        // order.
        assertEquals(listOf(serverHeadlines(3), serverHeadlines()).map { feed -> feed.map { it.title } }, rows)
    }

    @Test
    fun personalTabReloadsTheListWithThePersonalFeed() {
        placeForReaderWithPersonalSource()
        // Built expecting personal sources, so the wait in list() lasts until the flag reads true.
        val list = list(personalSources = true)
        val personal = ApiClient.createBuilder(context).build().create(FeedControllerApi::class.java)
            .getPersonalFeed(0, 10).blockingFirst().items.map { it.title }
        // The list starts on the global feed.
        assertNotEquals(personal, titles(list))
        tab(R.id.tv_personal).performClick()
        idle()
        // The widget tells its host that the list's data changed; the host asks the list to reload.
        list.onDataSetChanged()
        assertTrue(waitUntil { titles(list) == personal })
    }

    @Test
    fun headlineOpensItsDocumentInTheApp() {
        place()
        val first = serverHeadlines().first().id.toString()
        // Sends the item click with this widget's id and the document id of the server's first
        // headline.
        send(Intent("com.dornetia.app.widget.utils.constants.FeedItemClick")
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId).putExtra("documentId", first))
        // Collects every recorded activity start until none is left; the click must have started
        // MainActivity with that document id.
        val started = generateSequence { shadowOf(context).nextStartedActivity }.toList()
        assertTrue(started.any {
            it.component?.className == MainActivity::class.java.name && it.getStringExtra("documentId") == first
        })
    }

    @Test
    fun resizingChangesTheListLength() {
        place()
        for (rows in listOf(14, 10)) {
            // The heights asked for are 58 + 36 × 14 = 562 and 58 + 36 × 10 = 418, and each must
            // yield a list of exactly that many headlines.
            val options = Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 58 + 36 * rows) }
            // The options are stored on the manager and also passed in the broadcast.
            manager.updateAppWidgetOptions(widgetId, options)
            send(Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options))
            assertEquals(rows, headlines().size)
        }
    }

    @Test
    fun settingsDialogSavesCityThemeAndOpacityAndRedraws() {
        // The reader was on the personal tab; the city chosen below takes its place.
        prefs.isPersonalSelected = true
        place()
        val dialog = Robolectric.buildActivity(
            AppWidgetDialogActivity::class.java,
            Intent(context, AppWidgetDialogActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        ).setup().get()
        val cities = dialog.findViewById<RecyclerView>(R.id.rv_cities)
        check(waitUntil { (cities.adapter?.itemCount ?: 0) > 0 })
        // RecyclerView creates children only during layout, so a large exact size lays out the
        // city rows for the text lookup that follows.
        cities.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY)
        )
        cities.layout(0, 0, 1080, 20_000)
        (0 until cities.childCount).map { cities.getChildAt(it) }.first { shownTexts(it).contains("Новосибирск") }.performClick()
        // The theme drop-down opens a popup, and the dark option is clicked in the latest popup
        // window.
        dialog.findViewById<View>(R.id.dropdown_edit_text).performClick()
        shadowOf(context).latestPopupWindow.contentView.findViewById<View>(R.id.dark_theme).performClick()
        dialog.findViewById<View>(R.id.opacity_switch).performClick()
        dialog.findViewById<View>(R.id.btn_save).performClick()
        idle()

        // Saving must finish the dialog and store the city, its selection, dark mode and opacity.
        assertTrue(dialog.isFinishing)
        assertEquals("Новосибирск", prefs.location.name)
        assertTrue(prefs.isLocationSelected && prefs.isDark && prefs.opacity)
        // Redrawn in the dark layout, with the city as the selected tab; the list loads the city's feed.
        assertTrue(shown().findViewById<View>(R.id.lv_widget_feed_dark) != null)
        assertEquals("Новосибирск", tab(R.id.tv_selected_location).text.toString())
        // The selected tab's label reads on its background (contrast of at least 4.5 to 1).
        val city = tab(R.id.tv_selected_location)
        // ColorUtils gives the WCAG contrast ratio between the text colour and the default colour
        // of the tab's GradientDrawable; white on black gives 21.
        assertTrue(ColorUtils.calculateContrast(city.currentTextColor, (city.background as GradientDrawable).color!!.defaultColor) >= 4.5)
        assertEquals(serverHeadlines(prefs.location.id).map { it.title }, headlines())
    }

    @Test
    fun periodicWorkerRefreshesEveryPlacedWidget() {
        place()
        // Broadcasts sent before the work runs are counted, so only those from the worker are
        // taken below.
        val before = shadowOf(context).broadcastIntents.size
        // What WorkManager hands a worker when its period comes.
        val executor = Executors.newSingleThreadExecutor()
        // The WorkerParameters are built by hand with a single-thread executor and progress and
        // foreground updaters that return futures which never complete.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() }
        )
        // doWork runs directly on the test thread, outside WorkManager's scheduling.
        WidgetUpdateFeedWorker(context, params).doWork()
        // Only this test's widget is bound, so exactly one refresh broadcast, addressed to its id,
        // must follow.
        val refresh = shadowOf(context).broadcastIntents.drop(before).single()
        assertEquals(updateFeed, refresh.action)
        assertEquals(widgetId, refresh.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
    }

    @Test
    fun removingTheWidgetCancelsItsWorkAndForgetsItsSettings() {
        place()
        prefs.opacity = true
        // DELETED for this widget, then DISABLED, the order a launcher sends them when the last
        // widget is removed.
        send(Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        send(Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED))
        // The periodic work must be cancelled, and the widget's saved opacity must read false
        // again.
        assertEquals(WorkInfo.State.CANCELLED, periodicWork().single().state)
        assertFalse(prefs.opacity)
    }

    companion object {
        /**
         * Counts up across test instances, giving each new instance the next widget id.
         */
        private var placed = 0
        private val UNSELECTED = Color.parseColor("#605AA0")
        private const val BUSINESS_WEEK = "6bc0defa-6cda-54f6-93cb-aa8dba8cee25"
    }
}
