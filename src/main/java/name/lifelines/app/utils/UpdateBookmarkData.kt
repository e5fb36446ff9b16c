/*
 * Data class pairing a nullable feed UUID with a bookmark flag.
 */
package name.lifelines.app.utils

import java.util.UUID

data class UpdateBookmarkData(val feedId: UUID?, val bookmark: Boolean)
