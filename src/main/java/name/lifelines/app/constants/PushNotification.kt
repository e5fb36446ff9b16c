/*
 * String keys for push notification data; FEED_ID uses the key documentId.
 */
package name.lifelines.app.constants

object PushNotification {

    const val FEED_ID = "documentId"
    const val COMMENT_ID = "commentId"
    const val URL = "url"

    const val TYPE = "type"

    const val REPLY_TEXT_KEY = "reply_text_key"
}
