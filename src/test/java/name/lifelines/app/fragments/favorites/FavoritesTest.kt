/*
 * Checks the bookmarks and saved-articles screens against the server and the app's user
 * repository. Bookmarks are added through activity.userRepository before the home screen's
 * bookmarks button is tapped, and results are judged both on screen and by reading bookmarks back
 * from the repository. Saved articles are made by saving an open document, then reached on the
 * second page of the favourites pager. Tests sign in and call start() before using the repository
 * or the home screen.
 */
package name.lifelines.app.fragments.favorites

import android.view.View
import androidx.viewpager.widget.ViewPager
import java.util.UUID
import name.lifelines.app.R
import name.lifelines.app.fragments.ScreenJobs
import name.lifelines.app.fragments.details.ui.FeedDetailsFragment
import name.lifelines.app.fragments.favorites.ui.FavoritesFragment
import name.lifelines.app.fragments.favorites.ui.SavesFragment
import name.lifelines.app.fragments.main.ui.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Bookmarks and saved articles (J8-J14), opened from the home screen's bookmarks button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FavoritesTest : ScreenJobs() {
    /**
     * Kept as UUID because bookmark ids and documentContent.id are compared as UUIDs; the
     * saved-feeds check compares its string form instead.
     */
    private val stavka = UUID.fromString("def5bd76-370f-52fe-a30b-c5f535abd725")
    private val rocket = UUID.fromString("113ffe0e-4dfd-5562-8d02-773ed1b5af93")

    private fun openBookmarksFromHome() {
        screen<MainFragment>().requireView().findViewById<View>(R.id.favorites_btn).let { tap(it) }
    }

    /**
     * Every document id in the seed.json test resource, parsed once on first use; the !! operators
     * fail if the resource or its class loader is missing.
     */
    private val documents: List<UUID> by lazy {
        javaClass.classLoader!!.getResourceAsStream("seed.json")!!.reader().use { com.google.gson.JsonParser.parseReader(it).asJsonObject }
            .getAsJsonArray("documents").map { UUID.fromString(it.asJsonObject["id"].asString) }
    }

    /**
     * Blocks for the first emission of getBookmarks(0, 20) and keeps only the document ids, in the
     * order given.
     */
    private fun bookmarks() = activity.userRepository.getBookmarks(0, 20).blockingFirst().map { it.documentId }

    /** The signed-in reader's two bookmarks, opened from home. */
    private fun openTwoBookmarks(): androidx.recyclerview.widget.RecyclerView {
        signIn()
        start()
        // blockingAwait makes each add finish before the list is opened, so the screen loads with
        // both bookmarks present.
        activity.userRepository.addToBookmarks(stavka).blockingAwait()
        activity.userRepository.addToBookmarks(rocket).blockingAwait()
        openBookmarksFromHome()
        val list = screen<FavoritesFragment>().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.favorites_rv)
        // Exactly two rows: any other bookmark already present would fail here.
        assertTrue(waitUntil { rows(list).size == 2 })
        return list
    }

    @Test
    fun bookmarksAreListedOpenedAndRemoved() {
        val list = openTwoBookmarks()
        assertEquals(
            setOf("Видео: запуск ракеты с метеоспутником", "Центробанк сохранил ключевую ставку на уровне 16%"),
            rows(list).map { it.findViewById<android.widget.TextView>(R.id.title).text.toString() }.toSet()
        )

        // The row's bookmark icon removes that bookmark; the list must shrink to one and the
        // repository hold only stavka.
        rowWith(list, "Видео: запуск ракеты").findViewById<View>(R.id.favorites_btn_bookmark).performClick()
        assertTrue(waitUntil { rows(list).size == 1 })
        assertEquals(listOf(stavka), bookmarks())

        rowWith(list, "Центробанк сохранил").performClick()
        val details = screen<FeedDetailsFragment>()
        assertTrue(waitUntil { details.documentContent?.id == stavka })
    }

    @Test
    fun aBookmarkTappedTwiceQuicklyIsRemovedOnce() {
        val list = openTwoBookmarks()
        val button = rowWith(list, "Видео: запуск ракеты").findViewById<View>(R.id.favorites_btn_bookmark)
        // The throwables crashesWhile gathers during the block must be an empty list.
        assertEquals(emptyList<Throwable>(), crashesWhile {
            // Two clicks in a row on the same button must remove that bookmark once and leave the
            // other one.
            button.performClick()
            button.performClick()
            assertTrue(waitUntil { rows(list).size == 1 })
            // Both deletions finish before the list is read again.
            waitUntil(1_000) { false }
        })
        assertEquals(listOf("Центробанк сохранил ключевую ставку на уровне 16%"), rows(list).map { it.findViewById<android.widget.TextView>(R.id.title).text.toString() })
        assertEquals(listOf(stavka), bookmarks())
    }

    @Test
    fun bookmarksArePagedAndARemovedOneDoesNotComeBack() {
        signIn()
        start()
        // 25 bookmarks, more than the 20 the first load shows, so a further load must happen on
        // scroll.
        documents.take(25).forEach { activity.userRepository.addToBookmarks(it).blockingAwait() }
        openBookmarksFromHome()
        val list = screen<FavoritesFragment>().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.favorites_rv)
        assertTrue(waitUntil { list.adapter!!.itemCount == 20 && list.childCount > 0 })
        // The first row on screen is removed before the next page is asked for.
        val removed = list.getChildAt(0).findViewById<android.widget.TextView>(R.id.title).text.toString()
        list.getChildAt(0).findViewById<View>(R.id.favorites_btn_bookmark).performClick()
        assertTrue(waitUntil { list.adapter!!.itemCount == 19 })

        // Scrolling to position 18, the last of the 19 rows, asks for more; the new rows must
        // neither bring back the removed title nor repeat one.
        list.scrollToPosition(18)
        assertTrue(waitUntil { list.adapter!!.itemCount > 19 })
        val titles = rows(list).map { it.findViewById<android.widget.TextView>(R.id.title).text.toString() }
        assertFalse(removed in titles)
        // Equal sizes mean no title appears twice among the rows.
        assertEquals(titles.size, titles.toSet().size)
    }

    @Test
    fun savedArticleIsListedOpenedAndDeleted() {
        openDocument(stavka.toString())
        screen<FeedDetailsFragment>().let { details ->
            check(waitUntil { details.documentContent != null })
            // saveFeed is called directly on the fragment rather than through the more popup.
            details.saveFeed()
        }
        // Saved-feed ids are strings, hence the comparison with stavka.toString().
        val saved = { activity.userRepository.getSavedFeeds().any { it.id == stavka.toString() } }
        assertTrue(waitUntil { saved() })
        activity.onBackPressed()
        openBookmarksFromHome()
        // The favourites pager belongs to the parent of FavoritesFragment; page 1 holds
        // SavesFragment.
        screen<FavoritesFragment>().parentFragment!!.requireView()
            .findViewById<ViewPager>(R.id.view_pager_FavsAndSaves).currentItem = 1
        val saves = screen<SavesFragment>()
        val list = saves.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.saves_rv)
        assertTrue(waitUntil { rows(list).any { "Центробанк сохранил ключевую ставку на уровне 16%" in texts(it) } })

        rowWith(list, "Центробанк сохранил").findViewById<View>(R.id.btn_trash).performClick()
        assertTrue(waitUntil { rows(list).none { "Центробанк сохранил" in texts(it) } })
        // The trash button must remove the saved copy from the repository, not only its row.
        assertFalse(saved())
    }

    @Test
    fun withoutTheServerBookmarksShowTheConnectionError() {
        signIn()
        start()
        // The server stops after sign-in and start, so only the bookmarks load meets the failure.
        server.stop()
        openBookmarksFromHome()
        val favorites = screen<FavoritesFragment>()
        val error = favorites.requireView().findViewById<View>(R.id.connection_error)
        assertTrue(waitUntil { error.visibility == View.VISIBLE })
        assertEquals(View.GONE, favorites.requireView().findViewById<View>(R.id.favorites_rv).visibility)
    }
}
