/*
 * Holds the first and last completely visible row indices as one value.
 */
package name.lifelines.app.utils

data class VisibleRows(
    val firstCompletelyVisible: Int,
    val lastCompletelyVisible: Int
)
