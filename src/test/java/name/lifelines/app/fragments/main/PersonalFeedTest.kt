package name.lifelines.app.fragments.main

import android.view.View
import com.dornetia.app.ApiClient
import com.dornetia.app.api.UserPersonalFeedControllerApi
import name.lifelines.app.R
import name.lifelines.app.fragments.main.cellmodels.FeedCellModel
import name.lifelines.app.fragments.main.ui.PersonalFragment
import name.lifelines.app.fragments.settings.personal.ui.PersonalFirstSettingsFragment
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

    private fun settings() = ApiClient.createBuilder(context).build().create(UserPersonalFeedControllerApi::class.java)

    private fun openPersonal(): PersonalFragment {
        val feed = personal()
        home().requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs_main).getTabAt(1)!!.select()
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
        assertEquals(setOf("Вестник столицы"), cards.map { it.sourceName }.toSet())
        assertTrue(rows(feedList(feed)).flatMap { texts(it) }.contains(cards.first().descriptionFeed))
    }

    @Test
    fun settingsThatMatchNothingShowTheNotFoundState() {
        signIn()
        // Every category left out: nothing can match.
        settings().setExcludedCategories((1L..8L).toList()).blockingAwait()
        val feed = openPersonal()
        val notFound = feed.requireView().findViewById<View>(R.id.feeds_not_found)
        assertTrue(waitUntil { notFound.visibility == View.VISIBLE })
    }
}
