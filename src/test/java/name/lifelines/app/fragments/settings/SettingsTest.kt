/*
 * Opens the settings sheet from home, changes its rows through their drop-downs, and checks both
 * the row text and what a fresh ThemeManager reads back as stored. Each test starts the app as a
 * returning user and reaches the sheet through the user button and gear. The theme test draws
 * home's already-bound cards into bitmaps to check their colour, which needs native graphics. The
 * font test follows the stored size into an opened document's WebView HTML and title. The last
 * tests check the intents that leave the app and that the last buttons of tall sheets lie whole
 * inside the window.
 */
package name.lifelines.app.fragments.settings

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import name.lifelines.app.R
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.fragments.comments.ui.CommentsFragment
import name.lifelines.app.fragments.details.ui.FeedDetailsFragment
import name.lifelines.app.fragments.main.adapters.FeedAdapter
import name.lifelines.app.fragments.main.ui.MainFragment
import name.lifelines.app.fragments.main.ui.ResonantFragment
import name.lifelines.app.fragments.settings.main.ui.FontSizeFragment
import name.lifelines.app.fragments.settings.main.ui.SettingsFragment
import name.lifelines.app.utils.DarkTheme
import name.lifelines.app.utils.LargeFontSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J1-J5, J10, J11: the settings sheet opened from home, its rows, drop-downs and the font size sheet (kept, and applied to a document). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SettingsTest : SettingsJobs() {

    /**
     * Every row lookup below searches this list.
     */
    private fun SettingsFragment.list() = binding.settingsMainRv

    /**
     * Finds the row by its label and returns the value text shown beside it.
     */
    private fun SettingsFragment.valueOf(label: String): String =
        rowWith(list(), label).findViewById<TextView>(R.id.settings_setting).text.toString()

    /**
     * Taps the row, which opens a drop-down popup, then clicks the option by its view id inside
     * the popup's content.
     */
    private fun SettingsFragment.choose(label: String, optionId: Int) {
        tap(rowWith(list(), label))
        popup().contentView.findViewById<TextView>(optionId).performClick()
        waitUntil { true }
    }

    /** The seed's first document, opened by its link while the app runs. */
    private fun openFirstDocument() {
        // Takes the id of the first entry in the documents array of seed.json on the test
        // classpath; a missing resource or key throws.
        val id = javaClass.classLoader!!.getResourceAsStream("seed.json")!!.reader().use { JsonParser.parseReader(it) }
            .asJsonObject.getAsJsonArray("documents")[0].asJsonObject["id"].asString
        // Delivered as a new intent to the running activity, so the document opens on top of
        // whatever is already shown.
        openLink("https://web.newsreader.example/read/$id")
    }

    @Test
    fun settingsSheetListsItsRowsInThreeGroups() {
        start()
        val settings = openSettings()
        val shown = rows(settings.list()).flatMap { texts(it) }
        // Each label is checked on its own, and the message names a missing row by its label.
        for (label in listOf(R.string.black_list, R.string.default_feeds, R.string.font_size, R.string.theme,
                R.string.resonant_stories, R.string.show_images, R.string.show_tags, R.string.translate_title,
                R.string.notification, R.string.hidden_feed, R.string.share_app, R.string.write_devs, R.string.contacts)) {
            assertTrue(string(label), shown.contains(string(label)))
        }
        // The three group headers are literal strings rather than resources, so they hold only for
        // this locale's text.
        assertTrue(shown.containsAll(listOf("Настройка ленты", "Интерфейс", "Дополнительно")))
    }

    @Test
    fun defaultFeedPersonalIsKept() {
        start()
        val settings = openSettings()
        // The default feed starts as resonant and changes to personal; the stored choice is then
        // read through a new ThemeManager, not from the sheet.
        assertEquals(string(R.string.resonant), settings.valueOf(string(R.string.default_feeds)))
        settings.choose(string(R.string.default_feeds), R.id.personal_feeds)
        assertEquals(string(R.string.personal), settings.valueOf(string(R.string.default_feeds)))
        assertFalse(kept().isGlobalFeedsDefault)
    }

    /**
     * Native graphics mode is needed so that drawing a card into a bitmap paints real pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun darkThemeRecoloursSettingsAndHome() {
        start()
        val settings = openSettings()
        // Home's cards, bound in the light theme (a reader scrolling the feed behind the sheet).
        val feed = screen<MainFragment>().childFragmentManager.fragments.filterIsInstance<ResonantFragment>().first()
        // Waits until the resonant feed has cells, so there are cards to recolour.
        check(waitUntil { feed.feedAdapter.getCellsCount() > 0 })
        val list = feed.requireView().findViewById<RecyclerView>(R.id.fragment_news__rv)
        // Reads the rows before the switch, so the cards are bound in the light theme and the
        // change must recolour them in place.
        rows(list)
        settings.choose(string(R.string.theme), R.id.dark_theme)
        val dark = DarkTheme(context)
        assertEquals(string(R.string.dark), settings.valueOf(string(R.string.theme)))
        // The casts expect plain colour backgrounds; any other drawable there fails the test with
        // a ClassCastException rather than an assertion.
        assertEquals(dark.dialogBackgroundColor(), (settings.list().background as ColorDrawable).color)
        assertEquals(dark.baseBackgroundColor(), (activity.window.decorView.background as ColorDrawable).color)
        assertTrue(kept().currentTheme is DarkTheme)
        // The cards are drawn in the dark card colour.
        val cards = rows(list).filter { list.getChildViewHolder(it) is FeedAdapter.FeedViewHolder }.map { it.findViewById<View>(R.id.card) }
        assertTrue(cards.isNotEmpty())
        cards.forEach { card ->
            val drawn = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888).also { card.draw(Canvas(it)) }
            // Pixel (1, 1) sits just inside each card's corner, so it shows the card's background
            // rather than its content.
            assertEquals(dark.dialogBackgroundColor(), drawn.getPixel(1, 1))
        }

        // Choosing the system theme is stored as a separate flag rather than as a light or dark
        // theme.
        settings.choose(string(R.string.theme), R.id.system_theme)
        assertEquals(string(R.string.system_theme), settings.valueOf(string(R.string.theme)))
        assertTrue(kept().isFollowSystemTheme)
    }

    @Test
    fun displayTogglesAreKeptAndShown() {
        start()
        val settings = openSettings()
        settings.choose(string(R.string.resonant_stories), R.id.hide_stories)
        settings.choose(string(R.string.show_images), R.id.hide_images)
        settings.choose(string(R.string.show_tags), R.id.hide_tags)
        settings.choose(string(R.string.translate_title), R.id.translate_on)
        for (label in listOf(R.string.resonant_stories, R.string.show_images, R.string.show_tags)) {
            // The label is passed as the assertion message, so a failure names the row.
            assertEquals(string(label), string(R.string.hide), settings.valueOf(string(label)))
        }
        assertEquals(string(R.string.translate_on), settings.valueOf(string(R.string.translate_title)))
        val kept = kept()
        assertFalse(kept.isStoriesEnabled)
        assertFalse(kept.isShowImages)
        assertFalse(kept.isShowTags)
        assertTrue(kept.isTranslateTitles)
    }

    @Test
    fun largeFontIsSavedAndShownOnTheRow() {
        start()
        val settings = openSettings()
        // The stack size is taken with settings open, so a save that popped more or fewer than one
        // screen would break the equality below.
        val stack = NavigationStack.count
        tap(rowWith(settings.list(), string(R.string.font_size)))
        val font = screen<FontSizeFragment>()
        // The size must be picked and then saved; picking alone is not what the checks below rely
        // on.
        font.view!!.findViewById<android.view.View>(R.id.btn_large_text).performClick()
        font.view!!.findViewById<android.view.View>(R.id.btn_save).performClick()
        assertTrue(waitUntil { !isOpen<FontSizeFragment>() })
        assertTrue(kept().currentFontSize is LargeFontSize)
        assertEquals(string(R.string.large_text), settings.valueOf(string(R.string.font_size)))
        // Saving closes the font sheet once: the stack is back to the settings.
        assertEquals(stack, NavigationStack.count)

        // Applied: a document opened next shows its title and text at the large size.
        activity.onBackPressed()
        openFirstDocument()
        val page = screen<FeedDetailsFragment>().requireView()
        val web = page.findViewById<WebView>(R.id.walk_webview)
        // Matches the CSS size in the HTML given to the WebView; toFloat makes a size of 20 read
        // as "font-size: 20.0px".
        assertTrue(waitUntil { shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("font-size: ${LargeFontSize().textSize().toFloat()}px") == true })
        // The title size is in sp, so it is scaled to pixels: at this xxhdpi config with the
        // default font scale, scaledDensity is 3, so a title size of 18 gives 54 px.
        assertEquals(LargeFontSize().titleSize() * context.resources.displayMetrics.scaledDensity,
            page.findViewById<TextView>(R.id.feed_title).textSize, 0.01f)
    }

    @Test
    fun shareAndContactsLeaveTheApp() {
        start()
        val settings = openSettings()
        tap(rowWith(settings.list(), string(R.string.share_app)))
        // Each tap is read from the shadow's queue of started activities, which also clears it for
        // the next tap.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text must hold the app's package id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=name.lifelines.app"))

        tap(rowWith(settings.list(), string(R.string.contacts)))
        val contacts = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, contacts.action)
        assertEquals("https://app.example/contacts", contacts.dataString)
    }

    /** Wholly inside the window, once its sheet has settled. */
    private fun liesInTheWindow(view: View): Boolean = waitUntil(3_000) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val window = activity.window.decorView
        // The view's top must not lie above the window and its bottom must not lie below the decor
        // view's height.
        view.isShown && at[1] >= 0 && at[1] + view.height <= window.height
    }

    @Test
    fun fullHeightSheetsShowTheirLastButtonsWhole() {
        start()
        tap(rowWith(openSettings().list(), string(R.string.font_size)))
        assertTrue(liesInTheWindow(screen<FontSizeFragment>().requireView().findViewById(R.id.btn_save)))
        // The two backs close the font sheet and then the settings sheet, so the document opens
        // over home.
        activity.onBackPressed()
        activity.onBackPressed()
        openFirstDocument()
        // The comments sheet opens through the overlay on the comments area.
        tap(screen<FeedDetailsFragment>().requireView().findViewById(R.id.comments_tap_overlay))
        assertTrue(liesInTheWindow(screen<CommentsFragment>().requireView().findViewById(R.id.send)))
    }
}
