/*
 * Robolectric tests of the home screen: the tab strip and pager, the stories strip, the four
 * buttons, a signed-in reader's avatar, and the connection error. Most tests go through home(),
 * which launches the app once, then tap a view and check which screen comes up. backHome returns
 * to home with a back press between taps.
 */
package name.lifelines.app.fragments.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import name.lifelines.app.R
import name.lifelines.app.fragments.favorites.ui.FavoritesAndSavesFragment
import name.lifelines.app.fragments.history.ui.HistoryFragment
import name.lifelines.app.fragments.main.ui.MainFragment
import name.lifelines.app.fragments.main.ui.PersonalFragment
import name.lifelines.app.fragments.main.ui.ResonantFragment
import name.lifelines.app.fragments.media.ui.StoriesFragment
import name.lifelines.app.fragments.search.ui.SearchFragment
import name.lifelines.app.fragments.settings.profile.main.ui.ProfileMainFragment
import name.lifelines.app.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home screen (feed jobs 1-4): its two tabs, the stories strip, the four buttons and the avatar. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeScreenTest : FeedJobs() {

    /**
     * Back press, then a check that home is shown again, so the next tap lands on the home screen.
     */
    private fun backHome() {
        activity.onBackPressed()
        screen<MainFragment>()
    }

    @Test
    fun tabsSwitchBetweenResonantAndPersonalFeeds() {
        val home = home()
        val tabs = home.requireView().findViewById<TabLayout>(R.id.tabs_main)
        val pager = home.requireView().findViewById<ViewPager>(R.id.view_pager_MainFragment)
        // The labels are compared exactly and in order, so a reordered or renamed tab fails.
        assertEquals(listOf("Резонансное", "Персональное"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(home.childFragmentManager.fragments.any { it is ResonantFragment && it.isResumed })

        tabs.getTabAt(1)!!.select()
        // Selecting the tab must both move the pager to page 1 and resume the Personal fragment;
        // both are awaited together.
        assertTrue(waitUntil { pager.currentItem == 1 && home.childFragmentManager.fragments.any { it is PersonalFragment && it.isResumed } })
    }

    @Test
    fun storiesStripShowsTodaysStoriesAndOpensThePlayer() {
        val home = home()
        val strip = home.requireView().findViewById<RecyclerView>(R.id.stories_rv)
        // The strip's adapter may be unset at first, so a null adapter counts as empty.
        assertTrue(waitUntil { (strip.adapter?.itemCount ?: 0) > 0 })
        assertEquals(View.VISIBLE, strip.visibility)

        rows(strip).first().performClick()
        screen<StoriesFragment>()
    }

    @Test
    fun buttonsOpenBookmarksSearchProfileAndHistory() {
        val view = home().requireView()
        tap(view.findViewById(R.id.favorites_btn))
        screen<FavoritesAndSavesFragment>()
        backHome()
        tap(view.findViewById(R.id.search_btn))
        screen<SearchFragment>()
        backHome()
        // No one is signed in, so the profile button offers sign-in.
        tap(view.findViewById(R.id.user_btn))
        screen<ProfileMainFragment>()
        backHome()
        tap(view.findViewById(R.id.history_btn))
        screen<HistoryFragment>()
    }

    @Test
    fun signedInReadersAvatarComesFromTheirProfile() {
        signIn()
        val home = home()
        // The button's picture is fetched by Picasso from the image host; the path comes from the profile,
        // which home asks for when the session holds only the token.
        assertTrue(waitUntil { SessionManager(context).getUserAvatarUrl() == "avatars/ivan.png" })
        assertTrue(waitUntil { home.sessionManager.profile?.photo == "avatars/ivan.png" })
    }

    @Test
    fun withoutNetworkTheFeedShowsTheConnectionError() {
        // The server stops before home launches, so the feed's first request already fails.
        server.stop()
        val feed = home().childFragmentManager.fragments.filterIsInstance<ResonantFragment>().first()
        val error = feed.requireView().findViewById<View>(R.id.connection_error)
        assertTrue(waitUntil { error.visibility == View.VISIBLE })
        // The error text is matched against a fixed literal, not a string resource.
        assertTrue(texts(error).contains("Ошибка соединения"))
    }
}
