/*
 * Data class pairing a string id with a bookmark flag.
 */
package name.lifelines.app.utils

data class UpdateBookmarkMap(val id: String, val bookmark: Boolean)
