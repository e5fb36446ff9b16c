// Stands in for AppMetrica analytics, whose real SDK rejects the placeholder API key the app
// passes. Events are written to the log (android.util.Log, tag "AppMetrica") instead of being
// sent. Written in Kotlin so that reportEvent takes the attribute maps in every form the app
// builds them: empty, read-only or mutable, with nullable keys and values.
package io.appmetrica.analytics

import android.app.Application
import android.content.Context
import android.util.Log

object AppMetrica {

    private const val TAG = "AppMetrica"

    @JvmStatic
    fun activate(context: Context, config: AppMetricaConfig) {
        Log.i(TAG, "activated")
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
        // Only logs; the real SDK starts tracking the app's activities from here.
        Log.i(TAG, "activity auto-tracking on")
    }

    @JvmStatic
    fun reportEvent(eventName: String, attributes: Map<out String?, Any?> = emptyMap()) {
        Log.i(TAG, "$eventName $attributes")
    }
}
