/*
 * Opens the feed of one category or location from a document's chips and checks which documents it
 * lists, how it fails without the server, how its bottom buttons open and close other sheets, and
 * that failed ad loads stop retrying. Every test first opens the same seeded document and waits
 * for its chips. A feed's titles are read from the adapter's models once loading ends, and
 * duplicates fail the test. The ad test counts the ad loader's messages waiting in the main
 * looper's queue, then advances the looper's clock and expects the count to fall to zero.
 */
package name.lifelines.app.fragments.sorted_news_by_tag

import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import java.time.Duration
import name.lifelines.app.R
import name.lifelines.app.fragments.ScreenJobs
import name.lifelines.app.fragments.details.ui.FeedDetailsFragment
import name.lifelines.app.fragments.favorites.ui.FavoritesAndSavesFragment
import name.lifelines.app.fragments.main.cellmodels.FeedCellModel
import name.lifelines.app.fragments.search.ui.SearchFragment
import name.lifelines.app.fragments.settings.main.ui.SettingsFragment
import name.lifelines.app.fragments.sorted_news_by_tag.ui.NewsTagFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * The feed of one category, location or tag (J36, J37), opened from the chips of a document
 * («Центробанк сохранил ключевую ставку»: Экономика, Москва). The tag chip of search is in SearchTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NewsTagTest : ScreenJobs() {
    /**
     * The id of the document whose chips every test reads.
     */
    private val keyRate = "def5bd76-370f-52fe-a30b-c5f535abd725"

    /**
     * Opens the document and waits until its chips are laid out, so callers can pick a chip by its
     * text straight away.
     */
    private fun chips(): ViewGroup {
        openDocument(keyRate)
        val page = screen<FeedDetailsFragment>()
        val tags = page.requireView().findViewById<ViewGroup>(R.id.tags_view)
        check(waitUntil { tags.childCount > 0 })
        return tags
    }

    /**
     * Takes the first child that is a TextView with exactly this text; if there is none, first
     * throws NoSuchElementException.
     */
    private fun chip(tags: ViewGroup, name: String): View =
        (0 until tags.childCount).map { tags.getChildAt(it) }.first { (it as? TextView)?.text?.toString() == name }

    /**
     * The chip at the top of the feed that shows the feed's name.
     */
    private fun roundTag(feed: NewsTagFragment) = feed.requireView().findViewById<TextView>(R.id.round_tag)

    /** The feed that opens, with the titles of the documents it lists once loaded. */
    private fun feedTitles(feed: NewsTagFragment): Set<String> {
        // Waits for items and for the progress bar to be gone, so the list is read after loading
        // ends rather than partway through it.
        check(waitUntil { feed.adapter.itemCount > 0 && feed.requireView().findViewById<View>(R.id.progress_bar).visibility == View.GONE })
        // Only feed cells count; other kinds of model in the adapter are skipped.
        val titles = (0 until feed.adapter.itemCount).mapNotNull { (feed.adapter.getModel(it) as? FeedCellModel)?.descriptionFeed }
        // Each document once.
        assertEquals(titles.toString(), titles.size, titles.toSet().size)
        return titles.toSet()
    }

    @Test
    fun categoryAndLocationChipsOpenFeedsOfTheirDocuments() {
        val tags = chips()
        tap(chip(tags, "Экономика"))
        var feed = screen<NewsTagFragment>()
        assertEquals("Экономика", roundTag(feed).text.toString())
        var titles = feedTitles(feed)
        assertTrue(titles.containsAll(listOf("Центробанк сохранил ключевую ставку на уровне 16%", "Цены на нефть выросли на фоне сокращения добычи")))
        // Moscow, but society.
        assertFalse("В Москве открыли три новые станции метро" in titles)
        // The same title must also be bound into a visible row, not only held by the adapter.
        assertTrue(rows(feed.requireView().findViewById(R.id.fragment_tag_news__rv)).any { "Центробанк сохранил ключевую ставку на уровне 16%" in texts(it) })

        // The chip with the feed's name leads back to the document.
        tap(roundTag(feed))
        // The feed closes, and the document's chips stay usable for the next tap.
        assertTrue(waitUntil { !isOpen<NewsTagFragment>() })

        tap(chip(tags, "Москва"))
        feed = screen<NewsTagFragment>()
        assertEquals("Москва", roundTag(feed).text.toString())
        titles = feedTitles(feed)
        assertTrue(titles.containsAll(listOf("В Москве открыли три новые станции метро", "Цены на нефть выросли на фоне сокращения добычи")))
        // A document that has neither the city nor the shared economy topic must stay out.
        assertFalse("Во Владивостоке из-за ливней подтоплены дороги" in titles)
    }

    @Test
    fun withoutTheServerTheFeedShowsTheConnectionError() {
        val tags = chips()
        // The server is stopped after the chips load but before the feed is opened, so only the
        // feed's own request fails.
        server.stop()
        tap(chip(tags, "Экономика"))
        val feed = screen<NewsTagFragment>()
        assertTrue(waitUntil { feed.requireView().findViewById<View>(R.id.connection_error).visibility == View.VISIBLE })
        // The error leaves the list empty.
        assertEquals(0, feed.adapter.itemCount)
    }

    @Test
    fun bottomNavigationOpensBookmarksSearchAndSettingsAndGoesBack() {
        val tags = chips()
        tap(chip(tags, "Экономика"))
        val feed = screen<NewsTagFragment>()
        feedTitles(feed)

        // The system back closes each sheet and leaves the feed open.
        tap(feed.requireView().findViewById(R.id.favorites_btn))
        screen<FavoritesAndSavesFragment>()
        activity.onBackPressed()
        assertTrue(waitUntil { !isOpen<FavoritesAndSavesFragment>() })

        tap(feed.requireView().findViewById(R.id.search_btn))
        screen<SearchFragment>()
        activity.onBackPressed()
        assertTrue(waitUntil { !isOpen<SearchFragment>() })

        // In the tag feed the user button opens the settings sheet directly.
        tap(feed.requireView().findViewById(R.id.user_btn))
        screen<SettingsFragment>()
        activity.onBackPressed()
        assertTrue(waitUntil { !isOpen<SettingsFragment>() })

        // Back leaves the feed for the document it came from.
        assertTrue(feed.isResumed)
        tap(feed.requireView().findViewById(R.id.back_btn))
        assertTrue(waitUntil { !isOpen<NewsTagFragment>() })
        assertTrue(screen<FeedDetailsFragment>().isResumed)
    }

    /** Ad requests waiting on the main looper for the ad network's answer. */
    private fun pendingAdRequests(): Int =
        generateSequence(ReflectionHelpers.getField<Message?>(Looper.getMainLooper().queue, "mMessages")) { ReflectionHelpers.getField(it, "next") }
            .count { it.callback?.javaClass?.name?.startsWith(NativeAdLoader::class.java.name) == true }

    @Test
    fun aFailedAdIsNotRequestedAgainWithoutEnd() {
        // The city feed is used here because the test needs ad cells to bind.
        tap(chip(chips(), "Москва"))
        val feed = screen<NewsTagFragment>()
        feedTitles(feed)
        // Binds the feed's ad cells; the ad network's stand-in serves no ad, each load fails.
        rows(feed.requireView().findViewById(R.id.fragment_tag_news__rv))
        assertTrue(pendingAdRequests() > 0)
        // Runs every message due within the next five seconds; a failed load that kept scheduling
        // itself again would leave messages in the queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(0, pendingAdRequests())
    }
}
