/*
 * Data class with a show flag that defaults to true when omitted.
 */
package name.lifelines.app.utils

data class ShowTimelines (val show : Boolean = true)
