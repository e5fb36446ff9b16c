/*
 * Drives MainActivity through the system back key from home, documents, profile, settings, sheets,
 * stories and prompts. After each back it checks which screen is on top and how many entries
 * NavigationStack holds. Helpers tap real views found by id or text, so every step runs the app's
 * own click handlers; the sheet tests dispatch raw touch events to the decor view instead. Every
 * test starts from launch with the what's-new slides marked seen, some signed in first.
 */
package name.lifelines.app

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.fragments.comments.ui.CommentsFragment
import name.lifelines.app.fragments.details.ui.FeedDetailsFragment
import name.lifelines.app.fragments.gallery.ui.GalleryFragment
import name.lifelines.app.fragments.main.ui.MoreFragment
import name.lifelines.app.fragments.main.ui.MainFragment
import name.lifelines.app.fragments.main.ui.PersonalFragment
import name.lifelines.app.fragments.main_feed_details.ui.FragmentMainFeedDetails
import name.lifelines.app.fragments.media.ui.StoriesFragment
import name.lifelines.app.fragments.rate_app.ui.RateAppFragment
import name.lifelines.app.fragments.settings.hidden.ui.HiddenFeedFragment
import name.lifelines.app.fragments.settings.main.ui.SettingsFragment
import name.lifelines.app.fragments.settings.notifications.ui.NotificationsFragment
import name.lifelines.app.fragments.settings.personal.ui.PersonalFirstSettingsFragment
import name.lifelines.app.fragments.settings.profile.details.ui.ProfileFragment
import name.lifelines.app.fragments.settings.profile.main.ui.ProfileMainFragment
import name.lifelines.app.fragments.settings.profile.overview.ui.OverviewFragment
import name.lifelines.app.fragments.settings.profile.reset_password.ui.ResetPasswordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The system back key: MainActivity asks the screens' back listeners, and NavigationStack follows the router. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BackTest : AppJobs() {

    /** The innermost shown view that a reader can tap and that shows the title. */
    private fun feedRow(root: View, title: String): View? {
        // A subtree that is hidden or never shows the title cannot hold the row, so the search
        // stops there.
        if (!root.isShown || !shownTexts(root).contains(title)) return null
        // Children are tried first, so the deepest clickable view wins over a clickable ancestor.
        if (root is ViewGroup) {
            (0 until root.childCount).forEach { i -> feedRow(root.getChildAt(i), title)?.let { return it } }
        }
        // When no descendant matched, this view counts only if it has a click listener itself;
        // null lets the caller go on to the siblings.
        return root.takeIf { it.hasOnClickListeners() }
    }

    /** Taps the document's row on home and waits until its screen shows the title. */
    private fun MainActivity.openDocument(): FragmentMainFeedDetails {
        // The row is polled for, since the feed fills in only while the looper runs.
        assertTrue(waitUntil { feedRow(window.decorView, DOCUMENT_TITLE) != null })
        // The reader looks at the feed a moment before tapping (rows ignore taps in quick succession).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        feedRow(window.decorView, DOCUMENT_TITLE)!!.performClick()
        val details = awaitTop<FragmentMainFeedDetails>()
        assertTrue(waitUntil { shows(DOCUMENT_TITLE) })
        return details
    }

    /** A document opened from home shows no «◀◀», and its back lands on home with the stack empty. */
    private fun MainActivity.documentFromHomeIsFirstOnTheStack() {
        val details = openDocument()
        assertEquals(View.GONE, details.requireView().findViewById<View>(R.id.fast_back_btn).visibility)
        // Count 0: this back pops the document's own entry.
        back<MainFragment>(0)
    }

    @Test
    fun backFromADocumentReturnsHomeWithTheStackEmpty() {
        returningUser()
        val activity = launch().get()
        activity.openDocument()
        activity.onBackPressed()
        activity.awaitTop<MainFragment>()
        assertEquals(0, NavigationStack.count)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backOnHomeWithNoScreenListeningLeavesTheApp() {
        returningUser()
        val activity = launch().get()
        activity.awaitTop<MainFragment>()
        activity.onBackPressed()
        // Nothing on home takes the back, so it reaches the activity and finishes it.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backOnSettingsOverTheProfileSheetClosesOnlySettings() {
        returningUser()
        val activity = launch().get()
        tap(activity.awaitTop<MainFragment>().requireView().findViewById(R.id.user_btn))
        tap(activity.awaitTop<ProfileMainFragment>().binding.settingsBtn)
        activity.awaitTop<SettingsFragment>()
        activity.onBackPressed()
        activity.awaitTop<ProfileMainFragment>()
        activity.onBackPressed()
        activity.awaitTop<MainFragment>()
        assertEquals(0, NavigationStack.count)
    }

    /** A signed-in reader, from the launcher: home → profile. */
    private fun profile(): MainActivity {
        signIn()
        returningUser()
        val activity = launch().get()
        val home = activity.awaitTop<MainFragment>()
        // Waits until home's session manager returns a user, so the tap below happens while signed
        // in.
        assertTrue(waitUntil { home.sessionManager.getUser() != null })
        tap(home.requireView().findViewById(R.id.user_btn))
        return activity
    }

    /** The profile's avatar opens the profile details. */
    private fun profileDetails(): MainActivity = profile().also {
        tap(it.awaitTop<OverviewFragment>().requireView().findViewById(R.id.user_avatar))
    }

    @Test
    fun backOnSettingsOverTheProfileClosesOnlySettings() {
        val activity = profileDetails()
        tap(activity.awaitTop<ProfileFragment>().requireView().findViewById(R.id.settings_btn))
        activity.awaitTop<SettingsFragment>()
        activity.onBackPressed()
        activity.awaitTop<ProfileFragment>()
        activity.onBackPressed()
        activity.awaitTop<OverviewFragment>()
    }

    /** One system back: a screen of type T is then on top, and NavigationStack counts the screens open over home. */
    private inline fun <reified T : Fragment> MainActivity.back(count: Int) {
        // Reified, so each call names the screen expected on top; the count is checked right after
        // that screen shows, with no extra idling.
        onBackPressed()
        awaitTop<T>()
        assertEquals(count, NavigationStack.count)
    }

    @Test
    fun backOverTheProfileAndSettingsScreensKeepsTheStackInStep() {
        val activity = profileDetails()
        tap(activity.awaitTop<ProfileFragment>().requireView().findViewById(R.id.btn_reset_password))
        activity.awaitTop<ResetPasswordFragment>()
        // Once reset password closes, the overview and the details remain as entries 1 and 2.
        activity.back<ProfileFragment>(2)
        activity.back<OverviewFragment>(1)
        tap(activity.awaitTop<OverviewFragment>().requireView().findViewById(R.id.settings_btn))
        // The settings list is kept, so each later row is looked up in the same RecyclerView after
        // returning to settings.
        val settings = activity.awaitTop<SettingsFragment>().binding.settingsMainRv
        tap(rowWith(settings, context.getString(R.string.notification)))
        activity.awaitTop<NotificationsFragment>()
        // Notifications and hidden news each add an entry over settings, and their back brings the
        // count back to 2.
        activity.back<SettingsFragment>(2)
        tap(rowWith(settings, context.getString(R.string.hidden_feed)))
        activity.awaitTop<HiddenFeedFragment>()
        activity.back<SettingsFragment>(2)
        activity.back<OverviewFragment>(1)
        activity.back<MainFragment>(0)
        // Ends by checking that the walk left no stale entry that would stop a document from being
        // first on the stack.
        activity.documentFromHomeIsFirstOnTheStack()
    }

    @Test
    fun backOnTheProfileWalksItsTabsBackThenClosesIt() {
        val activity = profile()
        val view = activity.awaitTop<OverviewFragment>().requireView()
        val tabs = view.findViewById<TabLayout>(R.id.tabs)
        // Tabs 1 and then 2 are selected; back then steps the pager 2→1→0 while the overview stays
        // on top with one entry, and only then closes the profile.
        tap(tabs.getTabAt(1)!!.view)
        tap(tabs.getTabAt(2)!!.view)
        activity.back<OverviewFragment>(1)
        assertEquals(1, view.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        activity.back<OverviewFragment>(1)
        assertEquals(0, view.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        activity.back<MainFragment>(0)
    }

    @Test
    fun backOnTheRatePromptClosesItAndItsStackEntry() {
        returningUser()
        // A returning reader whose rate time has come.
        context.getSharedPreferences("ResonantFragment", Context.MODE_PRIVATE).edit()
            .putBoolean("ResonantFragment", false).putLong(MainFragment.TIME_TO_RATE, 1L).commit()
        val controller = launch()
        val activity = controller.get()
        activity.openDocument()
        activity.back<MainFragment>(0)
        // The prompt comes when the reader leaves the app and returns.
        controller.pause().stop().start().resume()
        activity.awaitTop<RateAppFragment>()
        activity.back<MainFragment>(0)
        activity.documentFromHomeIsFirstOnTheStack()
    }

    /** Home's stories strip, once its stories have come. */
    private fun MainActivity.storiesStrip(): RecyclerView =
        awaitTop<MainFragment>().requireView().findViewById<RecyclerView>(R.id.stories_rv).also {
            // Polled because stories fill the strip after home is on top, and getChildAt(0) below
            // needs at least one.
            assertTrue(waitUntil { it.childCount > 0 })
        }

    /** The first shown view with the id under [root]. */
    private fun shownView(root: View, id: Int): View? = when {
        // Depth-first and pruned at hidden views, so the first match is a view on screen, not one
        // with the same id on a hidden page.
        !root.isShown -> null
        root.id == id -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownView(root.getChildAt(it), id) }
        else -> null
    }

    /** Taps the «…» of the first document card of home's feed, and waits for its sheet. */
    private fun MainActivity.moreSheet(): MoreFragment {
        lateinit var more: View
        // Each poll finds home's shown feed list, lays out its rows and takes the first row that
        // has a «…» button.
        assertTrue(waitUntil {
            (shownView(window.decorView, R.id.fragment_news__rv) as RecyclerView?)
                ?.let { list -> rows(list).firstNotNullOfOrNull { it.findViewById<View>(R.id.item_btn_more) } }?.also { more = it } != null
        })
        tap(more)
        return awaitTop<MoreFragment>()
    }

    /** A finger put down on the screen at (x, y) and lifted. */
    private fun MainActivity.touch(x: Float, y: Float) {
        // Down and up share one timestamp and one point, so the decor view sees an instant tap at
        // (x, y); each event is recycled after dispatch.
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(time, time, action, x, y, 0).also { window.decorView.dispatchTouchEvent(it) }.recycle()
        }
    }

    @Test
    fun theCardsMoreSheetClosesOnATapOutsideItAndOnBackWithItsStackEntry() {
        returningUser()
        activity = launch().get()
        val story = activity.storiesStrip().getChildAt(0)
        val storyAt = IntArray(2).also { story.getLocationOnScreen(it) }
        // The «…» of a card, then a tap on the dim area over the stories strip.
        val card = Rect().also { activity.moreSheet().binding.dialogFeed.getGlobalVisibleRect(it) }
        val x = storyAt[0] + story.width / 2f
        val y = storyAt[1] + story.height / 2f
        // The point must lie outside the sheet's card, or the tap would land on the sheet rather
        // than on the dim area.
        assertFalse(card.contains(x.toInt(), y.toInt()))
        activity.touch(x, y)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.awaitTop<MainFragment>()
        // The tap must close the sheet without reaching the story beneath and opening it.
        assertFalse(isOpen<StoriesFragment>())
        assertEquals(0, NavigationStack.count)
        activity.moreSheet()
        activity.back<MainFragment>(0)
        activity.documentFromHomeIsFirstOnTheStack()
    }

    @Test
    fun backOnTheStoriesClosesThemWithTheirStackEntry() {
        returningUser()
        val activity = launch().get()
        tap(activity.storiesStrip().getChildAt(0))
        activity.awaitTop<StoriesFragment>()
        // Stories take one stack entry over home, and back removes it.
        assertEquals(1, NavigationStack.count)
        activity.back<MainFragment>(0)
    }

    /** Taps another source's document of the event in the open document's list, and waits until it opens over [first]. */
    private fun MainActivity.openRelated(first: FragmentMainFeedDetails): FragmentMainFeedDetails {
        // screen returns the last resumed match in outer-first order, which is the open document's
        // current page.
        val others = screen<FeedDetailsFragment>().requireView().findViewById<RecyclerView>(R.id.other_source_list)
        // The related list fills after the document loads, so it is polled until the adapter has
        // items.
        assertTrue(waitUntil { (others.adapter?.itemCount ?: 0) > 0 })
        tap(rowWith(others, "Банки начали пересматривать ставки по вкладам"))
        // The new top must be a different FragmentMainFeedDetails instance; checking the type
        // alone would also match first.
        assertTrue(waitUntil { top().let { it is FragmentMainFeedDetails && it !== first } })
        return top() as FragmentMainFeedDetails
    }

    /** The home row's document (in an event's group card) and its related document each take a stack entry. */
    @Test
    fun backFromADocumentOpenedOverAGroupCardsDocumentReturnsToItThenHome() {
        returningUser()
        activity = launch().get()
        val second = activity.openRelated(activity.openDocument())
        assertEquals(2, NavigationStack.count)
        // The second document has another document under it, so unlike the first its fast-back
        // button is polled until it shows.
        assertTrue(waitUntil { second.requireView().findViewById<View>(R.id.fast_back_btn).visibility == View.VISIBLE })
        activity.back<FragmentMainFeedDetails>(1)
        activity.back<MainFragment>(0)
    }

    /** Comments and the gallery leave closing to the document under them, which pops their entry once. */
    @Test
    fun backOnCommentsOrTheGalleryOverADocumentClosesOnlyThem() {
        returningUser()
        activity = launch().get()
        // Another source's document of the event opens over the first, with its own stack entry.
        val second = activity.openRelated(activity.openDocument())
        lateinit var page: FeedDetailsFragment
        // Waits for the second document's resumed page with its content loaded, since the comments
        // overlay and the previews are found on that page.
        assertTrue(waitUntil {
            (second.childFragmentManager.fragments.firstOrNull { it is FeedDetailsFragment && it.isResumed } as FeedDetailsFragment?)
                ?.takeIf { it.documentContent != null }?.also { page = it } != null
        })
        assertEquals(2, NavigationStack.count)
        tap(page.requireView().findViewById(R.id.comments_tap_overlay))
        activity.awaitTop<CommentsFragment>()
        // The count stays 2 after each close, so neither comments nor the gallery leave an extra
        // entry or take away the document's.
        activity.back<FragmentMainFeedDetails>(2)
        val previews = page.requireView().findViewById<RecyclerView>(R.id.media_previews_rv)
        assertTrue(waitUntil { previews.childCount > 0 })
        tap(previews.getChildAt(0))
        activity.awaitTop<GalleryFragment>()
        activity.back<FragmentMainFeedDetails>(2)
        activity.back<FragmentMainFeedDetails>(1)
    }

    /** A quick drag from the top of [screen]'s sheet down to the screen's bottom, as a reader swipes a sheet away. */
    private fun MainActivity.swipeAway(screen: Fragment) {
        val sheet = screen.requireView().findViewById<View>(R.id.swipe_container)
        // Window coordinates match what the decor view receives, so the drag starts 10 px under
        // the sheet's top edge.
        val at = IntArray(2).also { sheet.getLocationInWindow(it) }
        val x = at[0] + sheet.width / 2f
        val from = at[1] + 10f
        // Ends one pixel above the window's bottom, still inside it.
        val to = window.decorView.height - 1f
        val time = SystemClock.uptimeMillis()
        (0..10).forEach { i ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Eleven events 8 ms apart: DOWN at i=0, UP at i=10, and MOVEs in between, each a
            // tenth further down. At i=5 the finger is halfway, at time+40 ms, so the whole drag
            // takes 80 ms.
            MotionEvent.obtain(time, time + 8L * i, action, x, from + (to - from) * i / 10, 0)
                .also { window.decorView.dispatchTouchEvent(it) }.recycle()
        }
        // Two seconds of looper time let the sheet finish closing before the caller checks the
        // top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** How much [screen]'s backdrop dims what is under its sheet. */
    private fun dim(screen: Fragment): Int = screen.requireView().background.alpha

    @Test
    fun sheetsSwipedAwayCloseWithTheirStackEntryAndTheNextSheetStillDims() {
        returningUser()
        activity = launch().get()
        val more = activity.moreSheet()
        // The first sheet's backdrop alpha is the reference that every later sheet must match.
        val dim = dim(more)
        activity.swipeAway(more)
        activity.awaitTop<MainFragment>()
        // A swipe, not only back, must also clear the sheet's entry.
        assertEquals(0, NavigationStack.count)
        // The same sheet again, then another one, dim the screen as the first did.
        assertEquals(dim, dim(activity.moreSheet()))
        activity.back<MainFragment>(0)
        activity.openDocument()
        // Taken after the document opened, so the swipe check covers only the comments' own entry.
        val underComments = NavigationStack.count
        tap(screen<FeedDetailsFragment>().requireView().findViewById(R.id.comments_tap_overlay))
        val comments = activity.awaitTop<CommentsFragment>()
        assertEquals(dim, dim(comments))
        activity.swipeAway(comments)
        activity.awaitTop<FragmentMainFeedDetails>()
        assertEquals(underComments, NavigationStack.count)
        activity.back<MainFragment>(0)
        // The hidden news, from settings over the profile sheet.
        tap(activity.awaitTop<MainFragment>().requireView().findViewById(R.id.user_btn))
        tap(activity.awaitTop<ProfileMainFragment>().binding.settingsBtn)
        val settings = activity.awaitTop<SettingsFragment>().binding.settingsMainRv
        // The entries before hidden news opens; the swipe must return to exactly this count.
        val underHidden = NavigationStack.count
        tap(rowWith(settings, context.getString(R.string.hidden_feed)))
        activity.swipeAway(activity.awaitTop<HiddenFeedFragment>())
        activity.awaitTop<SettingsFragment>()
        assertEquals(underHidden, NavigationStack.count)
    }

    @Test
    fun thePersonalSetUpSwipedAwayLeavesNoDeadBackAtHome() {
        signIn()
        returningUser()
        activity = launch().get()
        // Selecting tab 1 brings up PersonalFragment, whose set-up prompt is then polled until
        // shown.
        activity.awaitTop<MainFragment>().requireView().findViewById<TabLayout>(R.id.tabs_main).getTabAt(1)!!.select()
        val prompt = screen<PersonalFragment>().binding.setYourPersonalFeed
        assertTrue(waitUntil { prompt.root.isShown })
        tap(prompt.btnSetFeed)
        activity.swipeAway(activity.awaitTop<PersonalFirstSettingsFragment>())
        activity.awaitTop<MainFragment>()
        // With the set-up sheet swiped away, back on home must still finish the activity, so no
        // listener is left behind.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
