/*
 * Checks the resonant feed's settings sheet against the server, from the settings cell inside the
 * feed itself. One test excludes a topic, one picks regional news with two cities, and one makes
 * sure leaving the city screen offline keeps the cities already saved. Expected feed titles come
 * from the seed's documents, filtered the way the saved settings should filter them. Every server
 * value and feed state is polled with waitUntil, because saving and reloading are asynchronous.
 */
package name.lifelines.app.fragments.settings

import android.content.Context
import android.net.ConnectivityManager
import androidx.recyclerview.widget.RecyclerView
import com.dornetia.app.api.UserGlobalFeedControllerApi
import com.google.gson.JsonParser
import name.lifelines.app.R
import name.lifelines.app.fragments.main.adapters.FeedAdapter
import name.lifelines.app.fragments.main.ui.ResonantFragment
import name.lifelines.app.fragments.settings.resonant.ui.CategoriesResonantSettingsFragment
import name.lifelines.app.fragments.settings.resonant.ui.GeographyResonantSettingsFragment
import name.lifelines.app.fragments.settings.resonant.ui.ResonantSettingsBottomFragment
import name.lifelines.app.fragments.settings.resonant.ui.SelectCityResonantFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J20-J21: the resonant feed's settings sheet, opened from the feed's settings cell: topics, or region and cities, saved, and the feed follows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ResonantFeedSettingsTest : SettingsJobs() {

    /** The seed's documents. */
    private fun documents() =
        javaClass.classLoader!!.getResourceAsStream("seed.json")!!.reader().use { JsonParser.parseReader(it) }
            .asJsonObject.getAsJsonArray("documents").map { it.asJsonObject }

    /** Titles of the seed's documents in one category. */
    private fun titlesIn(category: Long): Set<String> =
        documents().filter { it["categoryId"].asLong == category }.map { it["title"].asString }.toSet()

    /**
     * Texts of the rows currently laid out, so only titles actually on screen count.
     */
    private fun feedTexts(feed: RecyclerView) = rows(feed).flatMap { texts(it) }

    @Test
    fun excludedTopicIsSavedAndLeavesTheFeed() {
        signIn()
        start()
        val feed = screen<ResonantFragment>().view!!.findViewById<RecyclerView>(R.id.fragment_news__rv)
        // Titles of category 5, which the test then removes by tapping the sport topic; the check
        // that 5 is the only excluded id ties the two together.
        val sport = titlesIn(5)
        assertTrue(waitUntil { feedTexts(feed).any { it in sport } })

        // The settings cell is one of the feed's own rows; first throws if it is not laid out yet,
        // so this relies on the earlier wait for a loaded feed.
        val cell = rows(feed).map { feed.getChildViewHolder(it) }.first { it is FeedAdapter.SettingsButtonViewHolder }
        tap(cell.itemView)
        val sheet = screen<ResonantSettingsBottomFragment>()
        val topics = screen<CategoriesResonantSettingsFragment>().view!!.findViewById<RecyclerView>(R.id.rv_top)
        assertTrue(waitUntil { rows(topics).any { texts(it).contains("Спорт") } })
        tap(rowWith(topics, "Спорт"))
        // Continue saves the selection and closes the sheet.
        sheet.binding.btnContinue.performClick()

        // Exactly one excluded category: the list must equal [5], not merely contain it.
        assertTrue(waitUntil { api<UserGlobalFeedControllerApi>().excludedCategories.blockingFirst().map { it.id } == listOf(5L) })
        assertTrue(waitUntil { !isOpen<ResonantSettingsBottomFragment>() })
        // The non-empty check keeps an empty feed from passing the "no sport" condition.
        assertTrue(waitUntil { feedTexts(feed).isNotEmpty() && feedTexts(feed).none { it in sport } })
    }

    @Test
    fun regionWithPickedCitiesIsSavedAndTheFeedFollows() {
        signIn()
        start()
        val feed = screen<ResonantFragment>().view!!.findViewById<RecyclerView>(R.id.fragment_news__rv)
        // The settings cell appears only once the feed has loaded.
        assertTrue(waitUntil { rows(feed).any { feed.getChildViewHolder(it) is FeedAdapter.SettingsButtonViewHolder } })
        tap(rows(feed).first { feed.getChildViewHolder(it) is FeedAdapter.SettingsButtonViewHolder })
        val sheet = screen<ResonantSettingsBottomFragment>()
        // Tab 1 of the sheet is geography.
        sheet.binding.tabsSettingsFeed.getTabAt(1)!!.select()
        val geo = screen<GeographyResonantSettingsFragment>().binding.geoList
        tap(geo.liLocal)
        // The city button shows only after regional news is chosen.
        assertTrue(geo.btnSelectCity.isShown)
        tap(geo.btnSelectCity)

        val cities = screen<SelectCityResonantFragment>()
        val list = cities.binding.rvCities
        assertTrue(waitUntil { rows(list).any { texts(it).contains("Казань") } })
        tap(rowWith(list, "Казань"))
        tap(rowWith(list, "Калининград"))
        // The chosen cities appear as tags, in the order they were tapped.
        assertEquals(listOf("Казань", "Калининград"), shownTexts(cities.binding.tagsCities))
        // Leaving the city screen is what saves the cities, before Continue is ever pressed.
        activity.onBackPressed()
        assertTrue(waitUntil { !isOpen<SelectCityResonantFragment>() })
        val api = api<UserGlobalFeedControllerApi>()
        // The stored names must match in tap order.
        assertTrue(waitUntil { api.locations.blockingFirst().map { it.name } == listOf("Казань", "Калининград") })
        // The button label counts the picked cities, here two.
        assertTrue(waitUntil { geo.btnSelectCity.text.toString() == "2 города" })
        sheet.binding.btnContinue.performClick()

        assertTrue(waitUntil { api.scales.blockingFirst().map { it.id } == listOf("region") })
        assertTrue(waitUntil { !isOpen<ResonantSettingsBottomFragment>() })
        // Locations 5 and 8 are the ids the test expects for the two picked cities; the offline
        // test sets the same ids and reads the same names back.
        val own = documents().filter { it["scale"].asString == "region" && it["locationId"].asInt in setOf(5, 8) }
            .map { it["title"].asString }.toSet()
        val others = documents().map { it["title"].asString }.toSet() - own
        assertTrue(waitUntil { feedTexts(feed).any { it in own } && feedTexts(feed).none { it in others } })
    }

    @Test
    fun citiesStayWhenTheCityScreenIsLeftOffline() {
        signIn()
        val api = api<UserGlobalFeedControllerApi>()
        // Saves the two cities before the app starts, so the city screen begins with them
        // selected.
        api.setUserLocations(listOf(5, 8)).blockingAwait()
        start()
        val feed = screen<ResonantFragment>().view!!.findViewById<RecyclerView>(R.id.fragment_news__rv)
        assertTrue(waitUntil { rows(feed).any { feed.getChildViewHolder(it) is FeedAdapter.SettingsButtonViewHolder } })
        tap(rows(feed).first { feed.getChildViewHolder(it) is FeedAdapter.SettingsButtonViewHolder })
        screen<ResonantSettingsBottomFragment>().binding.tabsSettingsFeed.getTabAt(1)!!.select()
        val geo = screen<GeographyResonantSettingsFragment>().binding.geoList
        tap(geo.liLocal)
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the app considers itself offline, so the city list loads nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        tap(geo.btnSelectCity)

        // Offline the city screen loads nothing; leaving it must not save an empty selection.
        assertTrue(screen<SelectCityResonantFragment>().binding.connectionError.root.isShown)
        activity.onBackPressed()
        assertTrue(waitUntil { !isOpen<SelectCityResonantFragment>() })
        // Its result is ignored. This only gives a wrong empty save up to 1000 ms to reach the
        // server before the next line checks.
        waitUntil(1000) { api.locations.blockingFirst().isEmpty() }
        // The earlier selection must survive leaving the screen.
        assertEquals(listOf("Казань", "Калининград"), api.locations.blockingFirst().map { it.name })
    }
}
