/*
 * Opens a document's opinions from its details screen and checks the author tabs, the posts in
 * each tab, closing the screen, and the connection error shown when the server is gone.
 * openOpinions first waits for the document content and for the opinions header to be shown, then
 * taps that header. shownPosts finds the OpinionsFragment that belongs to the selected tab and
 * collects the texts of its comment rows.
 */
package name.lifelines.app.fragments.opinions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import name.lifelines.app.R
import name.lifelines.app.fragments.ScreenJobs
import name.lifelines.app.fragments.details.ui.FeedDetailsFragment
import name.lifelines.app.fragments.opinions.ui.OpinionsFragment
import name.lifelines.app.fragments.opinions_main.ui.OpinionsMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Opinions about a document (J29, J30), one tab per author, opened from the document screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class OpinionsTest : ScreenJobs() {

    private fun openOpinions(): OpinionsMainFragment {
        // The assertions below expect this document to carry opinions from exactly two authors.
        openDocument("def5bd76-370f-52fe-a30b-c5f535abd725")
        val details = screen<FeedDetailsFragment>()
        val title = details.requireView().findViewById<View>(R.id.opinions_title_container)
        // The header is tapped only once the document content has arrived and the header is shown,
        // since tapping a hidden view would open nothing.
        check(passTime { details.documentContent != null && title.isShown })
        tap(title)
        return screen<OpinionsMainFragment>()
    }

    private fun shownPosts(main: OpinionsMainFragment): List<String> {
        val pager = main.requireView().findViewById<ViewPager2>(R.id.view_pager)
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" followed by its item id,
        // so the tag picks out the selected tab's page among all the resumed OpinionsFragments.
        val page = allFragments().filterIsInstance<OpinionsFragment>()
            .first { it.isResumed && it.view != null && (it.view?.parent as? View)?.let { _ -> true } == true && it.tag == "f${pager.adapter!!.getItemId(pager.currentItem)}" }
        return rows(page.requireView().findViewById<RecyclerView>(R.id.comments_rv)).flatMap { texts(it) }
    }

    @Test
    fun eachAuthorHasATabWithTheirPosts() {
        val main = openOpinions()
        val tabs = main.requireView().findViewById<TabLayout>(R.id.authors_tab)
        assertTrue(passTime { tabs.tabCount == 2 })
        val names = (0 until tabs.tabCount).map { texts(tabs.getTabAt(it)!!.view) }
        assertTrue(names.toString(), names.any { "Андрей Лебедев, экономист" in it })
        assertTrue(names.toString(), names.any { "Канал «Финансовый взгляд»" in it })

        // The author of the newest opinion (first on the document screen) is preselected.
        val channel = names.indexOfFirst { "Канал «Финансовый взгляд»" in it }
        // Tab order is not relied on: the channel's tab is found by its name, and the other tab is
        // then at 1 - channel.
        assertEquals(channel, tabs.selectedTabPosition)
        assertTrue(passTime { shownPosts(main).any { it.startsWith("Напоминаем, как посчитать") } })
        assertTrue(shownPosts(main).any { it.startsWith("Для вкладчиков это хорошая новость") })

        tabs.getTabAt(1 - channel)!!.select()
        assertTrue(passTime { shownPosts(main).any { it.startsWith("Решение ожидаемое.") } })

        // title_container closes the whole opinions screen.
        tap(main.requireView().findViewById(R.id.title_container))
        assertTrue(passTime { !isOpen<OpinionsMainFragment>() })
    }

    @Test
    fun withoutTheServerTheAuthorsShowTheConnectionError() {
        openDocument("def5bd76-370f-52fe-a30b-c5f535abd725")
        val details = screen<FeedDetailsFragment>()
        val title = details.requireView().findViewById<View>(R.id.opinions_title_container)
        check(passTime { details.documentContent != null && title.isShown })
        // The server is stopped after the document has loaded but before the header is tapped, so
        // only the opinions request fails.
        server.stop()
        tap(title)
        val main = screen<OpinionsMainFragment>()
        assertTrue(passTime { main.requireView().findViewById<View>(R.id.connection_error_container).visibility == View.VISIBLE })
    }
}
