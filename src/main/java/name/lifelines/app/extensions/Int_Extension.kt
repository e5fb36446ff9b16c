/*
 * Converts between pixel and dp values using the system-wide display density rather than a
 * per-context one; both directions truncate toward zero.
 */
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

// Callers use these also as functions, on a receiver or with an argument.
@JvmName("dpOf") fun Int.getDp(): Int = dp
/**
 * Without these JvmNames, the property getter, the receiver form and this form would all compile
 * to the same static getDp(int) and clash.
 */
@JvmName("dpFor") fun getDp(value: Int): Int = value.dp
@JvmName("pxOf") fun Int.getPx(): Int = px
@JvmName("pxFor") fun getPx(value: Int): Int = value.px
