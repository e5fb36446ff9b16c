package name.lifelines.app.extensions

import android.content.res.Resources

/**
 * Divides by system density, e.g. 300.dp is 100 at 3.0.
 */
val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()
/**
 * Multiplies instead: 100.px is 300 at 3.0; fractions truncate.
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
