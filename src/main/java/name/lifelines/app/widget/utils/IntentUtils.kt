/*
 * Shared PendingIntent flags: newer intents replace extras of matching ones, and receivers cannot
 * modify them.
 */
package name.lifelines.app.widget.utils

import android.annotation.SuppressLint
import android.app.PendingIntent

@SuppressLint("InlinedApi")
object IntentUtils {
    //    Pending intent flags:
    val PENDING_INTENT_FLAGS =
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
}
