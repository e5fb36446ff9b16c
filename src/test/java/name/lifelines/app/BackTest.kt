package name.lifelines.app

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.fragments.main.ui.MainFragment
import name.lifelines.app.fragments.main_feed_details.ui.FragmentMainFeedDetails
import name.lifelines.app.fragments.rate_app.ui.RateAppFragment
import name.lifelines.app.fragments.settings.hidden.ui.HiddenFeedFragment
import name.lifelines.app.fragments.settings.main.ui.SettingsFragment
import name.lifelines.app.fragments.settings.notifications.ui.NotificationsFragment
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
        if (!root.isShown || !shownTexts(root).contains(title)) return null
        if (root is ViewGroup) {
            (0 until root.childCount).forEach { i -> feedRow(root.getChildAt(i), title)?.let { return it } }
        }
        return root.takeIf { it.hasOnClickListeners() }
    }

    /** Taps the document's row on home and waits until its screen shows the title. */
    private fun MainActivity.openDocument(): FragmentMainFeedDetails {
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
        onBackPressed()
        awaitTop<T>()
        assertEquals(count, NavigationStack.count)
    }

    @Test
    fun backOverTheProfileAndSettingsScreensKeepsTheStackInStep() {
        val activity = profileDetails()
        tap(activity.awaitTop<ProfileFragment>().requireView().findViewById(R.id.btn_reset_password))
        activity.awaitTop<ResetPasswordFragment>()
        activity.back<ProfileFragment>(2)
        activity.back<OverviewFragment>(1)
        tap(activity.awaitTop<OverviewFragment>().requireView().findViewById(R.id.settings_btn))
        val settings = activity.awaitTop<SettingsFragment>().binding.settingsMainRv
        tap(rowWith(settings, context.getString(R.string.notification)))
        activity.awaitTop<NotificationsFragment>()
        activity.back<SettingsFragment>(2)
        tap(rowWith(settings, context.getString(R.string.hidden_feed)))
        activity.awaitTop<HiddenFeedFragment>()
        activity.back<SettingsFragment>(2)
        activity.back<OverviewFragment>(1)
        activity.back<MainFragment>(0)
        activity.documentFromHomeIsFirstOnTheStack()
    }

    @Test
    fun backOnTheProfileWalksItsTabsBackThenClosesIt() {
        val activity = profile()
        val view = activity.awaitTop<OverviewFragment>().requireView()
        val tabs = view.findViewById<TabLayout>(R.id.tabs)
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
}
