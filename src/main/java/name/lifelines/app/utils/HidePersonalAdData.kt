/*
 * Holds a nullable ad index in a data class compared by value.
 */
package name.lifelines.app.utils

data class HidePersonalAdData(
        val adIndex: Int?
)
