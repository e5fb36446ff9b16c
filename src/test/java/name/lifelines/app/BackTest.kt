package name.lifelines.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.time.Duration
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.fragments.main.ui.MainFragment
import name.lifelines.app.fragments.main_feed_details.ui.FragmentMainFeedDetails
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

    @Test
    fun backFromADocumentReturnsHomeWithTheStackEmpty() {
        returningUser()
        val activity = launch().get()
        assertTrue(waitUntil { feedRow(activity.window.decorView, DOCUMENT_TITLE) != null })
        // The reader looks at the feed a moment before tapping (rows ignore taps in quick succession).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        feedRow(activity.window.decorView, DOCUMENT_TITLE)!!.performClick()
        activity.awaitTop<FragmentMainFeedDetails>()
        assertTrue(waitUntil { activity.shows(DOCUMENT_TITLE) })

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

    /** A signed-in reader, from the launcher: home → profile → avatar, which opens the profile details. */
    private fun profileDetails(): MainActivity {
        signIn()
        returningUser()
        val activity = launch().get()
        val home = activity.awaitTop<MainFragment>()
        assertTrue(waitUntil { home.sessionManager.getUser() != null })
        tap(home.requireView().findViewById(R.id.user_btn))
        tap(activity.awaitTop<OverviewFragment>().requireView().findViewById(R.id.user_avatar))
        return activity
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

        // A document opened from home then shows no «◀◀», and its back lands on home with the stack empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        feedRow(activity.window.decorView, DOCUMENT_TITLE)!!.performClick()
        val details = activity.awaitTop<FragmentMainFeedDetails>()
        assertTrue(waitUntil { activity.shows(DOCUMENT_TITLE) })
        assertEquals(View.GONE, details.requireView().findViewById<View>(R.id.fast_back_btn).visibility)
        activity.back<MainFragment>(0)
    }
}
