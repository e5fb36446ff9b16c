package name.lifelines.app.fragments.settings

import androidx.recyclerview.widget.RecyclerView
import com.dornetia.app.api.UserGlobalFeedControllerApi
import com.google.gson.JsonParser
import name.lifelines.app.R
import name.lifelines.app.fragments.main.adapters.FeedAdapter
import name.lifelines.app.fragments.main.ui.ResonantFragment
import name.lifelines.app.fragments.settings.resonant.ui.CategoriesResonantSettingsFragment
import name.lifelines.app.fragments.settings.resonant.ui.ResonantSettingsBottomFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J20-J20a: the resonant feed's settings sheet, opened from the feed's settings cell: topics saved, and the feed follows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ResonantFeedSettingsTest : SettingsJobs() {

    /** Titles of the seed's documents in one category. */
    private fun titlesIn(category: Long): Set<String> =
        javaClass.classLoader!!.getResourceAsStream("seed.json")!!.reader().use { JsonParser.parseReader(it) }
            .asJsonObject.getAsJsonArray("documents").map { it.asJsonObject }
            .filter { it["categoryId"].asLong == category }.map { it["title"].asString }.toSet()

    private fun feedTexts(feed: RecyclerView) = rows(feed).flatMap { texts(it) }

    @Test
    fun excludedTopicIsSavedAndLeavesTheFeed() {
        signIn()
        start()
        val feed = screen<ResonantFragment>().view!!.findViewById<RecyclerView>(R.id.fragment_news__rv)
        val sport = titlesIn(5)
        assertTrue(waitUntil { feedTexts(feed).any { it in sport } })

        val cell = rows(feed).map { feed.getChildViewHolder(it) }.first { it is FeedAdapter.SettingsButtonViewHolder }
        tap(cell.itemView)
        val sheet = screen<ResonantSettingsBottomFragment>()
        val topics = screen<CategoriesResonantSettingsFragment>().view!!.findViewById<RecyclerView>(R.id.rv_top)
        assertTrue(waitUntil { rows(topics).any { texts(it).contains("Спорт") } })
        tap(rowWith(topics, "Спорт"))
        sheet.binding.btnContinue.performClick()

        assertTrue(waitUntil { api<UserGlobalFeedControllerApi>().excludedCategories.blockingFirst().map { it.id } == listOf(5L) })
        assertTrue(waitUntil { !isOpen<ResonantSettingsBottomFragment>() })
        assertTrue(waitUntil { feedTexts(feed).isNotEmpty() && feedTexts(feed).none { it in sport } })
    }
}
