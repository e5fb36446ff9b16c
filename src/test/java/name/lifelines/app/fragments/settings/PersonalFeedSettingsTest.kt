/*
 * Checks the personal feed's settings sheet. A signed-in reader with all three scales set opens
 * the Personal tab and taps the feed's settings row, then picks sources on the sheet's sources,
 * topics or locations tab and presses continue. Each test then checks what the server stores for
 * the reader, and some also check what the feed shows. The test resource seed.json supplies source
 * ids and document titles, so expected feed contents are derived from it rather than written in.
 * openPersonalFeed must run before openSheet, which returns only once the tabs and the first tab's
 * sources are loaded.
 */
package name.lifelines.app.fragments.settings

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.dornetia.app.api.AuthApi
import com.dornetia.app.api.UserPersonalFeedControllerApi
import com.google.gson.JsonParser
import name.lifelines.app.R
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.di.RealmModule
import name.lifelines.app.domain.repository.AuthRepositoryImpl
import name.lifelines.app.fragments.main.adapters.FeedAdapter
import name.lifelines.app.fragments.main.ui.MainFragment
import name.lifelines.app.fragments.main.ui.PersonalFragment
import name.lifelines.app.fragments.settings.personal.ui.CategoriesPersonalSettingsFragment
import name.lifelines.app.fragments.settings.personal.ui.PersonalSettingsBottomFragment
import name.lifelines.app.fragments.settings.personal.ui.SelectLocationFragment
import name.lifelines.app.fragments.settings.personal.ui.SelectSourceFragment
import name.lifelines.app.fragments.settings.personal.ui.SourcePersonalSettingsFragment
import name.lifelines.app.utils.PersonalSourcesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J18-J18c, J19: the personal feed's settings sheet, from the feed's settings cell: a source saved, and the feed follows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PersonalFeedSettingsTest : SettingsJobs() {

    /**
     * Parsed once per test instance, on first use; getResourceAsStream reads seed.json from the
     * test classpath, and the !! throws at once if the resource is absent.
     */
    private val seed by lazy {
        javaClass.classLoader!!.getResourceAsStream("seed.json")!!.reader().use { JsonParser.parseReader(it) }.asJsonObject
    }

    /** The seed's id of the source with this name. */
    private fun sourceId(name: String): String =
        seed.getAsJsonArray("sources").map { it.asJsonObject }.first { it["name"].asString == name }["id"].asString

    /** Titles of the seed's documents from one source, and from all others. */
    private fun titles(source: String, of: Boolean): Set<String> =
        seed.getAsJsonArray("documents").map { it.asJsonObject }
            .filter { (it["sourceId"].asString == source) == of }.map { it["title"].asString }.toSet()

    /**
     * All texts of the bound feed rows in one flat list, for membership checks against the seed's
     * titles.
     */
    private fun feedTexts(feed: RecyclerView) = rows(feed).flatMap { texts(it) }

    /** A reader whose personal feed is set up (every scale, so every source shows), on the Personal tab. */
    private fun openPersonalFeed(): RecyclerView {
        signIn()
        // All three scales are set through the API before start, so the feed the app loads already
        // takes in every source.
        api<UserPersonalFeedControllerApi>().setUserScales(listOf("world", "country", "region")).blockingAwait()
        start()
        // Tab 1 of the main tabs is the Personal tab.
        screen<MainFragment>().view!!.findViewById<TabLayout>(R.id.tabs_main).getTabAt(1)!!.select()
        return screen<PersonalFragment>().view!!.findViewById(R.id.fragment_resonant__rv)
    }

    /** The feed's settings cell: the settings sheet. */
    private fun openSheet(feed: RecyclerView): PersonalSettingsBottomFragment {
        // The settings cell is found by its view holder type rather than by text, and the wait
        // covers the feed loading after start.
        assertTrue(waitUntil { rows(feed).any { feed.getChildViewHolder(it) is FeedAdapter.SettingsButtonViewHolder } })
        tap(rows(feed).first { feed.getChildViewHolder(it) is FeedAdapter.SettingsButtonViewHolder })
        val sheet = screen<PersonalSettingsBottomFragment>()
        // The tabs come once the reader's sources are loaded.
        assertTrue(waitUntil { sheet.binding.tabsSettingsFeed.tabCount == 3 })
        // The first tab's list of sources is loaded before the reader turns to another tab.
        val sources = screen<SourcePersonalSettingsFragment>().view!!.findViewById<RecyclerView>(R.id.rv_sources)
        // ?: 0 counts a missing adapter as empty, so the wait goes on until the adapter is both
        // set and filled.
        assertTrue(waitUntil { (sources.adapter?.itemCount ?: 0) > 0 })
        return sheet
    }

    /**
     * JUnit runs this after every test, including a failing one.
     */
    @After
    fun forgetSavedSources() {
        // The Realm stand-in's store outlives the test: drop the ids the save kept there.
        PersonalSourcesManager(RealmModule.provideRealm()).deletePersonalSources()
    }

    @Test
    fun pickedSourceIsSavedAndFillsTheFeed() {
        val feed = openPersonalFeed()
        val vestnik = sourceId("Вестник столицы")
        // Titles of every document not from that source; before the save, the feed shows at least
        // one of them.
        val others = titles(vestnik, false)
        assertTrue(waitUntil { feedTexts(feed).any { it in others } })
        val sheet = openSheet(feed)
        val sources = screen<SourcePersonalSettingsFragment>().view!!.findViewById<RecyclerView>(R.id.rv_sources)
        assertTrue(waitUntil { rows(sources).any { texts(it).contains("Вестник столицы") } })
        tap(rowWith(sources, "Вестник столицы"))
        sheet.binding.btnContinue.performClick()

        // The save reaches the server as the reader's personalSources holding only this id, and
        // the API's list of sources agrees.
        assertTrue(waitUntil { server.userState(READER, "personalSources") == listOf(vestnik) })
        assertEquals(listOf(vestnik), api<UserPersonalFeedControllerApi>().sources.blockingFirst().map { it.id.toString() })
        assertTrue(waitUntil { !isOpen<PersonalSettingsBottomFragment>() })
        val own = titles(vestnik, true)
        // Once the sheet is gone, the feed must show some of the source's own titles and none of
        // the others, so it now carries that source alone.
        assertTrue(waitUntil { feedTexts(feed).any { it in own } && feedTexts(feed).none { it in others } })
    }

    @Test
    fun chosenSourceShowsCheckedInTheListAndIsTakenOutThere() {
        val feed = openPersonalFeed()
        val vestnik = sourceId("Вестник столицы")
        // Chosen through the API before the sheet opens, so the sheet loads it as already chosen.
        api<UserPersonalFeedControllerApi>().setUserSources(listOf(vestnik)).blockingAwait()
        val sheet = openSheet(feed)
        val sources = screen<SourcePersonalSettingsFragment>().view!!.findViewById<RecyclerView>(R.id.rv_sources)
        // The chosen source is listed at the top and again among the popular ones, checked there too.
        assertTrue(waitUntil { rows(sources).count { texts(it).contains("Вестник столицы") } == 2 })
        // last takes the copy in the popular list, since the chosen copy is listed first.
        val popular = rows(sources).last { texts(it).contains("Вестник столицы") }
        assertTrue(popular.findViewById<CheckBox>(R.id.checkbox).isChecked)
        // Tapping the checked entry unchecks it, so after continue the stored list is empty.
        tap(popular)
        sheet.binding.btnContinue.performClick()

        assertTrue(waitUntil { server.userState(READER, "personalSources").isEmpty() })
    }

    @Test
    fun sourcePickedInsideATopicIsSaved() {
        val feed = openPersonalFeed()
        // A topic the reader left out before: the sheet's Save keeps it left out.
        api<UserPersonalFeedControllerApi>().setExcludedCategories(listOf(2L)).blockingAwait()
        val sheet = openSheet(feed)
        // Tab 1 of the sheet is the topics tab.
        sheet.view!!.findViewById<TabLayout>(R.id.tabs_settings_feed).getTabAt(1)!!.select()
        val topics = screen<CategoriesPersonalSettingsFragment>().view!!.findViewById<RecyclerView>(R.id.rv_top)
        assertTrue(waitUntil { rows(topics).any { texts(it).contains("Спорт") } })
        // Stack depth before the topic's sources screen opens, to be compared after back.
        val screens = NavigationStack.count
        tap(rowWith(topics, "Спорт"))
        val sources = screen<SelectSourceFragment>().view!!.findViewById<RecyclerView>(R.id.rv_sources)
        tap(rowWith(sources, "Спортивная линия"))
        activity.onBackPressed()
        assertTrue(waitUntil { !isOpen<SelectSourceFragment>() })
        // Back takes the sources sheet's stack entry with it.
        assertEquals(screens, NavigationStack.count)
        // The topic row now counts 1 picked source; the filter keeps only texts equal to "1", so
        // the row's other texts do not matter.
        assertEquals(listOf("1"), texts(rowWith(topics, "Спорт")).filter { it == "1" })
        sheet.binding.btnContinue.performClick()

        assertTrue(waitUntil { server.userState(READER, "personalSources") == listOf(sourceId("Спортивная линия")) })
        // The 500 wait runs out in full so that any later write can land before the excluded
        // topics are read back; they must still be exactly [2].
        waitUntil(500) { false }
        assertEquals(listOf(2L), api<UserPersonalFeedControllerApi>().excludedCategories.blockingFirst().map { it.id })
    }

    @Test
    fun sourcePickedInsideALocationIsSaved() {
        val sheet = openSheet(openPersonalFeed())
        // Tab 2 of the sheet is the locations tab.
        sheet.view!!.findViewById<TabLayout>(R.id.tabs_settings_feed).getTabAt(2)!!.select()
        val locations = screen<SelectLocationFragment>().view!!.findViewById<RecyclerView>(R.id.rv_top)
        assertTrue(waitUntil { rows(locations).any { texts(it).contains("Казань") } })
        tap(rowWith(locations, "Казань"))
        val select = screen<SelectSourceFragment>()
        // The sources screen's header shows the path of topic and city that led to it.
        assertTrue(shownTexts(select.view!!).any { it.contains("География / Казань") })
        tap(rowWith(select.view!!.findViewById(R.id.rv_sources), "Казанские новости"))
        activity.onBackPressed()
        assertTrue(waitUntil { !isOpen<SelectSourceFragment>() })
        assertEquals(listOf("1"), texts(rowWith(locations, "Казань")).filter { it == "1" })
        sheet.binding.btnContinue.performClick()

        assertTrue(waitUntil { server.userState(READER, "personalSources") == listOf(sourceId("Казанские новости")) })
    }

    /** A password reset's link opened over the sheet returns to the feeds; back on the sheet, a source picked in a city counts there. */
    @Test
    fun sourcePickedInsideALocationCountsAfterTheSheetCameBack() {
        val sheet = openSheet(openPersonalFeed())
        // Starts a password reset for the reader; the helper then completes it from the mail and
        // returns to the feeds, which takes the sheet's view away while the same fragment object
        // is kept.
        AuthRepositoryImpl(api<AuthApi>()).resetPassword(READER).blockingAwait()
        setNewPasswordFromTheMailAndReturnToTheFeeds()
        assertTrue(waitUntil { sheet.view == null })
        // Two backs bring the sheet back, resumed and with a new view.
        activity.onBackPressed()
        activity.onBackPressed()
        assertTrue(waitUntil { sheet.isResumed && sheet.view != null })

        // The tabs are read from the same fragment instance after its view came back, and a pick
        // in a city must still show its count there.
        sheet.binding.tabsSettingsFeed.getTabAt(2)!!.select()
        val locations = screen<SelectLocationFragment>().view!!.findViewById<RecyclerView>(R.id.rv_top)
        tap(rowWith(locations, "Казань"))
        tap(rowWith(screen<SelectSourceFragment>().view!!.findViewById(R.id.rv_sources), "Казанские новости"))
        activity.onBackPressed()
        assertTrue(waitUntil { !isOpen<SelectSourceFragment>() })
        assertEquals(listOf("1"), texts(rowWith(locations, "Казань")).filter { it == "1" })
    }

    /** The device turns while offline with the sheet open: the sheet comes back. */
    @Test
    fun sheetComesBackWhenTheDeviceTurnsOffline() {
        openSheet(openPersonalFeed())
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The device now reports no active network; recreate then builds a new activity, and the
        // test passes only if screen finds the sheet in it.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        controller.recreate()
        activity = controller.get()
        screen<PersonalSettingsBottomFragment>()
    }

    /** The connection drops as the sheet makes its topics tab: the failed load takes the tab's progress bar away. */
    @Test
    fun topicsThatFailToLoadLeaveNoProgressBar() {
        val feed = openPersonalFeed()
        // Called before any CategoriesPersonalSettingsFragment is created, and it stops the server
        // so that tab's first load fails; with true, fragments in child managers are reported too.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f is CategoriesPersonalSettingsFragment) server.stop()
            }
        }, true)
        assertTrue(waitUntil { rows(feed).any { feed.getChildViewHolder(it) is FeedAdapter.SettingsButtonViewHolder } })
        tap(rows(feed).first { feed.getChildViewHolder(it) is FeedAdapter.SettingsButtonViewHolder })
        val sheet = screen<PersonalSettingsBottomFragment>()
        assertTrue(waitUntil { sheet.binding.tabsSettingsFeed.tabCount == 3 })
        // Selecting tab 1 creates the topics fragment, which is what stops the server.
        sheet.binding.tabsSettingsFeed.getTabAt(1)!!.select()
        val topics = screen<CategoriesPersonalSettingsFragment>()
        assertTrue(waitUntil { topics.binding.progressBar.visibility == View.GONE })
    }

    /** The device turns with the topics tab open: the tab lists its topics again, once each, with no progress bar over them. */
    @Test
    fun topicsShowAgainWhenTheDeviceTurns() {
        // The topics are loaded once before recreate, so the new tab has to list them again
        // itself.
        openSheet(openPersonalFeed()).binding.tabsSettingsFeed.getTabAt(1)!!.select()
        assertTrue(waitUntil { rows(screen<CategoriesPersonalSettingsFragment>().binding.rvTop).any { texts(it).contains("Спорт") } })
        controller.recreate()
        activity = controller.get()
        val sheet = screen<PersonalSettingsBottomFragment>()
        assertTrue(waitUntil { sheet.binding.tabsSettingsFeed.tabCount == 3 })
        sheet.binding.tabsSettingsFeed.getTabAt(1)!!.select()
        val topics = screen<CategoriesPersonalSettingsFragment>()
        // count == 1 rules out rows added twice by the reload, and the progress bar must also be
        // gone.
        assertTrue(waitUntil {
            rows(topics.binding.rvTop).count { texts(it).contains("Спорт") } == 1 && topics.binding.progressBar.visibility == View.GONE
        })
    }
}
