/*
 * Delivers pushes straight to FirebaseMessageReceiver as RemoteMessage objects, built from a data
 * map and an optional notification part. It then reads what NotificationManager holds through
 * Robolectric's shadow. The comment case also plays the system's part in an inline reply: it puts
 * the typed text into the reply action's intent and broadcasts it. After that it checks through
 * CommentRepositoryImpl that the server stored the reply. context, signIn, waitUntil and the
 * DOCUMENT constants come from AppJobs.
 */
package name.lifelines.app

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.RemoteInput
import com.dornetia.app.ApiClient
import com.dornetia.app.api.CommentsApi
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID
import name.lifelines.app.domain.repository.CommentRepositoryImpl
import name.lifelines.app.fcm.FirebaseMessageReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Push messages as the push service hands them to the app, and the inline reply of a comment push. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PushTest : AppJobs() {
    /**
     * A getter, so each use fetches the manager from the running test's context.
     */
    private val notifications get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Builds and creates a new receiver service on every call, so two pushes in one test go
     * through separate instances; a null notification gives a data-only push.
     */
    private fun receive(data: Map<String, String>, notification: RemoteMessage.Notification?) =
        Robolectric.buildService(FirebaseMessageReceiver::class.java).create().get()
            .onMessageReceived(RemoteMessage(data, notification))

    /**
     * Reads the stored comments with a new Retrofit client, so the check sees the server's state
     * rather than anything on screen; blockingFirst waits for the first emission.
     */
    private fun serverComments() =
        CommentRepositoryImpl(ApiClient.createBuilder(context).build().create(CommentsApi::class.java))
            .getComments(UUID.fromString(DOCUMENT)).blockingFirst()

    @Test
    fun documentPushShowsANotificationThatOpensTheDocument() {
        // The notification part's title should become the shown title, and the data's documentId
        // should travel in the content intent.
        receive(mapOf("type" to "document", "documentId" to DOCUMENT), RemoteMessage.Notification(DOCUMENT_TITLE, "Ставка 16%"))
        // single fails the test if the push posted no notification or more than one.
        val shown = shadowOf(notifications).allNotifications.single()
        assertEquals(DOCUMENT_TITLE, shown.extras.getString(Notification.EXTRA_TITLE))
        // savedIntent is the Intent the PendingIntent was built from, so its target and extras can
        // be read without firing it.
        val open = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        assertEquals(DOCUMENT, open.getStringExtra("documentId"))
    }

    @Test
    fun commentReplyFromTheNotificationPostsTheCommentAndClearsIt() {
        // Signed in first, so the posted reply goes out with the stored token.
        signIn()
        receive(
            mapOf("type" to "comment", "documentId" to DOCUMENT, "commentId" to "3"),
            RemoteMessage.Notification("Ответ на ваш комментарий", "Главное, чтобы цены…")
        )
        // A reply to another comment comes before the reader answers the first.
        receive(
            mapOf("type" to "comment", "documentId" to OTHER_DOCUMENT, "commentId" to "8"),
            RemoteMessage.Notification("Ответ на ваш комментарий", "Другой ответ")
        )
        // The comment id is the notification's tag, which tells the two comment pushes apart;
        // single fails if tag 3 is missing or repeated.
        val shown = notifications.activeNotifications.single { it.tag == "3" }.notification
        assertEquals("3", shadowOf(shown.contentIntent).savedIntent.getStringExtra("commentId"))
        val reply = shown.actions.single()

        // The system puts what the reader typed into the action's intent and sends it.
        val typed = Bundle().apply { putCharSequence("reply_text_key", "Цены уже растут медленнее") }
        // The RemoteInputs are rebuilt from their result keys only, which is all
        // addResultsToIntent needs: it copies each key's value from the Bundle, so a Bundle key
        // other than the app's result key would add no text.
        val intent = shadowOf(reply.actionIntent).savedIntent
        RemoteInput.addResultsToIntent(
            reply.remoteInputs.map { RemoteInput.Builder(it.resultKey).build() }.toTypedArray(), intent, typed
        )
        context.sendBroadcast(intent)

        // Tag 3 leaving the active list shows the receiver cancelled that notification once the
        // reply was handled.
        assertTrue(waitUntil { notifications.activeNotifications.none { it.tag == "3" } })
        // Posted as a reply to the comment the push was about.
        val answered = serverComments().single { it.id == 3L }
        assertTrue(answered.responses.orEmpty().any { it.text == "Цены уже растут медленнее" })
        // The other comment's notification (tag 8) is expected to stay, so clearing goes by tag
        // and does not remove everything.
        assertNotNull(notifications.activeNotifications.singleOrNull { it.tag == "8" })
    }

    @Test
    fun pushWithoutANotificationPartShowsNothing() {
        // With no notification part the receiver is expected to post nothing, even though the data
        // names a document.
        receive(mapOf("type" to "document", "documentId" to DOCUMENT), null)
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    companion object {
        const val OTHER_DOCUMENT = "3370c4a0-6998-56a8-b6ac-9903cf4b1f05"
    }
}
