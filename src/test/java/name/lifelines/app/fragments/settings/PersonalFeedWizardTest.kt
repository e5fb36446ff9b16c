/*
 * Drives the personal feed's first-run wizard end to end, from the main screen's second tab
 * through topics, sources and geography, then checks both what the server stored and what the feed
 * shows. All expected ids and titles come from the bundled seed file, parsed once and lazily, so
 * the assertions follow the seed rather than fixed numbers. The three choices are saved by
 * separate requests, so each saved value is polled with waitUntil rather than read once. Lists
 * fill asynchronously, so every tap on a loaded row is preceded by a wait for that row to appear.
 */
package name.lifelines.app.fragments.settings

import androidx.recyclerview.widget.RecyclerView
import com.dornetia.app.api.UserPersonalFeedControllerApi
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import name.lifelines.app.R
import name.lifelines.app.fragments.main.ui.MainFragment
import name.lifelines.app.fragments.main.ui.PersonalFragment
import name.lifelines.app.fragments.settings.personal.ui.PersonalFirstSettingsFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J17: the personal feed's first-run wizard (topics, popular and searched sources, geography), from the feed's set-up prompt: saved, and the feed follows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PersonalFeedWizardTest : SettingsJobs() {

    /**
     * Reads seed.json from the test classpath on first use. Both !! make a missing resource or
     * class loader fail at that first use, not when the class is built.
     */
    private val seed by lazy {
        javaClass.classLoader!!.getResourceAsStream("seed.json")!!.reader().use { JsonParser.parseReader(it) }.asJsonObject
    }

    /**
     * Returns each element of the named top-level array as an object. The seed must contain that
     * array, or getAsJsonArray gives null and the map fails.
     */
    private fun seedList(name: String): List<JsonObject> = seed.getAsJsonArray(name).map { it.asJsonObject }

    /**
     * Flattens the texts of the rows currently laid out, so a title counts only if it is on
     * screen, not merely in the adapter.
     */
    private fun feedTexts(feed: RecyclerView) = rows(feed).flatMap { texts(it) }

    @Test
    fun wizardStepsAreSavedAndTheFeedFollows() {
        signIn()
        start()
        // Selecting tab index 1 is what brings PersonalFragment up for screen to find; the next
        // line relies on it.
        screen<MainFragment>().view!!.findViewById<TabLayout>(R.id.tabs_main).getTabAt(1)!!.select()
        val personal = screen<PersonalFragment>()
        // A reader with nothing set up is asked to set the feed up.
        assertTrue(waitUntil { personal.binding.setYourPersonalFeed.root.isShown })
        tap(personal.binding.setYourPersonalFeed.btnSetFeed)
        val wizard = screen<PersonalFirstSettingsFragment>().binding

        // Topics: every topic starts left out; the reader takes sport.
        val topics = wizard.topicsSettings.rvTop
        // Topics load asynchronously; without this wait rowWith could find no matching row and
        // fail.
        assertTrue(waitUntil { rows(topics).any { texts(it).contains("Спорт") } })
        tap(rowWith(topics, "Спорт"))
        tap(wizard.topicsSettings.btnContinue)

        // Sources: one popular source, and one found by search.
        val sources = wizard.sourceSettings.rvSources
        assertTrue(waitUntil { rows(sources).any { texts(it).contains("Уральское обозрение") } })
        tap(rowWith(sources, "Уральское обозрение"))
        // The partial name drives the search results, which appear in a second list separate from
        // the popular sources.
        wizard.sourceSettings.searchSources.setText("Казан")
        val found = wizard.sourceSettings.rvSourcesSearch
        assertTrue(waitUntil { rows(found).any { texts(it).contains("Казанские новости") } })
        tap(rowWith(found, "Казанские новости"))
        tap(wizard.sourceSettings.btnContinue)

        // Geography: regional news; Continue saves and closes.
        assertTrue(wizard.geoSettings.root.isShown)
        tap(wizard.geoSettings.geoList.liLocal)
        tap(wizard.geoSettings.btnContinue)

        // Ids are looked up by name so the expectations track the seed. Category ids are read as
        // longs, source ids as strings.
        val sport = seedList("categories").first { it["name"].asString == "Спорт" }["id"].asLong
        val ural = seedList("sources").first { it["name"].asString == "Уральское обозрение" }["id"].asString
        val kazan = seedList("sources").first { it["name"].asString == "Казанские новости" }["id"].asString
        val api = api<UserPersonalFeedControllerApi>()
        // The three parts are saved by separate requests.
        assertTrue(waitUntil { server.userState(READER, "personalSources").toSet() == setOf(ural, kazan) })
        assertTrue(waitUntil { api.scales.blockingFirst().map { it.id } == listOf("region") })
        // Every topic starts excluded, so after sport is picked the excluded ids must equal all
        // seed category ids minus sport's. The server list is sorted, but the right side keeps the
        // seed's order, so this holds only if the seed lists categories in ascending id order.
        assertTrue(waitUntil {
            api.excludedCategories.blockingFirst().map { it.id }.sorted() == seedList("categories").map { it["id"].asLong } - sport
        })
        assertTrue(waitUntil { !isOpen<PersonalFirstSettingsFragment>() })

        // The feed replaces the prompt and shows only what was chosen.
        val own = seedList("documents").filter {
            // A document is expected only when all three choices match: either chosen source, the
            // sport category and the region scale. A sport story from one of the sources at
            // another scale falls into others.
            it["sourceId"].asString in setOf(ural, kazan) && it["categoryId"].asLong == sport && it["scale"].asString == "region"
        }.map { it["title"].asString }.toSet()
        val others = seedList("documents").map { it["title"].asString }.toSet() - own
        val feed = personal.binding.fragmentResonantRv
        // At least one expected title must be shown and no other seed title may be. Titles that
        // are not in the seed are ignored.
        assertTrue(waitUntil { feedTexts(feed).any { it in own } && feedTexts(feed).none { it in others } })
        assertFalse(personal.binding.setYourPersonalFeed.root.isShown)
        // The closed set-up leaves no back-stack entry behind: one back at home leaves the app.
        activity.onBackPressed()
        // The activity finishes on a single back, which shows that closing the wizard left nothing
        // to pop back to.
        assertTrue(activity.isFinishing)
    }
}
