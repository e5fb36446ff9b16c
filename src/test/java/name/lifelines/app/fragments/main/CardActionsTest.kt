/*
 * Robolectric tests of what a reader does to a card of the Resonant feed: bookmarking, the «…»
 * sheet's buttons, the tags sheet, long-press hiding of a tag, swiping away, watched reporting and
 * the offline bookmark error. Most tests sign in and wait for the feed's first page through
 * resonant(). They then take the first document card with its cell model, act on one of its views,
 * and check the server's per-user state for the change. Each test sets feed before card(),
 * openMore() or tagsSheet() runs, since all of them read it.
 */
package name.lifelines.app.fragments.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dornetia.app.ApiClient
import com.dornetia.app.api.UserPersonalFeedControllerApi
import com.dornetia.app.models.DocumentTag
import java.util.UUID
import name.lifelines.app.R
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.domain.data.FeedDetailsDTO
import name.lifelines.app.fragments.main.cellmodels.FeedCellModel
import name.lifelines.app.fragments.main.ui.HideFragment
import name.lifelines.app.fragments.main.ui.MoreFragment
import name.lifelines.app.fragments.main.ui.ResonantFragment
import name.lifelines.app.fragments.main.ui.TagsFragment
import name.lifelines.app.fragments.sorted_news_by_tag.ui.NewsTagFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** What a reader does with a card of the feed (feed jobs 9-11, 14-16). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CardActionsTest : FeedJobs() {
    private lateinit var feed: ResonantFragment

    /** The first document card of the Resonant feed, laid out, with its model. */
    private fun card(): Pair<View, FeedCellModel> {
        val list = feedList(feed)
        // Only rows of view type 1 are taken; first throws if no such row is laid out.
        val row = rows(list).first { list.getChildViewHolder(it).itemViewType == 1 }
        // The model is looked up by adapter position, not by child index, because laid-out
        // children start wherever the list is scrolled.
        return row to feed.feedAdapter.getModel(list.getChildAdapterPosition(row)) as FeedCellModel
    }

    private fun signedInFeed() {
        signIn()
        feed = resonant()
    }

    private fun openMore(): Pair<MoreFragment, FeedCellModel> {
        val (row, model) = card()
        tap(row.findViewById(R.id.item_btn_more))
        return screen<MoreFragment>() to model
    }

    @Test
    fun bookmarkIsSetAndRemovedOnTheServer() {
        signedInFeed()
        val (row, model) = card()
        val id = model.documentId.toString()
        row.findViewById<View>(R.id.item_btn_bookmark).performClick()
        assertTrue(waitUntil { id in server.userState(reader, "bookmarks") })
        // The second click on the same button must undo the first, so both server states are
        // checked in turn.
        row.findViewById<View>(R.id.item_btn_bookmark).performClick()
        assertTrue(waitUntil { id !in server.userState(reader, "bookmarks") })
    }

    @Test
    fun moreSheetAddsTheSourceToThePersonalFeed() {
        signedInFeed()
        val (more, model) = openMore()
        more.requireView().findViewById<View>(R.id.btn_add_source_to_personal).performClick()
        assertTrue(waitUntil { model.feedItem!!.source.id.toString() in server.userState(reader, "personalSources") })
    }

    @Test
    fun moreSheetRemovesAPersonalSourceFromThePersonalFeed() {
        signIn()
        val herald = UUID.fromString("85813142-6207-5df1-b9e4-80be0ea38026")
        // The reader's sources are set on the server before the home screen loads, so its own load
        // picks them up.
        ApiClient.createBuilder(context).build().create(UserPersonalFeedControllerApi::class.java)
            .setUserSources(listOf(herald.toString())).blockingAwait()
        feed = resonant()
        val list = feedList(feed)
        // Searches the laid-out rows for a card from that source; rows that are not cards give
        // null and are passed over.
        val row = rows(list).first { (feed.feedAdapter.getModel(list.getChildAdapterPosition(it)) as? FeedCellModel)?.feedItem?.source?.id == herald }
        tap(row.findViewById(R.id.item_btn_more))
        val more = screen<MoreFragment>()
        // The home screen put the reader's sources in the local list, so the sheet offers removal.
        val button = more.requireView().findViewById<View>(R.id.btn_add_source_to_personal)
        assertTrue(texts(button).contains(context.getString(R.string.remove_source_from_personal)))
        button.performClick()
        // The server list and the sheet's local personal-sources manager must both have dropped
        // the source.
        assertTrue(waitUntil { herald.toString() !in server.userState(reader, "personalSources") && !more.personalSourcesManager.isContainsPersonalSource(herald) })
    }

    @Test
    fun moreSheetSavesTheDocumentForOfflineReading() {
        signedInFeed()
        val (more, model) = openMore()
        val id = model.documentId.toString()
        more.requireView().findViewById<View>(R.id.btn_save_feed).performClick()
        // The finally block deletes the saved copy even when the wait fails, so the saved document
        // never outlives the test.
        try {
            assertTrue(waitUntil { feed.userRepository.getSavedFeeds().any { it.id == id } })
        } finally {
            // Realm deletes must run inside a write transaction.
            feed.realm.beginTransaction()
            feed.realm.where(FeedDetailsDTO::class.java).equalTo("id", id).findAll().deleteAllFromRealm()
            feed.realm.commitTransaction()
        }
    }

    @Test
    fun moreSheetHidesTheSourceAfterConfirming() {
        signedInFeed()
        val (more, model) = openMore()
        val source = model.feedItem!!.source.id
        tap(more.requireView().findViewById(R.id.btn_add_source_to_blacklist))
        val hide = screen<HideFragment>()
        tap(hide.requireView().findViewById(R.id.btn_hide))
        assertTrue(waitUntil { source.toString() in server.userState(reader, "blacklistSources") })
        // Hiding closes the «…» sheet under the confirmation too, each taking its stack entry.
        assertTrue(waitUntil { !isOpen<MoreFragment>() })
        assertEquals(0, NavigationStack.count)
        // The feed reloads without the source.
        assertTrue(waitUntil { feed.feedAdapter.getCellsCount() > 0 && feed.feedAdapter.models().none { (it as? FeedCellModel)?.feedItem?.source?.id == source } })
    }

    @Test
    fun moreSheetSharesTheDocumentsLink() {
        // This test runs signed out, so sharing is checked without a session.
        start()
        feed = resonant()
        val (more, model) = openMore()
        more.requireView().findViewById<View>(R.id.btn_share).performClick()
        // Robolectric records started activities instead of launching them, so the share intent is
        // read back as a chooser wrapping the send intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://web.newsreader.example/read/" + model.documentId, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The tags sheet of the first card, and the chip in it of the card's first tag. */
    private fun tagsSheet(): Triple<TagsFragment, View, FeedCellModel> {
        val (row, model) = card()
        val tags = row.findViewById<ViewGroup>(R.id.tags_view)
        // The sheet is opened from the child of the card's tag row whose view tag is the string
        // More.
        tap((0 until tags.childCount).map { tags.getChildAt(it) }.first { it.tag == "More" })
        val sheet = screen<TagsFragment>()
        val tagName = model.tags!!.first().name!!
        // Walks the sheet's view tree level by level: each step replaces a level with all children
        // of its view groups, and the sequence ends at an empty level. Flattening gives every
        // view, and the chip is the first clickable one whose only text is the tag's name.
        val chip = generateSequence(listOf(sheet.requireView())) { level -> level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map { g.getChildAt(it) } }.ifEmpty { null } }
            .flatten().first { texts(it) == listOf(tagName) && it.hasOnClickListeners() }
        return Triple(sheet, chip, model)
    }

    @Test
    fun tagsSheetOpensATagsFeed() {
        start()
        feed = resonant()
        tap(tagsSheet().second)
        // No assertion follows; the test rests on screen finding the tag feed.
        screen<NewsTagFragment>()
    }

    @Test
    fun longPressInTheTagsSheetOffersToHideTheTag() {
        signedInFeed()
        val (_, chip, model) = tagsSheet()
        val tag = model.tags!!.first()
        chip.performLongClick()
        val hide = screen<HideFragment>()
        // The confirmation must name the tag it hides.
        assertTrue(texts(hide.requireView()).any { it.contains(tag.name!!) })
        tap(hide.requireView().findViewById(R.id.btn_hide))
        assertTrue(waitUntil { tag.id in server.userState(reader, "blacklistTags") })
        // Hiding closes the sheet it came from, each taking its stack entry.
        assertTrue(waitUntil { !isOpen<TagsFragment>() })
        assertEquals(0, NavigationStack.count)
    }

    /** The signed-in feed's first card: a long press on its first tag opens the hide sheet. */
    private fun longPressFirstTagOfACard(): Pair<DocumentTag, HideFragment> {
        signedInFeed()
        val (row, model) = card()
        val tag = model.tags!!.first()
        val tags = row.findViewById<ViewGroup>(R.id.tags_view)
        (0 until tags.childCount).map { tags.getChildAt(it) }.first { texts(it) == listOf(tag.name) }.performLongClick()
        val hide = screen<HideFragment>()
        return tag to hide
    }

    @Test
    fun backRightAfterTappingHideLeavesTheTagShown() {
        val (tag, hide) = longPressFirstTagOfACard()
        // Taps hide and presses back before the request can settle; the empty list asserts that
        // crashesWhile reports nothing thrown inside the block.
        assertEquals(emptyList<Throwable>(), crashesWhile {
            tap(hide.requireView().findViewById(R.id.btn_hide))
            activity.onBackPressed()
            assertTrue(waitUntil { !isOpen<HideFragment>() })
            // A condition that never holds uses up the whole 500 wait, so late work has time to
            // land before the checks below.
            waitUntil(500) { false }
        })
        // Going back must cancel the hide: the tag stays off the server's list and the feed is
        // resumed again.
        assertFalse(tag.id in server.userState(reader, "blacklistTags"))
        assertTrue(feed.isResumed)
    }

    @Test
    fun longPressOnATagHidesItAfterConfirming() {
        val (tag, hide) = longPressFirstTagOfACard()
        tap(hide.requireView().findViewById(R.id.btn_hide))
        assertTrue(waitUntil { tag.id in server.userState(reader, "blacklistTags") })
    }

    @Test
    fun swipingACardAwayHidesTheDocument() {
        signedInFeed()
        val list = feedList(feed)
        val (row, model) = card()
        // The end of the swipe gesture: ItemTouchHelper hands the swiped row to the app's callback.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The callback is private in ItemTouchHelper, so reflection reads its mCallback field; the
        // name must match the library's field.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(list.getChildViewHolder(row), ItemTouchHelper.LEFT)
        // Checked at once, without waiting: the card leaves the adapter before the server hears of
        // it.
        assertTrue(feed.feedAdapter.models().none { (it as? FeedCellModel)?.documentId == model.documentId })
        assertTrue(waitUntil { model.documentId.toString() in server.userState(reader, "hidden") })
    }

    @Test
    fun documentsSeenOnScreenAreReportedAsWatched() {
        signedInFeed()
        // No action is taken here; laying out the first page alone must report documents as
        // shallowly watched.
        assertTrue(waitUntil { server.userState(reader, "shallowWatched").isNotEmpty() })
    }

    @Test
    fun bookmarkWithoutNetworkShowsTheError() {
        signedInFeed()
        val (row, _) = card()
        // The card is taken while the server runs, and the server stops only afterwards, so the
        // bookmark request fails.
        server.stop()
        row.findViewById<View>(R.id.item_btn_bookmark).performClick()
        // Other requests that fail offline may show their own dialogs too.
        assertTrue(waitUntil {
            ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.window!!.decorView).contains(context.getString(R.string.cant_add_to_favs)) }
        })
    }
}
