/*
 * Wraps an integer tag; CATEGORY (1) and GEO (2) name two tag values.
 */
package name.lifelines.app.utils

class UpdateGlobalFeeds(val tag: Int) {
    companion object {
        const val CATEGORY = 1
        const val GEO = 2
    }
}
