/*
 * Widget key constant whose value matches PushNotification.FEED_ID, both documentId.
 */
package name.lifelines.app.constants

object WidgetFeed {

    const val FEED_ID = "documentId"
}
