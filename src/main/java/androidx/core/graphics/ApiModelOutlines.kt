/*
 * Thin top-level helpers that wrap framework constructors, nullable casts and public field writes,
 * each passing its arguments through unchanged and returning the framework's result. They share no
 * state and can be called in any order.
 */
package androidx.core.graphics

import android.app.NotificationChannel
import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.ImageDecoder
import android.media.session.MediaSession
import android.os.Bundle
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inspector.InspectionCompanion
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.ComponentDialog

fun newNotificationChannel(
  id: String?,
  name: CharSequence?,
  importance: Int
): NotificationChannel = NotificationChannel(id, name, importance)

fun newJobWorkItem(intent: Intent?): JobWorkItem = JobWorkItem(intent)

/**
 * The nullable cast returns null for null, but a non-null object of any other type throws
 * ClassCastException rather than yielding null.
 */
fun asHeaderDecodedListener(obj: Any?): ImageDecoder.OnHeaderDecodedListener? =
    obj as ImageDecoder.OnHeaderDecodedListener?

fun newMediaSession(
    context: Context, tag: String,
    extras: Bundle?
): MediaSession = MediaSession(context, tag, extras)

fun newWindowInsetsBuilder(): WindowInsets.Builder = WindowInsets.Builder()

fun newUninitializedPropertyMapException():
        InspectionCompanion.UninitializedPropertyMapException =
    InspectionCompanion.UninitializedPropertyMapException()

/**
 * Same cast rule: null gives null, and a non-null object of another type throws
 * ClassCastException.
 */
fun asOnBackInvokedCallback(obj: Any?): OnBackInvokedCallback? =
    obj as OnBackInvokedCallback?

fun getBackInvokedDispatcher(dialog: ComponentDialog):
        OnBackInvokedDispatcher = dialog.getOnBackInvokedDispatcher()

fun setColorMode(configuration: Configuration, colorMode: Int) {
    // Mutates the caller's Configuration in place; nothing is copied or returned.
    configuration.colorMode = colorMode
}

fun setLayoutInDisplayCutoutMode(params: WindowManager.LayoutParams, layoutInDisplayCutoutMode:
Int) {
    // Stores the value as given into the caller's LayoutParams, with no range check here.
    params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
}
