/*
 * Wraps one Boolean flag in a data class, so equal flags compare equal.
 */
package name.lifelines.app.utils

data class SetTopBarLayoutEnabled(val value : Boolean)
