/*
 * Holds an optional Int tag, which the companion offers codes 1 to 4 for, and a forceUpdate flag
 * that defaults to false.
 */
package name.lifelines.app.utils

class UpdatePersonalFeeds(val tag: Int? = null, val forceUpdate: Boolean = false) {
    companion object {
        const val SOURCE: Int = 1
        const val CATEGORY: Int = 2
        const val GEO: Int = 3
        const val ERROR: Int = 4
    }
}
