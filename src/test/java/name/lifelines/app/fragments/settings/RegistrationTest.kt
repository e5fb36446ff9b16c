/*
 * Covers sign-up and password reset through the letters the test server records. The registration
 * form leads to the completed screen, the activation link is pulled from the letter and delivered
 * to the running activity as a new intent, and only then does the account accept a login. Password
 * reset follows the same letter-and-link route and ends with the old password refused. canLogIn
 * builds its own AuthRepositoryImpl, so checking credentials never touches the app's session.
 */
package name.lifelines.app.fragments.settings

import android.view.View
import android.widget.EditText
import com.dornetia.app.api.AuthApi
import name.lifelines.app.R
import name.lifelines.app.domain.repository.AuthRepositoryImpl
import name.lifelines.app.fragments.settings.profile.details.ui.ProfileFragment
import name.lifelines.app.fragments.settings.profile.login.ui.LoginFragment
import name.lifelines.app.fragments.settings.profile.main.ui.ProfileMainFragment
import name.lifelines.app.fragments.settings.profile.registration.ui.RegistrationFragment
import name.lifelines.app.fragments.settings.profile.registration_completed.ui.RegistrationCompletedFragment
import name.lifelines.app.fragments.settings.profile.reset_password.ui.ResetPasswordFragment
import name.lifelines.app.utils.CustomAlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * J25-J28: registration from the profile sheet, then activation from the e-mail link; a password
 * reset by e-mail, then the new password set from the link. The links are taken from the letters
 * the server replacement keeps and opened through MainActivity as deep links.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RegistrationTest : SettingsJobs() {
    /**
     * A fresh account used only for sign-up, kept apart from the seeded reader.
     */
    private val email = "novichok@lifelines.example"

    /**
     * Tab 1 of the profile sheet is registration. The sheet appears only when no one is signed in,
     * so these tests never call signIn.
     */
    private fun openRegistration(): View {
        start()
        tapUserButton()
        screen<ProfileMainFragment>().binding.profileTabsMain.getTabAt(1)!!.select()
        return screen<RegistrationFragment>().view!!
    }

    /**
     * Fills the three fields on the registration view and submits; validation happens on that
     * click.
     */
    private fun View.register(name: String, mail: String, password: String) {
        findViewById<EditText>(R.id.username_text_field).setText(name)
        findViewById<EditText>(R.id.email_text_field).setText(mail)
        findViewById<EditText>(R.id.password_text_field).setText(password)
        findViewById<View>(R.id.btn_register).performClick()
    }

    /**
     * Any error from the login call, thrown by blockingFirst, counts as false.
     */
    private fun canLogIn(mail: String, password: String) =
        runCatching { AuthRepositoryImpl(api<AuthApi>()).login(mail, password).blockingFirst() }.isSuccess

    @Test
    fun registerThenActivateFromTheMailLink() {
        openRegistration().register("novichok", email, "Novichok2024")
        val sent = screen<RegistrationCompletedFragment>().view!!
        assertTrue(sent.findViewById<View>(R.id.registration_link_sent).isShown)
        // Registering sends exactly one letter.
        assertEquals(1, server.mails(email).size)
        // The account exists but is not active, so its login must fail.
        assertTrue(!canLogIn(email, "Novichok2024"))

        val link = linkInMail(email)
        assertTrue(link.contains("/activate?id="))
        // The link reaches the already running activity; the completed screen is then looked up
        // again.
        openLink(link)
        val done = screen<RegistrationCompletedFragment>().view!!
        assertTrue(waitUntil { done.findViewById<View>(R.id.registration_success).isShown })
        // Activation also signs the new account in.
        assertTrue(session().getAuthToken() != null)
        assertTrue(canLogIn(email, "Novichok2024"))

        done.findViewById<View>(R.id.btn_edit_profile).performClick()
        val profile = screen<ProfileFragment>()
        assertTrue(waitUntil { texts(profile.view!!).contains("novichok") })
    }

    @Test
    fun blankUserNameIsRefusedOnScreen() {
        // A name of a single space counts as blank and is refused with a dialog.
        openRegistration().register(" ", email, "Novichok2024")
        assertTrue(waitUntil {
            (ShadowDialog.getLatestDialog() as? CustomAlertDialog)?.let { texts(it.window!!.decorView).contains("Не все поля заполнены") } == true
        })
        // The refusal happens before any request, so no letter is sent.
        assertTrue(server.mails(email).isEmpty())
    }

    @Test
    fun resetPasswordByMailThenSetANewOne() {
        start()
        tapUserButton()
        screen<LoginFragment>().view!!.findViewById<View>(R.id.btn_reset_password).performClick()
        val request = screen<ResetPasswordFragment>()
        request.binding.emailTextField.setText(READER)
        request.binding.btnSendResetPassword.performClick()
        assertTrue(waitUntil { request.binding.checkEmail.root.isShown })

        val link = linkInMail(READER)
        assertTrue(link.contains("/reset-password?id="))
        openLink(link)
        val reset = screen<ResetPasswordFragment>()
        // The link opens a new ResetPasswordFragment instance, distinct from the request screen,
        // showing the new-password fields.
        assertTrue(reset !== request && reset.binding.newPasswordGroup.isShown)
        reset.binding.passwordTextField.setText("NovyiParol2025")
        reset.binding.btnSavePassword.performClick()
        assertTrue(waitUntil { reset.binding.passwordChanged.root.isShown })
        assertTrue(canLogIn(READER, "NovyiParol2025"))
        // After the change, the original seeded password must be rejected.
        assertTrue(!canLogIn(READER, PASSWORD))
    }
}
