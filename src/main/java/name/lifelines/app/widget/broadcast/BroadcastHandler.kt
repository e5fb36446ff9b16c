/*
 * Contract for handling one received broadcast with its context.
 */
package name.lifelines.app.widget.broadcast

import android.content.Context
import android.content.Intent

internal interface BroadcastHandler {
    fun onReceive(context: Context, intent: Intent)
}
