/*
 * Data class wrapping one isDismissable flag, with generated equality and copy.
 */
package name.lifelines.app.utils

data class UpdateDismissable(val isDismissable: Boolean)
