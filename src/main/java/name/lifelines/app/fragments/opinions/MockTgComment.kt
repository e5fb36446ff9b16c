/*
 * Holds one comment's display fields, keeping the date as plain text rather than a parsed value.
 */
package name.lifelines.app.fragments.opinions

data class MockTgComment(
    val name: String,
    val avatarUrl: String,
    val date: String,
    val comment: String
)
