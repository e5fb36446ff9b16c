/*
 * Robolectric tests of the Resonant feed: the first page's groups, carousel and card layout, older
 * pages with date headers loaded by scrolling, pull-to-refresh against a changed server, and the
 * first-run tutorial after the what's-new slides. Most tests wait for the first page through
 * resonant(), then read the adapter's models and the texts of the laid-out rows. pull() calls the
 * refresh listener directly instead of performing the gesture.
 */
package name.lifelines.app.fragments.main

import android.content.Context
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dornetia.app.ApiClient
import com.dornetia.app.api.UserControllerApi
import name.lifelines.app.R
import name.lifelines.app.fragments.main.cellmodels.CarouselCellModel
import name.lifelines.app.fragments.main.cellmodels.FeedCellModel
import name.lifelines.app.fragments.main.cellmodels.FeedGroupCellModel
import name.lifelines.app.fragments.main.cellmodels.HeaderCellModel
import name.lifelines.app.fragments.main.ui.MainFragment
import name.lifelines.app.fragments.main.ui.OnBoardingDialog
import name.lifelines.app.fragments.main.ui.ResonantFragment
import name.lifelines.app.fragments.splash_features.ui.SplashFeaturesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Resonant feed (feed jobs 7 and 13): pages, refresh, date headers, carousels, groups; the first-run tutorial. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ResonantFeedTest : FeedJobs() {

    @Test
    fun firstPageShowsCardsGroupsAndTheMostReadCarousel() {
        val feed = resonant()
        val models = feed.feedAdapter.models()
        // The newest events come as groups of their documents.
        assertTrue(models.any { it is FeedGroupCellModel })
        // Page 0 opens with the most-read carousel (later pages may already have added theirs).
        assertEquals("Самое читаемое", models.filterIsInstance<CarouselCellModel>().first().title)
        // Rows are only the laid-out children, so this checks what is drawn, not just what the
        // adapter holds.
        val shown = rows(feedList(feed)).flatMap { texts(it) }
        assertTrue(shown.contains("Самое читаемое"))
        assertTrue(shown.contains(models.filterIsInstance<FeedCellModel>().first().descriptionFeed))
        // A card's picture spans the card; the date pill takes no room until a scroll gives it a date.
        val card = rows(feedList(feed)).first { it.findViewById<View>(R.id.item_image)?.visibility == View.VISIBLE }
        // Equal widths of title and image mean the picture spans the card's content width.
        assertEquals(card.findViewById<View>(R.id.item_title).width, card.findViewById<View>(R.id.item_image).width)
        assertEquals(0, feed.requireView().findViewById<View>(R.id.round_date).width)
    }

    @Test
    fun scrollingToTheEndLoadsOlderPagesUnderDateHeaders() {
        val feed = resonant()
        val list = feedList(feed)
        // The cell count before scrolling; a larger count later proves a new page came in.
        val shown = feed.feedAdapter.getCellsCount()
        list.scrollToPosition(feed.feedAdapter.itemCount - 1)
        assertTrue(waitUntil { feed.feedAdapter.getCellsCount() > shown })
        // Yesterday's documents come under their own date header.
        list.scrollToPosition(feed.feedAdapter.itemCount - 1)
        assertTrue(waitUntil { feed.feedAdapter.models().any { it is HeaderCellModel } })
        // Read from the header's own place, however many pages have come in below it.
        val header = feed.feedAdapter.models().indexOfFirst { it is HeaderCellModel }
        list.scrollToPosition(header)
        assertTrue(rows(list).flatMap { texts(it) }.contains((feed.feedAdapter.getModel(header) as HeaderCellModel).text))
    }

    @Test
    fun pullToRefreshLoadsWhatTheServerNowHas() {
        signIn()
        val feed = resonant()
        val first = feed.feedAdapter.models().filterIsInstance<FeedCellModel>().first()
        // Hidden from another device: the feed still shows it until refreshed.
        ApiClient.createBuilder(context).build().create(UserControllerApi::class.java)
            .addHiddenDocument(first.documentId).blockingAwait()

        val refresh = feed.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_news_layout)
        pull(refresh)
        // The refresh must end and the hidden document must be gone from the models; the next line
        // checks that the feed did not come back empty.
        assertTrue(waitUntil { !refresh.isRefreshing && feed.feedAdapter.models().none { (it as? FeedCellModel)?.documentId == first.documentId } })
        assertTrue(feed.feedAdapter.getCellsCount() > 0)
    }

    @Test
    fun firstRunTutorialFollowsTheWhatsNewSlides() {
        // A first launch: no stored version, so the slides come over home.
        activity = launch().get()
        val slides = screen<SplashFeaturesFragment>()
        val feed = screen<MainFragment>().childFragmentManager.fragments.filterIsInstance<ResonantFragment>().first()
        check(waitUntil { feed.feedAdapter.getCellsCount() > 0 })
        // The tutorial must not appear while the slides cover home.
        assertFalse(isOpen<OnBoardingDialog>())

        tap(slides.requireView().findViewById(R.id.icon_close))
        assertTrue(waitUntil { isOpen<OnBoardingDialog>() })
        // The stored flag must read false once the tutorial shows; the default of true makes a
        // missing key fail.
        assertFalse(context.getSharedPreferences(ResonantFragment.TAG, Context.MODE_PRIVATE).getBoolean(ResonantFragment.TAG, true))
    }

    /** The pull gesture's end: SwipeRefreshLayout hands the refresh to its listener. */
    private fun pull(layout: SwipeRefreshLayout) {
        // The listener is private in SwipeRefreshLayout, so reflection reads its mListener field;
        // the cast fails if no listener is set.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
