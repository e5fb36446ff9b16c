/*
 * Drives the document screen under Robolectric on a fixed phone-sized configuration, against the
 * StubServer held in server, and checks both what the reader sees and what the server records for
 * the reader. Each test opens the same document through open(), which waits on the inner
 * FeedDetailsFragment, then acts on the outer FragmentMainFeedDetails, whose bar holds the
 * reaction, more, back and fast-back buttons. Popup contents are looked up through the
 * application's latest popup window, so a button must be pressed before its popup is searched.
 * Tests that need the bar free either mark the timeline tutorial as seen before opening or close
 * it by hand.
 */
package name.lifelines.app.fragments.details

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import name.lifelines.app.R
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.extensions.px
import name.lifelines.app.domain.data.FeedDetailsDTO
import name.lifelines.app.fragments.favorites.ui.FavoritesAndSavesFragment
import name.lifelines.app.fragments.favorites.ui.SavesFragment
import name.lifelines.app.fragments.main.ui.MainFragment
import name.lifelines.app.fragments.comments.ui.CommentsFragment
import name.lifelines.app.fragments.details.ui.FeedDetailsFragment
import name.lifelines.app.fragments.gallery.ui.GalleryFragment
import name.lifelines.app.fragments.main.FeedJobs
import name.lifelines.app.fragments.main_feed_details.adapter.PhenomenaViewPagerAdapter
import name.lifelines.app.fragments.main_feed_details.ui.FragmentMainFeedDetails
import name.lifelines.app.fragments.opinions_main.ui.OpinionsMainFragment
import name.lifelines.app.fragments.sorted_news_by_tag.ui.NewsTagFragment
import name.lifelines.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment

