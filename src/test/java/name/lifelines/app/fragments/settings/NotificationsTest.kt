/*
 * Checks the notification settings screen against the configuration the server keeps for the
 * signed-in reader. openNotifications opens the screen from the settings sheet and returns its
 * list. The first test taps rows and then polls config, which reads the settings straight from the
 * API, until each change has arrived. It also checks that the rows show the new state and that
 * Back closes only this screen. The second test stops the server before the screen opens, so
 * loading fails and the retry dialog is expected.
 */
package name.lifelines.app.fragments.settings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornetia.app.api.UserApi
import name.lifelines.app.R
import name.lifelines.app.fragments.settings.main.ui.SettingsFragment
import name.lifelines.app.fragments.settings.notifications.ui.NotificationsFragment
import name.lifelines.app.utils.CustomAlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J7: notification settings opened from the settings sheet; on/off and per category, kept by the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NotificationsTest : SettingsJobs() {

    private fun openNotifications(): RecyclerView {
        start()
        tap(rowWith(openSettings().binding.settingsMainRv, string(R.string.notification)))
        // The screen's list uses the same view id as the main settings list.
        return screen<NotificationsFragment>().view!!.findViewById(R.id.settings_main_rv)
    }

    /**
     * blockingFirst waits for the first emitted config, so each call is a fresh read from the
     * server.
     */
    private fun config() = api<UserApi>().notificationsConfigV1.blockingFirst()

    @Test
    fun categoryUncheckedIsExcludedAndNotificationsTurnOff() {
        signIn()
        val list = openNotifications()
        // Categories arrive after the screen opens, so the test waits for the row before looking
        // it up.
        assertTrue(waitUntil { rows(list).any { texts(it).contains("Экономика") } })
        val economy = rowWith(list, "Экономика")
        assertTrue(economy.findViewById<android.widget.CheckBox>(R.id.checkbox).isChecked)

        tap(economy)
        // After the tap, the excluded list must hold exactly one category id.
        assertTrue(waitUntil { config().excludedCategories.map { it.id } == listOf(2L) })
        // The row is looked up again because the list may have rebound its views after the change.
        assertFalse(rowWith(list, "Экономика").findViewById<android.widget.CheckBox>(R.id.checkbox).isChecked)

        val onOff = rowWith(list, string(R.string.notifications))
        assertEquals(string(R.string.enabled), onOff.findViewById<TextView>(R.id.settings_setting).text.toString())
        tap(onOff)
        // The popup may not exist yet, so runCatching turns a failed lookup into null, and the
        // wait keeps polling until the disabled option appears.
        assertTrue(waitUntil { runCatching { popup().contentView.findViewById<View>(R.id.notifications_disabled) }.getOrNull() != null })
        popup().contentView.findViewById<View>(R.id.notifications_disabled).performClick()
        assertTrue(waitUntil { !config().isNotificationsEnabled })
        assertTrue(waitUntil {
            rowWith(list, string(R.string.notifications)).findViewById<TextView>(R.id.settings_setting).text.toString() == string(R.string.disabled)
        })

        // The back key closes this sheet alone.
        activity.onBackPressed()
        assertTrue(waitUntil { !isOpen<NotificationsFragment>() })
        assertTrue(isOpen<SettingsFragment>())
    }

    @Test
    fun serverDownShowsTheReloadDialog() {
        signIn()
        server.stop()
        openNotifications()
        assertTrue(waitUntil { ShadowDialog.getLatestDialog() is CustomAlertDialog && ShadowDialog.getLatestDialog().isShowing })
        // The dialog's window texts must include the connection error prompt.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Ошибка соединения, повторить?"))
    }
}
