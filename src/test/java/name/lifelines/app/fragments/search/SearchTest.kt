/*
 * Drives the search screen from the home screen's search button. A query is typed into the
 * binding's field and sent with the IME search action; results are read from the FeedAdapter
 * behind the results list, and the history list shows past queries together with a row of top
 * tags. The tests cover the order and clearing of the history, results that come 20 to a page (29
 * in all for «за»), a query being edited while the next page loads, a tag's own feed, bookmarking
 * a result, and an empty query. Tests that send queries end by clearing the history.
 */
package name.lifelines.app.fragments.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import name.lifelines.app.R
import name.lifelines.app.fragments.ScreenJobs
import name.lifelines.app.fragments.favorites.ui.FavoritesFragment
import name.lifelines.app.fragments.main.cellmodels.FeedCellModel
import name.lifelines.app.fragments.main.ui.MainFragment
import name.lifelines.app.fragments.search.ui.SearchFragment
import name.lifelines.app.fragments.sorted_news_by_tag.ui.NewsTagFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Search (J32-J35) and the tag feed it leads to (J36, J37), from the home screen's search button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SearchTest : ScreenJobs() {

    private fun openSearch(): SearchFragment {
        start()
        tap(screen<MainFragment>().requireView().findViewById(R.id.search_btn))
        return screen<SearchFragment>()
    }

    /**
     * setText only fills the field; the query is sent by onEditorAction with IME_ACTION_SEARCH,
     * just as the keyboard's search key would send it.
     */
    private fun search(s: SearchFragment, query: String) {
        s.binding.searchEdit.setText(query)
        s.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * Rows without a history_text view, such as the row holding the top tags, are dropped by
     * mapNotNull.
     */
    private fun historyTexts(s: SearchFragment) =
        rows(s.binding.searchHistoryRv).mapNotNull { it.findViewById<TextView?>(R.id.history_text)?.text?.toString() }

    @Test
    fun queryFindsDocumentsAndIsKeptInTheHistory() {
        val s = openSearch()
        search(s, "ставку")
        assertTrue(waitUntil { rows(s.binding.searchRv).any { "Центробанк сохранил ключевую ставку на уровне 16%" in texts(it) } })
        assertEquals(View.VISIBLE, s.binding.searchRv.visibility)
        // The reader reads the results while the list asks for their next page.
        assertTrue(waitUntil { !s.presenter.isLoading })

        search(s, "метро")
        assertTrue(waitUntil { rows(s.binding.searchRv).any { "В Москве открыли три новые станции метро" in texts(it) } })
        assertTrue(waitUntil { !s.presenter.isLoading })

        s.binding.clearTextBtn.performClick()
        assertEquals(View.VISIBLE, s.binding.searchHistoryRv.visibility)
        // The history lists the newest query first: after «ставку» and then «метро», it starts
        // with «метро».
        assertEquals(listOf("метро", "ставку"), historyTexts(s).take(2))

        // A history row runs its query again and moves to the top, once.
        rows(s.binding.searchHistoryRv).first { it.findViewById<TextView?>(R.id.history_text)?.text?.toString() == "ставку" }.performClick()
        assertEquals("ставку", s.binding.searchEdit.text.toString())
        assertTrue(waitUntil { rows(s.binding.searchRv).any { "Центробанк сохранил ключевую ставку на уровне 16%" in texts(it) } })
        s.binding.clearTextBtn.performClick()
        assertEquals(listOf("ставку", "метро"), historyTexts(s).take(2))
        // Running a past query again moves it up without adding a second entry.
        assertEquals(1, historyTexts(s).count { it == "ставку" })

        s.binding.clearTextBtn.performClick()
        s.binding.clearHistoryBtn.performClick()
        // Clearing the history also hides its clear button.
        assertTrue(waitUntil { historyTexts(s).isEmpty() })
        assertEquals(View.GONE, s.binding.clearHistoryBtn.visibility)
    }

    /**
     * The cast relies on search showing its results with the home feed's FeedAdapter.
     */
    private fun adapter(s: SearchFragment) = s.binding.searchRv.adapter as name.lifelines.app.fragments.main.adapters.FeedAdapter

    /**
     * Only FeedCellModel items count as results; any other cell in the adapter is skipped.
     */
    private fun titles(s: SearchFragment) =
        (0 until adapter(s).itemCount).mapNotNull { (adapter(s).getModel(it) as? FeedCellModel)?.descriptionFeed }

    /** Search opened and «за» sent: 29 documents hold a word starting with it; the first page holds 20. */
    private fun searchWithTwoPages(): SearchFragment {
        val s = openSearch()
        search(s, "за")
        // The test waits for both the 20 titles and a laid-out child, so the scroll that follows
        // has a list to act on.
        assertTrue(waitUntil { titles(s).size == 20 && s.binding.searchRv.childCount > 0 })
        return s
    }

    @Test
    fun resultsComeInPagesAsTheListIsScrolled() {
        val s = searchWithTwoPages()
        // Scrolling to the last item brings the next page: 20 + 9 = 29 titles, and 29 distinct
        // ones means no page came twice.
        s.binding.searchRv.scrollToPosition(adapter(s).itemCount - 1)
        assertTrue(waitUntil { titles(s).size == 29 })
        assertEquals(29, titles(s).toSet().size)
        // The search history is kept on the device: this query leaves it.
        s.binding.clearTextBtn.performClick()
        s.binding.clearHistoryBtn.performClick()
    }

    @Test
    fun nextPageKeepsToTheSentQueryWhileANewOneIsTyped() {
        val s = searchWithTwoPages()
        // The reader starts typing another query and scrolls on before sending it.
        s.binding.searchEdit.setText("метро")
        // The new text is never sent, so the next page must still answer «за», which again gives
        // exactly 29 titles.
        s.binding.searchRv.scrollToPosition(adapter(s).itemCount - 1)
        assertTrue(waitUntil { titles(s).size == 29 })
        s.binding.clearTextBtn.performClick()
        s.binding.clearHistoryBtn.performClick()
    }

    @Test
    fun topTagOpensItsFeedWithBottomNavigation() {
        val s = openSearch()
        lateinit var tags: FlexboxLayout
        assertTrue(waitUntil {
            // The top tags sit in a FlexboxLayout inside a history row; the poll goes on until
            // such a row exists and has children, and stores it in tags.
            rows(s.binding.searchHistoryRv).firstNotNullOfOrNull { it.findViewById<FlexboxLayout?>(R.id.tags_view) }
                ?.takeIf { it.childCount > 0 }?.also { tags = it } != null
        })
        val tag = tags.getChildAt(0) as TextView
        val name = tag.text.toString()
        tap(tag)
        val feed = screen<NewsTagFragment>()
        // The tag's feed shows the tapped tag's name somewhere among its texts.
        assertTrue(texts(feed.requireView()).contains(name))
        val list = feed.requireView().findViewById<RecyclerView>(R.id.fragment_tag_news__rv)
        assertTrue(waitUntil { list.adapter!!.itemCount > 0 })

        // The feed's own bottom bar goes back to the home screen.
        tap(feed.requireView().findViewById(R.id.fast_back_btn))
        assertTrue(waitUntil { !isOpen<NewsTagFragment>() })
        assertTrue(isOpen<MainFragment>())
    }

    @Test
    fun resultIsBookmarkedAndThenListedInBookmarks() {
        signIn()
        val s = openSearch()
        search(s, "ставку")
        val title = "Центробанк сохранил ключевую ставку на уровне 16%"
        check(waitUntil { rows(s.binding.searchRv).any { title in texts(it) } })
        rowWith(s.binding.searchRv, title).findViewById<View>(R.id.item_btn_bookmark).performClick()
        // The bookmark is checked in the server's state for the signed-in reader, by the
        // document's id.
        assertTrue(waitUntil { "def5bd76-370f-52fe-a30b-c5f535abd725" in server.userState("reader@lifelines.example", "bookmarks") })

        // Back closes search so that favorites can be opened from the home screen.
        activity.onBackPressed()
        assertTrue(waitUntil { !isOpen<SearchFragment>() })
        tap(screen<MainFragment>().requireView().findViewById(R.id.favorites_btn))
        val list = screen<FavoritesFragment>().requireView().findViewById<RecyclerView>(R.id.favorites_rv)
        assertTrue(waitUntil { rows(list).any { title in texts(it) } })
    }

    @Test
    fun emptyQueryStartsNoSearch() {
        val s = openSearch()
        search(s, "")
        // The condition never holds, so this lets the full 500 pass, giving any search that might
        // start time to show.
        waitUntil(500) { false }
        assertEquals(View.GONE, s.binding.searchRv.visibility)
        assertEquals(View.GONE, s.binding.loadingView.visibility)
        // The empty query must not be written into the history either.
        assertFalse(historyTexts(s).contains(""))
    }
}