/** The document screen (feed jobs 17-31): opened from a link, as the app opens it from a card or a push. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DocumentDetailsTest : FeedJobs() {
    // «Центробанк сохранил ключевую ставку»: one of three documents of an event, with media and opinions.
    private val keyRate = "def5bd76-370f-52fe-a30b-c5f535abd725"
    /**
     * Compared with assertEquals and contains against what the page, the timeline and the saved
     * list show, so it must equal the title the server returns for keyRate exactly.
     */
    private val title = "Центробанк сохранил ключевую ставку на уровне 16%"
    // Another document of the event, from another source.
    private val banks = "Банки начали пересматривать ставки по вкладам после решения ЦБ"

    /**
     * Returns the content fragment only once documentContent is set and isCreated is true; check
     * fails the test with a message, so later lookups never hit a null view or content.
     */
    private fun open(): FeedDetailsFragment {
        openDocument(keyRate)
        val page = screen<FeedDetailsFragment>()
        check(waitUntil { page.documentContent != null && page.isCreated }) { "the document did not load" }
        return page
    }

    /**
     * Looked up on every call rather than kept, so each caller gets whatever document screen
     * screen() finds at that moment.
     */
    private fun details() = screen<FragmentMainFeedDetails>()

    /** A bottom-bar button once the page has enabled it. */
    private fun press(bar: View, id: Int) {
        // The view is found once and then polled until it is both enabled and shown, so the tap
        // lands only after the page has set the bar up; check fails the test if that never
        // happens.
        val button = bar.findViewById<View>(id)
        check(waitUntil { button.isEnabled && button.isShown })
        tap(button)
    }

    /** A reader who has seen the timeline tutorial that the document screen shows on its first open. */
    private fun tutorialSeen() {
        // Stores false under the key FragmentMainFeedDetails in the preferences file of the same
        // name; commit() writes synchronously, so the flag is stored before the document opens,
        // and it must be called before open().
        context.getSharedPreferences("FragmentMainFeedDetails", Context.MODE_PRIVATE).edit()
            .putBoolean("FragmentMainFeedDetails", false).commit()
    }

    /** A list of related items on the page, once its rows came. */
    private fun related(page: FeedDetailsFragment, id: Int): RecyclerView {
        val list = page.requireView().findViewById<RecyclerView>(id)
        // A null adapter counts as zero rows, so the wait covers both the list not being wired yet
        // and its rows not having come.
        check(waitUntil { (list.adapter?.itemCount ?: 0) > 0 }) { "the list is empty" }
        return list
    }

    /**
     * Tests treat the last element as the screen opened on top and the list size as how many
     * document screens are stacked.
     */
    private fun documentScreens() = allFragments().filterIsInstance<FragmentMainFeedDetails>()

    /** The title of the timeline page that a document screen shows. */
    private fun shownTitle(screen: FragmentMainFeedDetails): String? {
        // Each step that is not ready yet gives null: no view, no adapter or one of another type,
        // and the chain of safe calls down to feed_title.
        val pager = screen.view?.findViewById<ViewPager2>(R.id.view_pager) ?: return null
        val pages = pager.adapter as? PhenomenaViewPagerAdapter ?: return null
        // Guards getItem against an index past the adapter's items, for example currentItem 0
        // while itemCount is still 0; callers then see null, which never equals a title inside
        // waitUntil.
        if (pages.itemCount <= pager.currentItem) return null
        return pages.getItem(pager.currentItem)?.view?.findViewById<TextView>(R.id.feed_title)?.text?.toString()
    }

    /** Whether a second document screen opened over the first and shows the title. */
    private fun openedOver(title: String) = waitUntil {
        // Exactly two screens are required, so a link that replaced the first screen, or opened
        // two over it, fails; the title is read from the last one.
        documentScreens().let { it.size == 2 && shownTitle(it.last()) == title }
    }

    @Test
    fun opensWithItsTitleAndTextAndItsEventsDatePages() {
        val page = open()
        // The title may appear anywhere among the page view's texts, so no single view id is
        // assumed.
        assertTrue(waitUntil { texts(page.requireView()).contains(title) })
        // The !! operators fail with an exception if the content or its body is still null, since
        // open() waited only for documentContent itself.
        assertTrue(page.documentContent!!.content!!.isNotEmpty())
        // One page per document of the event, each under its date.
        val pager = details().requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        // More than one page shows the event has several dated documents; a still-null adapter
        // counts as zero.
        assertTrue(waitUntil { (pager.adapter?.itemCount ?: 0) > 1 })
    }

    @Test
    fun reactionIsSetAndRemoved() {
        // Reactions are read back per reader from the server with userState, so the reader must be
        // signed in.
        signIn()
        open()
        val bar = details().requireView()
        press(bar, R.id.emotion_btn)
        // The like view is taken from the latest popup window the application shadow recorded, so
        // this lookup must come after the press.
        val like = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<LottieAnimationView>(R.id.like_reaction)
        // The click waits until the animation's composition has loaded.
        assertTrue(waitUntil { like.composition != null })
        like.performClick()
        // The server's reactions state holds entries of the form id=value; the like must appear as
        // keyRate with value 0.
        assertTrue(waitUntil { server.userState(reader, "reactions").contains("$keyRate=0") })
        // The server stores the reaction before the app hears the answer: let the answer arrive.
        waitUntil(500) { false }
        // A second click on the same like removes it: success is that no stored entry starts with
        // keyRate.
        press(bar, R.id.emotion_btn)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.like_reaction).performClick()
        assertTrue(waitUntil { server.userState(reader, "reactions").none { it.startsWith(keyRate) } })
    }

    @Test
    fun morePopupBookmarksAndShares() {
        signIn()
        open()
        val bar = details().requireView()
        // The first open explains the timeline over the screen; closing it gives the buttons back.
        val onboarding = bar.findViewById<View>(R.id.onboarding_phenomena_chronology)
        // check rather than assert: the tutorial overlay is a precondition, so a screen that does
        // not show it fails as a setup error before any popup step.
        check(waitUntil { onboarding.visibility == View.VISIBLE })
        bar.findViewById<View>(R.id.onboarding_phenomena_chronology_close).performClick()
        press(bar, R.id.more_btn)
        // The more popup's favorites_btn bookmarks the document; the reader's bookmarks on the
        // server are polled until keyRate is among them.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.favorites_btn).performClick()
        assertTrue(waitUntil { keyRate in server.userState(reader, "bookmarks") })

        press(bar, R.id.more_btn)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.share_btn).performClick()
        // Started activities are taken one by one until a chooser; others are dropped, and first
        // throws if the queue runs out without one.
        val chooser = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        // The shared text sits in the intent wrapped by the chooser; only its ending, the read
        // path with the document id, is checked.
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/read/$keyRate"))
    }

    @Test
    fun savedFromTheMorePopupTheDocumentOpensOffline() {
        open()
        val bar = details().requireView()
        // The realm is taken from the outer screen while it is still open, so the same instance
        // can be queried and cleaned after the screen is left.
        val realm = details().realm
        val onboarding = bar.findViewById<View>(R.id.onboarding_phenomena_chronology)
        check(waitUntil { onboarding.visibility == View.VISIBLE })
        bar.findViewById<View>(R.id.onboarding_phenomena_chronology_close).performClick()
        press(bar, R.id.more_btn)
        // download_btn stores the document locally; success is a FeedDetailsDTO with this id
        // appearing in the realm.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.download_btn).performClick()
        // The finally block deletes the stored row whatever the outcome, so it never outlives the
        // test, even when an assertion fails.
        try {
            assertTrue(waitUntil { realm.where(FeedDetailsDTO::class.java).equalTo("id", keyRate).findFirst() != null })
            // Offline: back home, to the saved list, and the document opens from what was stored.
            server.stop()
            tap(bar.findViewById(R.id.back_btn))
            tap(screen<MainFragment>().requireView().findViewById(R.id.favorites_btn))
            // Page 1 of the favourites pager holds the saved list; setting currentItem directly
            // skips the swipe.
            screen<FavoritesAndSavesFragment>().requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager_FavsAndSaves).currentItem = 1
            val saves = screen<SavesFragment>().requireView().findViewById<RecyclerView>(R.id.saves_rv)
            rowWith(saves, title).performClick()
            val page = screen<FeedDetailsFragment>()
            assertTrue(waitUntil { texts(page.requireView()).contains(title) })
            // What was saved holds no other sources, so their section stays hidden.
            assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.other_source_header).visibility)
        } finally {
            // Deleting needs an open write transaction, hence begin and commit around it; findAll
            // gives an empty result if saving never happened, and deleting that does nothing.
            realm.beginTransaction()
            realm.where(FeedDetailsDTO::class.java).equalTo("id", keyRate).findAll().deleteAllFromRealm()
            realm.commitTransaction()
        }
    }

    @Test
    fun savingWhenTheServerFailsTakesTheLoadingDialogAway() {
        // With the tutorial marked seen, the more button is usable without closing an overlay.
        tutorialSeen()
        open()
        val bar = details().requireView()
        press(bar, R.id.more_btn)
        // The server is gone when the reader saves the document.
        server.stop()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.download_btn).performClick()
        // The latest dialog right after the save click is taken as the loading dialog; check makes
        // sure it is showing, so the assertion can only pass by its being dismissed.
        val loading = ShadowDialog.getLatestDialog()
        check(loading.isShowing)
        assertTrue(waitUntil { !loading.isShowing })
    }

    /** Follows the link of the document's text that [which] picks, as the page's web view follows a tap. */
    private fun followLink(page: FeedDetailsFragment, which: (String) -> Boolean): String {
        val web = page.requireView().findViewById<WebView>(R.id.walk_webview)
        // The page's HTML is read from what the shadow recorded for loadDataWithBaseURL, which
        // stays null until the page loads its text.
        check(waitUntil { shadowOf(web).lastLoadDataWithBaseURL != null })
        // Every double-quoted href right after an opening anchor tag is collected; single(which)
        // demands exactly one match, so a predicate fitting zero or two links fails the test.
        val link = Regex("<a href=\"([^\"]+)\"").findAll(shadowOf(web).lastLoadDataWithBaseURL.data).map { it.groupValues[1] }.single(which)
        // Calls the page's WebViewClient directly with the URL string, as the web view would on a
        // tap; its return value is ignored and the test checks what it started.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link)
        return link
    }

    @Test
    fun linkOutsideTheAppOpensTheBrowser() {
        // The predicate picks the one link outside the app's own site; it must lead to an
        // ACTION_VIEW intent whose data is exactly that URL.
        val link = followLink(open()) { "web.newsreader.example" !in it }
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(link, browser.dataString)
    }

    @Test
    fun linkToAnotherDocumentOpensItInTheApp() {
        // A link with the /read/ path stays in the app: a second document screen must open on top,
        // showing the banks document.
        followLink(open()) { "web.newsreader.example/read/" in it }
        assertTrue(openedOver(banks))
    }

    @Test
    fun tagOpensItsFeed() {
        val page = open()
        val tags = page.requireView().findViewById<ViewGroup>(R.id.tags_view)
        assertTrue(waitUntil { tags.childCount > 0 })
        // The last tag is tapped; screen() then fails the test if no NewsTagFragment opened.
        tags.getChildAt(tags.childCount - 1).performClick()
        screen<NewsTagFragment>()
    }

    @Test
    fun commentsOpenFromTheCommentsBlock() {
        val page = open()
        // Clicked without any wait, so the overlay must already take clicks when open() returns.
        page.requireView().findViewById<View>(R.id.comments_tap_overlay).performClick()
        screen<CommentsFragment>()
    }

    @Test
    fun mediaPreviewOpensTheGallery() {
        val page = open()
        val previews = page.requireView().findViewById<RecyclerView>(R.id.media_previews_rv)
        // At least two previews are needed, because the spacing check reads the second row's
        // decoration.
        assertTrue(waitUntil { (previews.adapter?.itemCount ?: 0) > 1 })
        // The previews stand 6 dp apart.
        assertEquals(6.px, previews.layoutManager!!.getLeftDecorationWidth(rows(previews)[1]))
        rows(previews).first().performClick()
        screen<GalleryFragment>()
    }

    @Test
    fun opinionsPreviewOpensTheOpinions() {
        val page = open()
        val title = page.requireView().findViewById<View>(R.id.opinions_title_container)
        // The opinions block is waited for until visible before its title is clicked.
        assertTrue(waitUntil { page.requireView().findViewById<View>(R.id.opinions_container).visibility == View.VISIBLE })
        title.performClick()
        screen<OpinionsMainFragment>()
    }

    @Test
    fun relatedItemsOpenTheirDocumentsAndSystemBackReturns() {
        // With the tutorial marked seen, no overlay lies over the lists.
        tutorialSeen()
        val page = open()
        // A knowledge article, another source's document of the event, a foreign source's one.
        listOf(
            Triple(R.id.wiki_rv, "Ключевая ставка", "Ключевая ставка"),
            Triple(R.id.other_source_list, banks, banks),
            Triple(R.id.foreign_rv, "Global Herald", "Russia's central bank keeps key rate at 16%")
        ).forEach { (list, row, opened) ->
            tap(rowWith(related(page, list), row))
            // Each triple gives the list id, the text that finds the row, and the title the opened
            // screen must show; for the foreign row these differ, since the row shows its source
            // name.
            assertTrue(openedOver(opened))
            // System back must drop exactly the screen on top before the next triple runs;
            // otherwise the next openedOver would count three screens.
            activity.onBackPressed()
            assertTrue(waitUntil { documentScreens().size == 1 })
            assertEquals(title, shownTitle(documentScreens().single()))
        }
    }

    @Test
    fun backButtonReturnsThroughTheVisitedDatesThenToTheFeed() {
        tutorialSeen()
        // The document is opened from a row of the feed, so back has the home screen to return to.
        tap(rowWith(feedList(resonant()), "Дворцовый мост разведут позже обычного из-за ремонта"))
        val bar = details().requireView()
        val pager = bar.findViewById<ViewPager2>(R.id.view_pager)
        check(waitUntil { (pager.adapter?.itemCount ?: 0) > 1 })
        // The date page the screen opened on; the tab clicked is the one before it, or after it
        // when it is 0, so with more than one page a different page is always picked.
        val start = pager.currentItem
        // The reader picks another date of the timeline, then goes back.
        bar.findViewById<TabLayout>(R.id.phenomena_list_view).getTabAt(if (start > 0) start - 1 else start + 1)!!.view.performClick()
        assertTrue(pager.currentItem != start)
        // The first back returns only to start, the visited date; the second leaves the document
        // screen.
        tap(bar.findViewById(R.id.back_btn))
        assertEquals(start, pager.currentItem)
        tap(bar.findViewById(R.id.back_btn))
        assertTrue(waitUntil { !isOpen<FragmentMainFeedDetails>() })
        screen<MainFragment>()
        // A NavigationStack count of 0 shows the document screen left nothing behind on it.
        assertEquals(0, NavigationStack.count)
    }

    @Test
    fun systemBackFromATagFeedReturnsToTheDocument() {
        tutorialSeen()
        val page = open()
        val tags = page.requireView().findViewById<ViewGroup>(R.id.tags_view)
        assertTrue(waitUntil { tags.childCount > 0 })
        tap(tags.getChildAt(0))
        screen<NewsTagFragment>()
        activity.onBackPressed()
        assertTrue(waitUntil { !isOpen<NewsTagFragment>() })
        // single() also asserts that exactly one document screen remains after the tag feed
        // closes.
        assertEquals(title, shownTitle(documentScreens().single()))
    }

    @Test
    fun fastBackReturnsHomeFromADocumentOfATagFeed() {
        tutorialSeen()
        val tags = open().requireView().findViewById<ViewGroup>(R.id.tags_view)
        assertTrue(waitUntil { tags.childCount > 0 })
        tags.getChildAt(0).performClick()
        val feed = screen<NewsTagFragment>().requireView().findViewById<RecyclerView>(R.id.fragment_tag_news__rv)
        assertTrue(waitUntil { (feed.adapter?.itemCount ?: 0) > 0 })
        tap(rowWith(feed, banks))
        // The new document screen opens over both the tag feed and the first document screen.
        assertTrue(openedOver(banks))
        val fastBack = documentScreens().last().requireView().findViewById<View>(R.id.fast_back_btn)
        // The fast-back button is waited for until shown before the tap.
        assertTrue(waitUntil { fastBack.isShown })
        tap(fastBack)
        // One tap must close both document screens and the tag feed, landing on home with an empty
        // NavigationStack.
        assertTrue(waitUntil { !isOpen<FragmentMainFeedDetails>() && !isOpen<NewsTagFragment>() })
        screen<MainFragment>()
        assertEquals(0, NavigationStack.count)
    }

    @Test
    fun withoutNetworkTheDocumentShowsTheConnectionErrorUntilARefresh() {
        // The port is kept so the new server comes back on the same address the app was already
        // using.
        val port = server.port()
        server.stop()
        openDocument(keyRate)
        val error = details().requireView().findViewById<View>(R.id.connection_error)
        assertTrue(waitUntil { error.visibility == View.VISIBLE })
        // The network is back: the refresh puts the event's date pages in the error's place.
        server = StubServer.start(port)
        tap(error.findViewById(R.id.btn_refresh))
        val pager = details().requireView().findViewById<ViewPager2>(R.id.view_pager)
        // All three must hold: the error hidden, the pager shown, and at least one page in it.
        assertTrue(waitUntil { error.visibility == View.GONE && pager.isShown && (pager.adapter?.itemCount ?: 0) > 0 })
    }
}
