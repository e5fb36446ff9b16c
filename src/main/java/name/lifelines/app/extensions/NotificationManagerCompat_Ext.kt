/*
 * Reports notifications as enabled only when the app allows them and, from Android O on, no
 * channel has importance zero (IMPORTANCE_NONE).
 */
package name.lifelines.app.extensions

import android.os.Build
import androidx.core.app.NotificationManagerCompat

fun NotificationManagerCompat.checkNotificationsEnabled(): Boolean {
    var result = false
    if (areNotificationsEnabled()) {
        result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannels.firstOrNull { it.importance == 0 } == null;
        } else true
    }
    return result
}
