/*
 * Turns incoming push messages into system notifications. onMessageReceived reads the data "type"
 * and passes the notification's title and body to one of two builders. showNotification posts a
 * single tap-to-open document notification. showReplyNotification posts one notification per
 * comment, with an inline reply action that sends the same extras to CommentDirectReplyReceiver.
 * Both open MainActivity with "type" and "documentId" extras, plus "commentId" for comments, and
 * each post first registers "notification_channel" on Android 8.0 and later, where a notification
 * on a missing channel is not shown.
 */
package name.lifelines.app.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import name.lifelines.app.MainActivity
import name.lifelines.app.R
import name.lifelines.app.receivers.CommentDirectReplyReceiver

class FirebaseMessageReceiver : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        Log.i("FirebaseMessageReceiver", "message message, id: ${message.data["documentId"]}")

        val type = message.data["type"]
        // Only messages carrying a notification payload are displayed; a data-only message is
        // logged and dropped. Any type other than COMMENT, including a missing one, takes the
        // document path.
        message.notification?.also {
            if (type == COMMENT) {
                showReplyNotification(
                    it.title,
                    it.body,
                    message.data["documentId"],
                    message.data["commentId"]
                )
            } else {
                showNotification(it.title, it.body, message.data["documentId"])
            }
        }
    }

    private fun showNotification(
        title: String?,
        message: String?,
        documentId: String?
    ) {
        val intent = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TOP closes any activities above an existing MainActivity in the task instead
            // of stacking a new copy on top of them.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("type", DOCUMENT)
            putExtra("documentId", documentId)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT: the one document notification (id 0) opens the
        // newest message's document.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )

        val adminChannelId = "notification_channel"

        val builder = NotificationCompat.Builder(applicationContext, adminChannelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager

        // Channels exist only from API 26. Re-creating a channel with an existing id does not
        // reset the importance the user chose, so repeating this on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val adminChannelName: CharSequence = "web_app"
            val adminChannelPriority = NotificationManager.IMPORTANCE_HIGH
            val adminChannel = NotificationChannel(
                adminChannelId, adminChannelName,
                adminChannelPriority
            )
            notificationManager.createNotificationChannel(adminChannel)
        }

        notificationManager.notify(0, builder.build())
    }

    private fun showReplyNotification(
        title: String?,
        message: String?,
        documentId: String?,
        commentId: String?
    ) {
        // === Content-intent ===
        val openIntent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("type", COMMENT)
            putExtra("documentId", documentId)
            putExtra("commentId", commentId)
        }
        // The request code is the comment id's hash, so comments with different hashes get
        // separate PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras when the same comment
        // is notified again.
        val contentPI = PendingIntent.getActivity(
            this, commentId.hashCode(), openIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        // === Broadcast для direct reply ===
        val replyIntent = Intent(this, CommentDirectReplyReceiver::class.java).apply {
            putExtra("type", COMMENT)
            putExtra("documentId", documentId)
            putExtra("commentId", commentId)
        }

        // Mutable so the system can add the RemoteInput result to the intent; a request code per
        // comment keeps each notification's own extras.
        val replyPI = PendingIntent.getBroadcast(
            this, commentId.hashCode(), replyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        // The typed text is attached to the reply intent under "reply_text_key", so the receiver
        // has to read it back through RemoteInput with that exact key.
        val replyInput = RemoteInput.Builder("reply_text_key")
            .setLabel("Ответ")
            .build()

        val replyAction = NotificationCompat.Action.Builder(
            R.drawable.ic_reply,
            "Ответить",
            replyPI
        )
            .addRemoteInput(replyInput)
            .build()

        // === Создаём notification ===
        val builder = NotificationCompat.Builder(applicationContext, "notification_channel")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOnlyAlertOnce(true)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(contentPI)
            .setWhen(0)
            .setShowWhen(true)
            .addAction(replyAction)

        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(
                NotificationChannel(
                    "notification_channel",
                    "web_app",
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
        // The tag is the comment id (the text "null" when it is missing) and the id is 0, so each
        // comment keeps its own notification. A repeat message for the same comment replaces it
        // silently because of setOnlyAlertOnce.
        nm.notify(commentId.toString(), 0,  builder.build())
    }

    /**
     * COMMENT and DOCUMENT are matched against the message's "type" data and passed to
     * MainActivity as the "type" extra, so sender and app must use these exact strings.
     */
    companion object {
        const val COMMENT = "comment"
        const val DOCUMENT = "document"
        const val URL = "url"
    }
}
