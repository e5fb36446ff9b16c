/*
 * Drives the signed-in reader's profile screens in a Robolectric activity and checks each result
 * against what the server keeps. Every test starts signed in, reaches the overview through home's
 * user button and, for the details, taps the overview's avatar. Edits and avatar uploads are
 * confirmed by polling the server profile through a fresh API client. The avatar test serves its
 * picture through a content provider registered in the test and walks the permission prompt and
 * picker result by hand. The logout and reset tests end the session themselves.
 */
package name.lifelines.app.fragments.settings

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dornetia.app.api.CommentsApi
import com.dornetia.app.api.UserApi
import com.dornetia.app.models.AddDocumentCommentBody
import java.io.File
import java.util.UUID
import name.lifelines.app.R
import name.lifelines.app.fragments.main_feed_details.ui.FragmentMainFeedDetails
import name.lifelines.app.fragments.settings.profile.details.ui.ProfileFragment
import name.lifelines.app.fragments.settings.profile.login.ui.LoginFragment
import name.lifelines.app.fragments.settings.profile.main.ui.ProfileMainFragment
import name.lifelines.app.fragments.settings.profile.overview.ui.CommentsOverviewFragment
import name.lifelines.app.fragments.settings.profile.overview.ui.OverviewFragment
import name.lifelines.app.fragments.settings.profile.reset_password.ui.ResetPasswordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J29-J32: the signed-in reader's profile, from home's user button: the overview with "my
 * comments", the profile details (view, edit, avatar upload) and logging out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProfileTest : SettingsJobs() {

    /**
     * Runs before every test, so each one starts signed in; the logout and reset tests end the
     * session on their own.
     */
    @Before
    fun signedIn() = signIn()

    /**
     * Because the session is signed in, the user button leads to the overview rather than the
     * signed-out sheet; the screen type comes from the return type.
     */
    private fun openOverview(): OverviewFragment {
        start()
        tapUserButton()
        return screen()
    }

    /**
     * The profile arrives from the server after the view exists, so this waits until the pseudonym
     * field holds the seeded username before returning; callers can then read every field at once.
     */
    private fun openProfile(): ProfileFragment {
        tap(openOverview().view!!.findViewById(R.id.user_avatar))
        val profile = screen<ProfileFragment>()
        assertTrue(waitUntil { profile.view!!.findViewById<EditText>(R.id.pseudonym_textField).text.toString() == "ivan_reader" })
        return profile
    }

    /**
     * Builds a new client carrying the session's token and blocks for its first emission, so each
     * call reads what the server holds right now rather than what the screen shows.
     */
    private fun serverProfile() = api<UserApi>().userProfileV1.blockingFirst()

    /**
     * The save buttons stay hidden until a field changes; after the save, the fields that were not
     * edited must still hold their seeded values on the server.
     */
    @Test
    fun profileShowsTheReaderAndSavesAnEdit() {
        val view = openProfile().view!!
        assertEquals("Иван Петров", view.findViewById<EditText>(R.id.name_textField).text.toString())
        assertEquals(READER, view.findViewById<android.widget.TextView>(R.id.email_Tv).text.toString())
        assertTrue(!view.findViewById<View>(R.id.dialog_buttons).isShown)

        view.findViewById<EditText>(R.id.name_textField).setText("Иван Сидоров")
        assertTrue(view.findViewById<View>(R.id.dialog_buttons).isShown)
        view.findViewById<View>(R.id.btn_save).performClick()
        // The save goes out asynchronously, so the server is polled until the new name appears.
        assertTrue(waitUntil { serverProfile().fullName == "Иван Сидоров" })
        val saved = serverProfile()
        assertEquals("ivan_reader", saved.username)
        assertEquals("M", saved.gender)
        assertEquals("1990-04-12", saved.birthDate.toString())
        // Once the save has finished, the buttons hide again, because nothing is left unsaved.
        assertTrue(waitUntil { !view.findViewById<View>(R.id.dialog_buttons).isShown })
    }

    /** The gallery app: hands out one picture by a content URI, as a picker returns it. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query gets the same single row with only the display name, whatever the URI,
         * projection or selection.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("photo.png")) }
        /**
         * Every URI opens the same file read-only; the file must be set before the app reads it,
         * or the lateinit access throws.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/png"
        /**
         * Writes are refused: insert gives no URI, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        companion object {
            /**
             * Shared through the companion by every provider instance, because Robolectric creates
             * the instance itself and the test cannot hand it the file.
             */
            lateinit var picture: File
        }
    }

    @Test
    fun avatarIsUploadedAndSavedWithTheProfile() {
        // A small temporary file for the provider to serve; deleteOnExit removes it when the JVM
        // ends.
        Gallery.picture = File.createTempFile("avatar", ".png").apply {
            writeBytes(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3))
            deleteOnExit()
        }
        // The authority matches the one in the result URI below, so resolving that URI reaches
        // this provider.
        Robolectric.setupContentProvider(Gallery::class.java, "org.example.gallery")
        val profile = openProfile()
        val view = profile.view!!
        view.findViewById<View>(R.id.btn_choose_photo).performClick()
        // The permission prompt: the person allows access to pictures, and Android answers the activity.
        val asked = shadowOf(activity).lastRequestedPermission
        // Choosing a photo must first ask for exactly one permission.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked.requestedPermissions.single())
        // Takes off the queue anything the click already started for a result, so the next read
        // returns the activity that the grant starts.
        shadowOf(activity).nextStartedActivityForResult
        // The grant is recorded in the shadow application before the callback, so a permission
        // check made inside the callback also sees it as granted.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The picker is wrapped in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.action)
        try {
            // Answers the chooser's own request with RESULT_OK and a content URI that the
            // registered provider serves.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                Intent().setData(Uri.parse("content://org.example.gallery/images/1")))
        } catch (e: java.lang.reflect.InaccessibleObjectException) {
            // Robolectric's ParcelFileDescriptor.close() reaches into java.io, which this JVM keeps
            // closed; the picture was already copied and handed to the upload.
        }

        // A newly chosen picture counts as an unsaved change, so the save buttons appear.
        assertTrue(waitUntil { view.findViewById<View>(R.id.dialog_buttons).isShown })
        view.findViewById<View>(R.id.btn_save).performClick()
        // The photo starts at its seeded path; the test waits until the save replaces it, then
        // checks that the server did not clear it.
        assertTrue(waitUntil { serverProfile().photo != "avatars/ivan.png" })
        assertNotEquals(null, serverProfile().photo)
    }

    @Test
    fun logoutEndsTheSession() {
        val profile = openProfile()
        // Kept as text so the same token can be put back after the logout.
        val token = session().getAuthToken()!!.toString()
        profile.view!!.findViewById<View>(R.id.btn_logout).performClick()
        // Logging out clears the token and the user and closes the details screen.
        assertTrue(waitUntil { session().getAuthToken() == null })
        assertNull(session().getUser())
        assertTrue(waitUntil { !isOpen<ProfileFragment>() })
        // The server no longer takes the old token.
        session().saveAuthToken(token)
        assertTrue(runCatching { api<UserApi>().userProfileV1.blockingFirst() }.isFailure)
        // Ends the session again so it does not keep a token the server rejects.
        session().logout()
    }

    @Test
    fun overviewListsMyCommentsAndOpensOne() {
        val doc = seedFirstDocument()
        // The comment is added through the API before the overview opens, so it must come from the
        // server's list rather than from local state.
        api<CommentsApi>().addDocumentCommentV1(AddDocumentCommentBody().text("Мой комментарий к новости"), doc).blockingFirst()
        openOverview()
        val list = screen<CommentsOverviewFragment>().view!!.findViewById<RecyclerView>(R.id.fragment_rv)
        assertTrue(waitUntil { rows(list).any { texts(it).contains("Мой комментарий к новости") } })
        // Tapping the comment itself opens the document it belongs to.
        rowWith(list, "Мой комментарий к новости").findViewById<View>(R.id.li_comment).performClick()
        val details = screen<FragmentMainFeedDetails>()
        // The details screen gets the commented document's id as its related item.
        assertEquals(doc.toString(), details.requireArguments().getString(FragmentMainFeedDetails.RELATED_ITEM))
    }

    /** The feeds that a password reset from the signed-out profile sheet returns to replace the sheet; back shows it again. */
    @Test
    fun profileSheetBackFromTheFeedsAfterAResetShowsItsTabs() {
        start()
        // After the logout, the user button opens the signed-out profile sheet rather than the
        // overview.
        session().logout()
        tapUserButton()
        val sheet = screen<ProfileMainFragment>()
        // The reset button sits on the login page of the sheet.
        screen<LoginFragment>().view!!.findViewById<View>(R.id.btn_reset_password).performClick()
        screen<ResetPasswordFragment>().binding.run {
            emailTextField.setText(READER)
            btnSendResetPassword.performClick()
            // The check-email panel appears only after the server has answered the reset request.
            assertTrue(waitUntil { checkEmail.root.isShown })
        }
        setNewPasswordFromTheMailAndReturnToTheFeeds()
        // The sheet object is kept while its view is destroyed, so the back step can be checked
        // against the same fragment.
        assertTrue(waitUntil { sheet.view == null })

        activity.onBackPressed()
        assertTrue(waitUntil { sheet.view != null })
        // Back must rebuild the sheet's view with both of its tabs, not an empty pager.
        assertEquals(2, sheet.binding.profileTabsMain.tabCount)
    }

    /**
     * Reads seed.json from the test classpath and parses the id of the first entry in its
     * documents array; a missing resource or key throws, and a malformed id fails in
     * UUID.fromString.
     */
    private fun seedFirstDocument(): UUID =
        javaClass.classLoader!!.getResourceAsStream("seed.json")!!.reader().use { com.google.gson.JsonParser.parseReader(it) }
            .asJsonObject.getAsJsonArray("documents")[0].asJsonObject["id"].asString.let(UUID::fromString)
}
