/*
 * Immutable value holding one wheel item's text fields; the icon defaults to null when omitted.
 */
package name.lifelines.app.fragments.ai.happywheel

internal data class WheelItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val icon: AnimatedRGBGradientPictureDrawable? = null
)
