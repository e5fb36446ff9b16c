/*
 * Data class pairing a document UUID with a Long comment id.
 */
package name.lifelines.app.utils

import java.util.UUID

data class UpdateCommentDeleted(val documentId: UUID, val commentId: Long)
