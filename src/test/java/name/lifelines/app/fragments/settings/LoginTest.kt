/*
 * Drives the sign-in screens of the profile sheet and checks the results in the session store and
 * in the test server's answers. openLogin opens the sheet from the user button and returns the
 * login form, and logIn fills both fields and taps the button. Errors are read from the latest
 * CustomAlertDialog. Success is read from the session's user and from the sheet closing. For
 * Google and VK, installBrowser first registers a package that answers http and https VIEW
 * intents. signInWith then catches the activity that AppAuth starts for a result, builds the
 * redirect with a code and the request's state, and hands it back as that activity's result.
 */
package name.lifelines.app.fragments.settings

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.ComponentName
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import name.lifelines.app.R
import name.lifelines.app.fragments.settings.profile.login.ui.LoginFragment
import name.lifelines.app.fragments.settings.profile.main.ui.ProfileMainFragment
import name.lifelines.app.fragments.settings.profile.registration.ui.RegistrationFragment
import name.lifelines.app.utils.CustomAlertDialog
import name.lifelines.app.utils.SessionManager
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * J21-J24: signing in from the profile sheet (home → user button): e-mail and password, the error
 * for missing or wrong fields, and Google / VK through AppAuth. The sign-in servers are outside:
 * the test hands the app the redirect with a code, as AppAuth's redirect activity delivers it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LoginTest : SettingsJobs() {

    private fun openLogin(): View {
        start()
        tapUserButton()
        // The profile sheet has to be shown first, because the login form lives inside it.
        screen<ProfileMainFragment>()
        return screen<LoginFragment>().view!!
    }

    private fun View.logIn(email: String, password: String) {
        findViewById<EditText>(R.id.login_textField).setText(email)
        findViewById<EditText>(R.id.password_textField).setText(password)
        findViewById<View>(R.id.btn_login).performClick()
    }

    /**
     * Returns null until a sign-in has stored a user in the session.
     */
    private fun signedInUser() = session().getUser()

    private fun errorShown(): String? {
        // Only the app's own dialog type counts: if the latest dialog is of another type, or there
        // is none, the result is null.
        val dialog = ShadowDialog.getLatestDialog() as? CustomAlertDialog ?: return null
        // All texts in the dialog's window are joined by newlines, so a test can look for a
        // message with contains.
        return if (dialog.isShowing) texts(dialog.window!!.decorView).joinToString("\n") else null
    }

    @Test
    fun emailAndPasswordSignInClosesTheSheet() {
        openLogin().logIn(READER, PASSWORD)
        assertTrue(waitUntil { signedInUser() != null })
        assertEquals("ivan_reader", signedInUser()!!.username)
        assertTrue(waitUntil { !isOpen<ProfileMainFragment>() })
    }

    @Test
    fun missingPasswordIsRefusedOnScreen() {
        openLogin().logIn(READER, "")
        assertTrue(waitUntil { errorShown()?.contains("Не все поля заполнены") == true })
        // A fresh SessionManager reads the stored token directly, and it stays null when the form
        // is refused.
        assertNull(SessionManager(context).getAuthToken())
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        openLogin().logIn(READER, "nepravilno")
        assertTrue(waitUntil { errorShown()?.contains("Неверный адрес электронной почты или пароль") == true })
        assertNull(SessionManager(context).getAuthToken())
        // A failed sign-in leaves the profile sheet open.
        assertTrue(isOpen<ProfileMainFragment>())
    }

    /** A browser on the device, as AppAuth looks for one to open the sign-in page in. */
    private fun installBrowser() {
        val pm = shadowOf(context.packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        pm.installPackage(PackageInfo().apply {
            packageName = browser.packageName
            signatures = arrayOf(Signature("0102"))
            versionName = "1.0"
            applicationInfo = ApplicationInfo().apply { packageName = browser.packageName }
        })
        // With this activity and its filter for browsable http and https links, the package
        // manager can resolve a browser for the sign-in page.
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /** Taps the provider's button, then returns to the screen the redirect AppAuth would deliver: the request's redirect URI with a code. */
    private fun signInWith(screen: Fragment, buttonId: Int, code: String) {
        screen.view!!.findViewById<View>(buttonId).performClick()
        // The provider button starts an activity for a result, and nextStartedActivityForResult
        // takes that intent from Robolectric's record.
        val started = shadowOf(activity).nextStartedActivityForResult
        // AppAuth's own activity opens the browser, as the app's manifest declares it.
        assertNotNull(activity.packageManager.resolveActivity(started.intent, 0))
        // The authRequest extra carries the request as JSON. Deserializing it gives the redirect
        // URI and state the app expects back.
        val request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!)
        val redirect = request.redirectUri.buildUpon()
            .appendQueryParameter("code", code)
            .appendQueryParameter("state", request.state)
            .build()
        // The builder reads the code and state from the redirect URI. toIntent packs the response,
        // and setData also attaches the raw redirect.
        val result = AuthorizationResponse.Builder(request).fromUri(redirect).build().toIntent().setData(redirect)
        // receiveResult delivers this to the waiting screen as a successful result for the intent
        // it started.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
    }

    @Test
    fun googleSignInExchangesTheRedirectCode() {
        installBrowser()
        openLogin()
        signInWith(screen<LoginFragment>(), R.id.btn_google, "google-code-1")
        assertTrue(waitUntil { signedInUser() != null })
        // The username comes from the test server's answer to the code exchange.
        assertEquals("google_user", signedInUser()!!.username)
        assertTrue(waitUntil { !isOpen<ProfileMainFragment>() })
    }

    @Test
    fun vkSignInFromTheRegistrationTab() {
        installBrowser()
        openLogin()
        // Tab index 1 is the registration tab, where the VK button is found.
        screen<ProfileMainFragment>().binding.profileTabsMain.getTabAt(1)!!.select()
        signInWith(screen<RegistrationFragment>(), R.id.btn_vk, "vk-code-1")
        assertTrue(waitUntil { signedInUser() != null })
        assertEquals("vk_user", signedInUser()!!.username)
        assertTrue(waitUntil { !isOpen<ProfileMainFragment>() })
    }
}
