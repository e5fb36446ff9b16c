package name.lifelines.app.fragments.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.PopupWindow
import com.dornetia.app.ApiClient
import name.lifelines.app.LiveApp
import name.lifelines.app.MainActivity
import name.lifelines.app.R
import name.lifelines.app.fragments.main.ui.MainFragment
import name.lifelines.app.fragments.settings.main.ui.SettingsFragment
import name.lifelines.app.fragments.settings.profile.main.ui.ProfileMainFragment
import name.lifelines.app.fragments.settings.profile.overview.ui.OverviewFragment
import name.lifelines.app.fragments.settings.profile.reset_password.ui.ResetPasswordFragment
import name.lifelines.app.utils.DarkTheme
import name.lifelines.app.utils.DefaultFontSize
import name.lifelines.app.utils.LargeFontSize
import name.lifelines.app.utils.LightTheme
import name.lifelines.app.utils.SessionManager
import name.lifelines.app.utils.SmallFontSize
import name.lifelines.app.utils.ThemeManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start for the settings and profile tests: home, then the screens a person opens from it. */
abstract class SettingsJobs : LiveApp() {
    /** The app's own API client, with the session's token: to set up and read back what the server keeps. */
    inline fun <reified T> api(): T = ApiClient.createBuilder(context).build().create(T::class.java)

    /** Starts the app as a returning user (slides and feed tutorial seen), from the launcher or a link. */
    fun start(link: String? = null): MainActivity {
        context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE)
            .edit().putInt(MainActivity.APP_VERSION, 160).commit()
        context.getSharedPreferences("ResonantFragment", Context.MODE_PRIVATE)
            .edit().putBoolean("ResonantFragment", false).putLong(MainFragment.TIME_TO_RATE, Long.MAX_VALUE).commit()
        controller = launch(link)
        activity = controller.get()
        session = screen<MainFragment>().sessionManager
        return activity
    }

    /** A link opened while the app runs (a singleTask activity): Android hands it to MainActivity as a new intent. */
    fun openLink(link: String) {
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    /** The link in the last letter the server replacement "sent" to an address. */
    fun linkInMail(email: String): String =
        Regex("https?://\\S+").find(server.mails(email).last())!!.value

    /** The reader opens the link of the last reset letter, sets a new password and returns to the feeds. */
    fun setNewPasswordFromTheMailAndReturnToTheFeeds() {
        openLink(linkInMail(READER))
        screen<ResetPasswordFragment>().binding.run {
            passwordTextField.setText("NovyiParol2025")
            btnSavePassword.performClick()
            check(waitUntil { passwordChanged.root.isShown })
            passwordChanged.btnReturnToFeeds.performClick()
        }
    }

    /** The app's session (one per application, as Hilt provides it). */
    fun session(): SessionManager = session

    private lateinit var session: SessionManager

    /** Home's user button: the profile sheet (logged out) or the profile overview (logged in). */
    fun tapUserButton() {
        tap(screen<MainFragment>().view!!.findViewById(R.id.user_btn))
    }

    /** Home → user button → gear: the settings sheet. */
    fun openSettings(): SettingsFragment {
        tapUserButton()
        // The overview for a loaded user, else the profile sheet.
        waitUntil { allFragments().any { (it is ProfileMainFragment || it is OverviewFragment) && it.isResumed } }
        val gear = if (isOpen<OverviewFragment>()) {
            screen<OverviewFragment>().view!!.findViewById(R.id.settings_btn)
        } else {
            screen<ProfileMainFragment>().binding.settingsBtn
        }
        tap(gear)
        return screen()
    }

    fun string(id: Int): String = context.getString(id)

    /** A fresh ThemeManager reads what the app stored: the choice is kept. */
    fun kept() = ThemeManager(context, LightTheme(context), DarkTheme(context), SmallFontSize(), DefaultFontSize(), LargeFontSize())

    /** The drop-down that a settings row opened. */
    fun popup(): PopupWindow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        ?: error("no popup shown")

    companion object {
        const val READER = "reader@lifelines.example"
        const val PASSWORD = "Chitatel2024"
    }
}
