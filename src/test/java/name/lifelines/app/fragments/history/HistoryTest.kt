/*
 * Robolectric tests of the watched-history screen. Each test signs in, starts the app, then either
 * seeds watched documents or stops the server, and only then opens history through the home
 * screen's button. The seeded documents go in through the activity's user repository before the
 * screen opens, so the list's first load already sees them. The tests then check paging, opening a
 * row, clearing, or the connection error.
 */
package name.lifelines.app.fragments.history

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import java.util.UUID
import name.lifelines.app.R
import name.lifelines.app.fragments.ScreenJobs
import name.lifelines.app.fragments.details.ui.FeedDetailsFragment
import name.lifelines.app.fragments.history.ui.HistoryFragment
import name.lifelines.app.fragments.main.ui.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Watched history (J18, J19), opened from the home screen's history button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HistoryTest : ScreenJobs() {
    /**
     * Reads the ids of every entry in the seed resource's documents array once, on first use; a
     * missing resource or field throws rather than yielding an empty list.
     */
    private val documents: List<UUID> by lazy {
        javaClass.classLoader!!.getResourceAsStream("seed.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
            .getAsJsonArray("documents").map { UUID.fromString(it.asJsonObject["id"].asString) }
    }

    private fun openHistory(): RecyclerView {
        tap(screen<MainFragment>().requireView().findViewById(R.id.history_btn))
        return screen<HistoryFragment>().requireView().findViewById(R.id.history_rv)
    }

    @Test
    fun watchedDocumentsArePagedAndOpen() {
        signIn()
        start()
        // Twenty-five is five more than the twenty of a first page, so the count can reach 25 only
        // if a second page is fetched.
        activity.userRepository.addWatchedDocuments(documents.take(25), false).blockingAwait()
        val list = openHistory()
        // The first page holds 20; the list asks for the next as its end comes into view.
        assertTrue(waitUntil { list.adapter!!.itemCount >= 20 })
        list.scrollToPosition(19)
        assertTrue(waitUntil { list.adapter!!.itemCount == 25 })

        val row = rows(list).first()
        val title = row.findViewById<TextView>(R.id.title).text.toString()
        row.performClick()
        val details = screen<FeedDetailsFragment>()
        assertTrue(waitUntil { details.documentContent?.title == title })
    }

    @Test
    fun clearingEmptiesTheHistory() {
        signIn()
        start()
        activity.userRepository.addWatchedDocuments(documents.take(3), false).blockingAwait()
        val list = openHistory()
        // check rather than assertTrue, because a list that never fills is a broken precondition,
        // not the behaviour under test.
        check(waitUntil { list.adapter!!.itemCount == 3 })
        tap(activity.findViewById(R.id.btn_clear))
        // This is read right after the tap with no wait, so the adapter must empty at once, while
        // the repository is allowed to catch up below.
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(waitUntil { activity.userRepository.getWatched(0, 20).blockingFirst().isEmpty() })
    }

    @Test
    fun withoutTheServerHistoryShowsTheConnectionError() {
        signIn()
        start()
        server.stop()
        openHistory()
        val error = screen<HistoryFragment>().requireView().findViewById<View>(R.id.connection_error)
        assertTrue(waitUntil { error.visibility == View.VISIBLE })
    }
}
