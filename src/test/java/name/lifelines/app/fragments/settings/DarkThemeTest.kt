/*
 * Switches the app to the dark theme through the settings sheet, then renders windows with
 * Robolectric's native graphics and reads pixels to judge what a reader sees. drawn paints a view
 * into a bitmap and seen reads one window pixel under a view. unreadable walks a view tree and
 * compares each shown text's colour with the most common colour sampled around its edges,
 * reporting any text below 3:1 contrast. Most tests go home through backHome after choosing the
 * theme, open a screen, and assert either that nothing there is unreadable or that a given
 * background or icon has the dark or light theme's exact colour.
 */
package name.lifelines.app.fragments.settings

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import name.lifelines.app.R
import name.lifelines.app.fragments.comments.ui.CommentsFragment
import name.lifelines.app.fragments.details.ui.FeedDetailsFragment
import name.lifelines.app.fragments.favorites.ui.FavoritesFragment
import name.lifelines.app.fragments.gallery.previews.ui.GalleryPreviewsFragment
import name.lifelines.app.fragments.history.ui.HistoryFragment
import name.lifelines.app.fragments.main.adapters.FeedAdapter
import name.lifelines.app.fragments.main.ui.MainFragment
import name.lifelines.app.fragments.main.ui.PersonalFragment
import name.lifelines.app.fragments.main.ui.ResonantFragment
import name.lifelines.app.fragments.main_feed_details.ui.FragmentMainFeedDetails
import name.lifelines.app.fragments.search.ui.SearchFragment
import name.lifelines.app.fragments.settings.main.ui.SettingsFragment
import name.lifelines.app.fragments.settings.notifications.ui.NotificationsFragment
import name.lifelines.app.fragments.settings.personal.ui.PersonalFirstSettingsFragment
import name.lifelines.app.fragments.settings.personal.ui.PersonalSettingsBottomFragment
import name.lifelines.app.fragments.settings.personal.ui.SelectLocationFragment
import name.lifelines.app.fragments.settings.personal.ui.SelectSourceFragment
import name.lifelines.app.fragments.settings.profile.login.ui.LoginFragment
import name.lifelines.app.fragments.settings.resonant.ui.GeographyResonantSettingsFragment
import name.lifelines.app.fragments.settings.resonant.ui.ResonantSettingsBottomFragment
import name.lifelines.app.fragments.main.ui.OnBoardingDialog
import name.lifelines.app.fragments.splash_features.ui.SplashFeaturesFragment
import name.lifelines.app.utils.DarkTheme
import name.lifelines.app.utils.LightTheme
import name.lifelines.app.widget.settings.ui.AppWidgetDialogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The dark theme chosen in the settings sheet (user button → gear → theme), then each screen drawn as
 * a reader sees it: every text reads on what is drawn behind it, no white panel covers the screen's
 * own colour, and no background keeps a colour that another screen's theme tinted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DarkThemeTest : SettingsJobs() {

    /**
     * The view must already be laid out: Bitmap.createBitmap throws for a zero width or height.
     */
    private fun drawn(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /** The colour drawn in the activity's window at ([x], [y]) of [view] (placed after the drawing, which ends a pager's scroll). */
    private fun seen(view: View, x: Int, y: Int): Int {
        // The whole decor view is drawn, so the colour comes from every layer behind view and not
        // from view alone.
        val screen = drawn(activity.window.decorView)
        // getLocationInWindow gives view's top-left corner in window coordinates, which are the
        // decor bitmap's coordinates.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return screen.getPixel(at[0] + x, at[1] + y)
    }

    /**
     * The texts of [part] (a field's hint while it is empty) drawn in [window] with less than 3:1 contrast
     * to the colour around them, read from the pixels along their edges.
     */
    private fun unreadable(part: View, window: View = activity.window.decorView): List<String> {
        val screen = drawn(window)
        // window can be a dialog's decor view rather than the activity's, so every position is
        // taken relative to its origin.
        val origin = IntArray(2).also { window.getLocationInWindow(it) }
        val found = mutableListOf<String>()
        fun visit(v: View) {
            // A view that is not shown is skipped together with all its children.
            if (!v.isShown) return
            // A field inside a TextInputLayout has its hint drawn by the layout.
            if (v is TextView && !(v is EditText && v.parent?.parent is TextInputLayout)) {
                val blank = v.text.isNullOrBlank()
                // An empty field is judged by its hint and hint colour, a filled one by its text
                // and text colour.
                val text = (if (blank) v.hint else v.text)?.toString().orEmpty()
                val at = IntArray(2).also { v.getLocationInWindow(it) }
                val x = at[0] - origin[0]
                val y = at[1] - origin[1]
                // Texts lying wholly or partly outside the drawn window are skipped, so getPixel
                // never reads outside the bitmap.
                if (text.isNotBlank() && x >= 0 && y >= 0 && x + v.width <= screen.width && y + v.height <= screen.height) {
                    // Eight points just inside the text's box: three each along the top and bottom
                    // rows, at a quarter, a half and three quarters of the width, plus the middle
                    // of the left and right edges. For a 200×40 view at (10, 20), the top points
                    // are (60, 21), (110, 21) and (160, 21).
                    val edge = listOf(1, 2, 3).flatMap { i ->
                        listOf(x + v.width * i / 4 to y + 1, x + v.width * i / 4 to y + v.height - 2)
                    } + listOf(x + 1 to y + v.height / 2, x + v.width - 2 to y + v.height / 2)
                    // The most frequent of the eight colours is taken as the background, so a
                    // glyph that touches one sample point does not decide it.
                    val back = edge.map { screen.getPixel(it.first, it.second) }.groupingBy { it }.eachCount().maxByOrNull { it.value }!!.key
                    // The text colour is the one currently in effect for the view's state, read
                    // from the view itself rather than from the pixels.
                    val color = if (blank) v.currentHintTextColor else v.currentTextColor
                    // A see-through text colour counts as laid over what is behind it.
                    if (ColorUtils.calculateContrast(color, back) < 3.0) found += "'$text' #%08X on #%08X".format(color, back)
                }
            }
            // Children are visited after their parent, so texts nested at any depth under part are
            // reached.
            if (v is ViewGroup) (0 until v.childCount).forEach { visit(v.getChildAt(it)) }
        }
        visit(part)
        return found
    }

    /** A «×» drawn at the middle of its oval [close] has at least 3:1 contrast to the oval near its top. */
    private fun crossReads(close: View): Boolean =
        drawn(close).let { ColorUtils.calculateContrast(it.getPixel(it.width / 2, it.height / 2), it.getPixel(it.width / 2, it.height / 10)) >= 3 }

    /**
     * The theme row opens a popup whose entries are found by id; the result of the waitUntil call
     * is not used.
     */
    private fun choose(settings: SettingsFragment, themeId: Int) {
        tap(rowWith(settings.binding.settingsMainRv, string(R.string.theme)))
        popup().contentView.findViewById<TextView>(themeId).performClick()
        waitUntil { true }
    }

    /** Back from the settings sheet and the profile screen under it, to home. */
    private fun backHome() {
        // A screen counts as away when it is resumed and is neither the home fragment nor a direct
        // child of it.
        fun away() = allFragments().any { it.isResumed && it !is MainFragment && it.parentFragment !is MainFragment }
        // At most three back presses, each one only while something is still away; the check then
        // requires that only home is left.
        repeat(3) { if (away()) activity.onBackPressed(); waitUntil { true } }
        check(!away())
    }

    private fun darkFromSettings(): SettingsFragment = openSettings().also { choose(it, R.id.dark_theme) }

    /** The first row of the home list that a [holder] shows, scrolled well below the bars. */
    private fun homeRow(list: RecyclerView, holder: Class<*>): View {
        // The view type of every position is listed, and one holder is created per distinct type
        // to learn which type belongs to the wanted holder class.
        val adapter = list.adapter!!
        val types = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
        val type = types.distinct().first { holder.isInstance(adapter.createViewHolder(list, it)) }
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(types.indexOf(type), 600)
        waitUntil { true }
        // The row is picked by its bound holder rather than by position, since the list has just
        // been scrolled.
        return rows(list).first { holder.isInstance(list.getChildViewHolder(it)) }
    }

    @Test
    fun settingsNotificationsHomeAndPersonalReadInDark() {
        signIn()
        start()
        val settings = darkFromSettings()
        // The settings sheet itself is checked right after the theme changes.
        assertEquals(emptyList<String>(), unreadable(settings.requireView()))
        tap(rowWith(settings.binding.settingsMainRv, string(R.string.notification)))
        val notifications = screen<NotificationsFragment>().requireView().findViewById<RecyclerView>(R.id.settings_main_rv)
        // More than three rows means that the notification settings have loaded.
        check(waitUntil { rows(notifications).size > 3 })
        assertEquals(emptyList<String>(), unreadable(notifications))
        activity.onBackPressed()
        backHome()

        // Home: a group's title, the carousel's title and a card's counters.
        val home = screen<MainFragment>()
        // The first child fragment of home holds the news list.
        val list = home.childFragmentManager.fragments.first().requireView().findViewById<RecyclerView>(R.id.fragment_news__rv)
        check(waitUntil { (list.adapter?.itemCount ?: 0) > 5 })
        // holder.simpleName is the assertion's message, so a failure names the kind of row.
        for (holder in listOf(FeedAdapter.FeedGroupViewHolder::class.java, FeedAdapter.SubFeedViewHolder::class.java, FeedAdapter.FeedViewHolder::class.java)) {
            assertEquals(holder.simpleName, emptyList<String>(), unreadable(homeRow(list, holder)))
        }
        // A card's «…» shows on the card, and its bookmark tells a bookmarked document from another.
        val card = homeRow(list, FeedAdapter.FeedViewHolder::class.java)
        val more = card.findViewById<View>(R.id.item_btn_more)
        val icon = drawn(more).getPixel(more.width / 2, more.height / 2)
        // The icon's centre pixel is compared with the dark card colour itself, not with a drawn
        // background.
        assertTrue(ColorUtils.calculateContrast(icon, DarkTheme(context).dialogBackgroundColor()) >= 3)
        val bookmark = card.findViewById<View>(R.id.item_btn_bookmark)
        val unmarked = drawn(bookmark)
        tap(bookmark)
        check(bookmark.isSelected)
        // Only a change in the drawn bitmap is required; its colours are not checked.
        assertFalse(unmarked.sameAs(drawn(bookmark)))
        // The ad slot, which the ad stand-in never fills, has the cards' dark colour.
        val ad = drawn(homeRow(list, FeedAdapter.AdViewHolder::class.java))
        // The centre pixel of the ad row must match the dark card colour exactly.
        assertEquals(DarkTheme(context).dialogBackgroundColor(), ad.getPixel(ad.width / 2, ad.height / 2))
        // The bar's buttons each draw their own icon.
        val icons = listOf(R.id.search_btn, R.id.history_btn, R.id.favorites_btn, R.id.user_btn)
            .map { drawn(home.requireView().findViewById<ImageView>(it)).let { b -> (0 until b.width step 4).map { x -> b.getPixel(x, b.height / 2) } } }
        // Each icon is reduced to every fourth pixel along its middle row; four distinct lists
        // mean that no two buttons draw the same icon.
        assertEquals(icons.size, icons.toSet().size)

        // Personal: the set-up prompt (nothing set yet).
        home.requireView().findViewById<TabLayout>(R.id.tabs_main).getTabAt(1)!!.select()
        val prompt = screen<PersonalFragment>().requireView().findViewById<View>(R.id.set_your_personal_feed)
        check(waitUntil { prompt.isShown })
        // Only the set-up prompt is checked, not the whole personal tab.
        assertEquals(emptyList<String>(), unreadable(prompt))
    }

    @Test
    fun loginSearchAndDocumentReadInDark() {
        // Without signIn, the user button leads to the login screen checked below.
        start()
        darkFromSettings()
        backHome()
        tapUserButton()
        assertEquals(emptyList<String>(), unreadable(screen<LoginFragment>().requireView()))
        backHome()

        tap(screen<MainFragment>().requireView().findViewById(R.id.search_btn))
        val search = screen<SearchFragment>().requireView()
        // The search screen is checked only after the day-tags text has appeared.
        check(waitUntil { shownTexts(search).contains(string(R.string.include_day_tags_text)) })
        assertEquals(emptyList<String>(), unreadable(search))
        activity.onBackPressed()

        openLink("https://web.newsreader.example/read/def5bd76-370f-52fe-a30b-c5f535abd725")
        val page = screen<FeedDetailsFragment>()
        // The page is checked only once its content has arrived and its history_group is shown.
        check(waitUntil { page.documentContent != null && page.requireView().findViewById<View>(R.id.history_group).isShown })
        val document = screen<FragmentMainFeedDetails>().requireView()
        assertEquals(emptyList<String>(), unreadable(page.requireView()))
        // The bar's middle button, which no code colours, keeps its own colour.
        assertEquals(Color.WHITE, drawn(document.findViewById(R.id.phenomena_bottom_nav_middle)).getPixel(2, 2))
        page.requireView().findViewById<View>(R.id.comments_tap_overlay).performClick()
        val comments = screen<CommentsFragment>()
        check(waitUntil { rows(comments.binding.commentsRv).isNotEmpty() })
        assertEquals(emptyList<String>(), unreadable(comments.requireView()))
        // Replying: the reply bar's «×» reads on its oval, and the quoted comment on the bar.
        rowWith(comments.binding.commentsRv, "Главное, чтобы цены").findViewById<View>(R.id.reply).performClick()
        // The close icon must be laid out before crossReads can draw it into a bitmap.
        check(waitUntil { comments.binding.iconClose.width > 0 })
        assertTrue(crossReads(comments.binding.iconClose))
        val quote = comments.binding.replyText
        // The quote has to reach 4.5:1, stricter than the 3:1 used elsewhere, against the window
        // pixel at its corner (1, 1).
        assertTrue(ColorUtils.calculateContrast(quote.currentTextColor, seen(quote, 1, 1)) >= 4.5)
    }

    @Test
    fun galleryPreviewsCloseReadsInDark() {
        start()
        darkFromSettings()
        backHome()
        // A document with three media: its last tile opens «Фото и видео».
        openLink("https://web.newsreader.example/read/677261a4-fcc3-539c-9e3f-0b12448ac1a8")
        val page = screen<FeedDetailsFragment>()
        val tiles = page.requireView().findViewById<RecyclerView>(R.id.media_previews_rv)
        // Three laid-out tiles are awaited; the third, at index 2, opens the previews sheet.
        check(waitUntil { page.documentContent != null && tiles.childCount == 3 })
        tap(tiles.getChildAt(2))
        val sheet = screen<GalleryPreviewsFragment>().requireView()
        check(shownTexts(sheet).contains(string(R.string.title_media)))
        assertTrue(crossReads(sheet.findViewById(R.id.icon_close)))
    }

    @Test
    fun connectionErrorShowsTheScreenItStandsIn() {
        signIn()
        start()
        darkFromSettings()
        backHome()
        // The server stops after home has loaded, so only history and favorites fail.
        server.stop()
        val dark = DarkTheme(context)
        tap(screen<MainFragment>().requireView().findViewById(R.id.history_btn))
        var error = screen<HistoryFragment>().requireView().findViewById<View>(R.id.connection_error)
        check(waitUntil { error.isShown })
        // The pixel at (4, 4) lies just inside the error view: history's error must show the
        // details background, and favorites' error the dialog background.
        assertEquals(dark.detailsBackgroundColor(), seen(error, 4, 4))
        activity.onBackPressed()
        tap(screen<MainFragment>().requireView().findViewById(R.id.favorites_btn))
        error = screen<FavoritesFragment>().requireView().findViewById(R.id.connection_error)
        check(waitUntil { error.isShown })
        assertEquals(dark.dialogBackgroundColor(), seen(error, 4, 4))
    }

    @Test
    fun personalFeedSetUpAndSettingsReadInDark() {
        signIn()
        start()
        darkFromSettings()
        backHome()
        screen<MainFragment>().requireView().findViewById<TabLayout>(R.id.tabs_main).getTabAt(1)!!.select()
        val personal = screen<PersonalFragment>()
        check(waitUntil { personal.binding.setYourPersonalFeed.root.isShown })
        tap(personal.binding.setYourPersonalFeed.btnSetFeed)
        val wizard = screen<PersonalFirstSettingsFragment>().binding
        check(waitUntil { rows(wizard.topicsSettings.rvTop).any { texts(it).contains("Спорт") } })
        tap(rowWith(wizard.topicsSettings.rvTop, "Спорт"))
        tap(wizard.topicsSettings.btnContinue)
        // The sources page: the titles of the picked and the popular sources.
        val sources = wizard.sourceSettings.rvSources
        check(waitUntil { rows(sources).any { texts(it).contains("Уральское обозрение") } })
        tap(rowWith(sources, "Уральское обозрение"))
        check(waitUntil { shownTexts(sources).contains("Выбранные источники") })
        // The sources page is checked once the picked source appears under «Выбранные источники».
        assertEquals(emptyList<String>(), unreadable(sources))
        tap(wizard.sourceSettings.btnContinue)
        // Choosing the local option shows the select-city button, whose text is then checked.
        tap(wizard.geoSettings.geoList.liLocal)
        assertEquals(emptyList<String>(), unreadable(wizard.geoSettings.geoList.btnSelectCity))
        tap(wizard.geoSettings.btnContinue)

        // The feed's settings sheet, geography tab: the sheet's colour around the list of cities.
        val feed = personal.binding.fragmentResonantRv
        // The settings button is one of the feed's rows and is found by its holder type.
        check(waitUntil { rows(feed).any { feed.getChildViewHolder(it) is FeedAdapter.SettingsButtonViewHolder } })
        tap(rows(feed).first { feed.getChildViewHolder(it) is FeedAdapter.SettingsButtonViewHolder })
        val sheet = screen<PersonalSettingsBottomFragment>()
        check(waitUntil { sheet.binding.tabsSettingsFeed.tabCount == 3 })
        sheet.binding.tabsSettingsFeed.getTabAt(2)!!.select()
        // The main looper is moved one second ahead so that the geography tab's page has settled
        // before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val cities = screen<SelectLocationFragment>().requireView()
        check(waitUntil { shownTexts(cities).contains("Казань") })
        // The pixel 4 px above the bottom-left corner of the city list must be the dark sheet
        // colour.
        assertEquals(DarkTheme(context).dialogBackgroundColor(), seen(cities, 4, cities.height - 4))
        // A city's sources: the sheet's title «Источники» and its subtitle.
        tap(rowWith(cities.findViewById(R.id.rv_top), "Казань"))
        val title = screen<SelectSourceFragment>().requireView().findViewById<View>(R.id.text_select_source)
        // The title's parent holds both the title and its subtitle, so both are checked together.
        assertEquals(emptyList<String>(), unreadable(title.parent as View))
    }

    @Test
    fun firstRunTutorialReadsInDark() {
        // A reader who chose dark before this version's slides and tutorial came.
        kept().setTheme(true)
        // The activity is launched here, after the theme is stored, so the first run begins dark.
        activity = launch().get()
        // Closing the feature slides brings up the tutorial dialog.
        tap(screen<SplashFeaturesFragment>().requireView().findViewById(R.id.icon_close))
        val tutorial = screen<OnBoardingDialog>()
        // The tutorial has its own dialog window, so that window's decor view is drawn instead of
        // the activity's.
        assertEquals(emptyList<String>(), unreadable(tutorial.requireView(), tutorial.requireDialog().window!!.decorView))
    }

    @Test
    fun widgetDialogReadsInItsDarkAppearance() {
        start()
        darkFromSettings()
        // The widget's settings activity is built directly from an intent that carries an
        // app-widget id.
        val dialog = Robolectric.buildActivity(AppWidgetDialogActivity::class.java,
            Intent(context, AppWidgetDialogActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)).setup().get()
        check(waitUntil { (dialog.findViewById<RecyclerView>(R.id.rv_cities).adapter?.itemCount ?: 0) > 0 })
        // The dialog has its own theme choice, set to dark through its dropdown popup.
        dialog.findViewById<View>(R.id.dropdown_edit_text).performClick()
        shadowOf(context).latestPopupWindow.contentView.findViewById<View>(R.id.dark_theme).performClick()
        waitUntil { true }
        val root = dialog.window.decorView
        // The dialog's decor view serves as both the tree to walk and the window to draw.
        assertEquals(emptyList<String>(), unreadable(root, root))
    }

    @Test
    fun historyAndCityButtonTakeTheirOwnColoursAfterOtherScreensTintTheirs() {
        start()
        // Search tints its divider with the dark divider colour, and a document its tutorial's back
        // buttons with the dark tag colour; history's divider and the city button share none of it.
        darkFromSettings()
        backHome()
        tap(screen<MainFragment>().requireView().findViewById(R.id.search_btn))
        screen<SearchFragment>()
        activity.onBackPressed()
        openLink("https://web.newsreader.example/read/def5bd76-370f-52fe-a30b-c5f535abd725")
        screen<FragmentMainFeedDetails>()
        activity.onBackPressed()
        tap(screen<MainFragment>().requireView().findViewById(R.id.history_btn))
        val dark = DarkTheme(context)
        var history = screen<HistoryFragment>().requireView()
        // After search and a document have been visited, history's loading view must still draw
        // the dark details colour.
        assertEquals(dark.detailsBackgroundColor(), drawn(history.findViewById(R.id.loading_view_first_loading)).getPixel(2, 2))
        activity.onBackPressed()

        // Switching back to light, history's divider must show the light divider colour rather
        // than a tint left over from dark.
        choose(openSettings(), R.id.light_theme)
        backHome()
        tap(screen<MainFragment>().requireView().findViewById(R.id.history_btn))
        history = screen<HistoryFragment>().requireView()
        // The pixel (2, 0) lies on the divider's top row.
        assertEquals(LightTheme(context).dividerColor(), drawn(history.findViewById(R.id.divider)).getPixel(2, 0))
        activity.onBackPressed()

        // The resonant feed's settings, geography tab: «Выбор города».
        val feed = screen<ResonantFragment>().requireView().findViewById<RecyclerView>(R.id.fragment_news__rv)
        check(waitUntil { rows(feed).any { feed.getChildViewHolder(it) is FeedAdapter.SettingsButtonViewHolder } })
        tap(rows(feed).first { feed.getChildViewHolder(it) is FeedAdapter.SettingsButtonViewHolder })
        // Tab 1 of the resonant settings sheet is the geography tab.
        screen<ResonantSettingsBottomFragment>().binding.tabsSettingsFeed.getTabAt(1)!!.select()
        val geo = screen<GeographyResonantSettingsFragment>().binding.geoList
        tap(geo.liLocal)
        check(waitUntil { geo.btnSelectCity.width > 0 })
        val button = drawn(geo.btnSelectCity)
        // A quarter of the way across the button's middle row must be white, the button's own
        // colour.
        assertEquals(Color.WHITE, button.getPixel(button.width / 4, button.height / 2))
    }
}
