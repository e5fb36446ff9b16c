/*
 * Starts MainActivity the ways outside sources do: a VIEW link from a letter the server
 * replacement sent, push or widget extras, or a url extra. Each test checks which screen or
 * activity that start brings up. Letters come from real calls to the auth repository against that
 * server.
 */
package name.lifelines.app

import android.content.Intent
import android.net.Uri
import android.view.View
import com.dornetia.app.ApiClient
import com.dornetia.app.api.AuthApi
import name.lifelines.app.domain.repository.AuthRepositoryImpl
import name.lifelines.app.fragments.comments.ui.CommentsFragment
import name.lifelines.app.fragments.main.ui.MainFragment
import name.lifelines.app.fragments.main_feed_details.ui.FragmentMainFeedDetails
import name.lifelines.app.fragments.settings.profile.registration_completed.ui.RegistrationCompletedFragment
import name.lifelines.app.fragments.settings.profile.reset_password.ui.ResetPasswordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Links from letters and other apps, and the extras of a push or the widget, as MainActivity reads them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DeepLinkTest : AppJobs() {
    /**
     * A getter, so each use builds a new repository against the baseUrl set for the current test.
     */
    private val auth get() = AuthRepositoryImpl(ApiClient.createBuilder(context).build().create(AuthApi::class.java))

    /** The link of the last letter to the address, which Android hands to the app's MainActivity. */
    private fun linkIn(email: String): String {
        // Takes the first http or https URL, up to whitespace, in the newest letter to that
        // address.
        val link = Regex("https?://\\S+").find(server.mails(email).last())!!.value
        // Resolving the VIEW intent tests the manifest's link filters: the link must open
        // MainActivity.
        val opener = context.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)), 0)
        assertEquals(MainActivity::class.java.name, opener?.activityInfo?.name)
        return link
    }

    @Test
    fun activationLinkFromTheLetterActivatesTheAccount() {
        auth.registrationStart("novichok@lifelines.example", "Novichok2024", "novichok").blockingFirst()
        returningUser()
        val activity = launch(linkIn("novichok@lifelines.example")).get()
        val screen = activity.awaitTop<RegistrationCompletedFragment>()
        assertTrue(waitUntil { screen.requireView().findViewById<View>(R.id.registration_success).visibility == View.VISIBLE })
        // A login that succeeds after the link was opened shows that the account was activated on
        // the server.
        assertNotNull(auth.login("novichok@lifelines.example", "Novichok2024").blockingFirst())
    }

    @Test
    fun resetPasswordLinkOpensTheNewPasswordForm() {
        auth.resetPassword(READER).blockingAwait()
        returningUser()
        val activity = launch(linkIn(READER)).get()
        val screen = activity.awaitTop<ResetPasswordFragment>()
        assertTrue(waitUntil { screen.requireView().findViewById<View>(R.id.reset_password_group).visibility == View.GONE })
    }

    @Test
    fun pushExtrasOpenTheCommentsAtThatComment() {
        returningUser()
        val push = Intent(context, MainActivity::class.java)
            .putExtra("type", "comment").putExtra("documentId", DOCUMENT).putExtra("commentId", "3")
        val activity = launch(push).get()
        val comments = activity.awaitTop<CommentsFragment>()
        assertEquals("3", comments.requireArguments().getString(CommentsFragment.COMMENT_ID))
        assertTrue(waitUntil { activity.shows("Главное, чтобы цены в магазинах перестали расти.") })
    }

    @Test
    fun widgetExtraOpensTheDocumentInTheRunningApp() {
        returningUser()
        val controller = launch()
        val activity = controller.get()
        activity.awaitTop<MainFragment>()
        // newIntent delivers to the running instance instead of launching a second activity.
        controller.newIntent(
            Intent(context, MainActivity::class.java)
                .setAction("com.dornetia.app.widget.utils.constants.LaunchFromWidget")
                .putExtra("documentId", DOCUMENT)
        )
        activity.awaitTop<FragmentMainFeedDetails>()
        assertTrue(waitUntil { activity.shows(DOCUMENT_TITLE) })
    }

    @Test
    fun urlExtraOpensTheBrowser() {
        returningUser()
        launch(Intent(context, MainActivity::class.java).putExtra("url", "https://web.newsreader.example/about"))
        // Drains every activity the app started, since the browser intent need not be the first.
        val started = generateSequence { shadowOf(context).nextStartedActivity }.toList()
        assertTrue(started.any { it.action == Intent.ACTION_VIEW && it.data == Uri.parse("https://web.newsreader.example/about") })
    }

    @Test
    fun linkThatNamesNoDocumentIsIgnored() {
        returningUser()
        val activity = launch("https://web.newsreader.example/read/not-a-document").get()
        // A condition that never holds just runs the looper for two seconds, giving any wrong
        // navigation time to happen.
        waitUntil(2_000) { false }
        assertTrue(activity.top() is MainFragment)
    }
}
