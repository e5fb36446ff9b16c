/*
 * Robolectric tests of the Personal feed: the set-up prompt when nothing is configured, a feed
 * limited to one source, watched reporting for a grouped event, and the not-found state. Each test
 * signs in and writes the reader's feed settings to the server through the API client, either
 * before the tab opens or while it is open. It then selects the tab and waits on the prompt, the
 * adapter or the server's per-user state.
 */
package name.lifelines.app.fragments.main

import android.content.Context
import android.view.View
import com.dornetia.app.ApiClient
import com.dornetia.app.api.UserPersonalFeedControllerApi
import name.lifelines.app.R
import name.lifelines.app.fragments.main.cellmodels.FeedCellModel
import name.lifelines.app.fragments.main.cellmodels.FeedGroupCellModel
import name.lifelines.app.fragments.main.ui.PersonalFragment
import name.lifelines.app.fragments.settings.personal.ui.PersonalFirstSettingsFragment
import name.lifelines.app.utils.ThemeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Personal feed (feed job 8): the set-up prompt while nothing is set, the feed once sources are set. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PersonalFeedTest : FeedJobs() {
    private val capitalHerald = "85813142-6207-5df1-b9e4-80be0ea38026"

    /**
     * Builds a new client for each call, and the tests block on every call, so settings are on the
     * server before the next step runs.
     */
    private fun settings() = ApiClient.createBuilder(context).build().create(UserPersonalFeedControllerApi::class.java)

    private fun openPersonal(): PersonalFragment {
        val feed = personal()
        // The fragment is found before the tab switch, so the same instance is the one awaited
        // below.
        home().requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs_main).getTabAt(1)!!.select()
        // check, not assert, because a tab that never resumes is a set-up failure.
        check(waitUntil { feed.isResumed && feed.view != null })
        return feed
    }

    @Test
    fun withNothingSetThePromptLeadsToTheSetUp() {
        signIn()
        val feed = openPersonal()
        val prompt = feed.requireView().findViewById<View>(R.id.set_your_personal_feed)
        assertTrue(waitUntil { prompt.visibility == View.VISIBLE })
        tap(prompt.findViewById(R.id.btn_set_feed))
        screen<PersonalFirstSettingsFragment>()
    }

    @Test
    fun withASourceSetTheFeedShowsThatSource() {
        signIn()
        settings().setUserSources(listOf(capitalHerald)).blockingAwait()
        val feed = openPersonal()
        assertTrue(waitUntil { feed.feedAdapter.getCellsCount() > 0 })
        val cards = feed.feedAdapter.models().filterIsInstance<FeedCellModel>()
        // Every card must come from that one source.
        assertEquals(setOf("Вестник столицы"), cards.map { it.sourceName }.toSet())
        // The first card's description must also be drawn in a laid-out row, not only held in the
        // model.
        assertTrue(rows(feedList(feed)).flatMap { texts(it) }.contains(cards.first().descriptionFeed))
    }

    @Test
    fun documentsOfAGroupSeenOnScreenAreReportedAsWatched() {
        signIn()
        // Both sources wrote on the Primorye floods: their documents come as one group.
        settings().setUserSources(listOf(capitalHerald, "d7ef2584-21c4-5ed6-a153-f24c0c1e1f1f")).blockingAwait()
        // The reader's home opens on the Personal tab, so the Resonant one reports nothing seen.
        context.getSharedPreferences(ThemeManager.DEFAULT_FEEDS_KEY, Context.MODE_PRIVATE).edit().putBoolean(ThemeManager.IS_GLOBAL, false).commit()
        val feed = personal()
        assertTrue(waitUntil { feed.isResumed && feed.feedAdapter.models().any { it is FeedGroupCellModel } })
        val group = feed.feedAdapter.models().filterIsInstance<FeedGroupCellModel>().first().feedGroupItems.map { it.id.toString() }
        // containsAll requires every document id of the first group to be reported, not just one
        // of them.
        assertTrue(waitUntil { server.userState(reader, "shallowWatched").containsAll(group) })
    }

    @Test
    fun settingsThatMatchNothingShowTheNotFoundState() {
        signIn()
        // Every category left out: nothing can match.
        settings().setExcludedCategories((1L..8L).toList()).blockingAwait()
        val feed = openPersonal()
        val notFound = feed.requireView().findViewById<View>(R.id.feeds_not_found)
        assertTrue(waitUntil { notFound.visibility == View.VISIBLE })
        // A source set since: the state's refresh brings the feed in its place.
        settings().setExcludedCategories(emptyList()).blockingAwait()
        settings().setUserSources(listOf(capitalHerald)).blockingAwait()
        tap(notFound.findViewById(R.id.btn_refresh))
        assertTrue(waitUntil { notFound.visibility == View.GONE && feed.feedAdapter.getCellsCount() > 0 })
    }
}
