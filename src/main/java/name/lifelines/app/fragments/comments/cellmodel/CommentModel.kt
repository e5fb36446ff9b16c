/*
 * Models one comment as a row for a comment list, built either field by field or from a
 * DocumentComment through the secondary constructor.
 */
package name.lifelines.app.fragments.comments.cellmodel

import com.dornetia.app.models.DocumentComment
import java.time.OffsetDateTime
import java.util.UUID

/**
 * Most fields are var, so they can be changed in place after construction; because this is a data
 * class, equals and hashCode include them, so changing one also changes equality.
 */
data class CommentModel(
    val id: Long,
    val authorId: Long?,
    val documentId: UUID,
    val authorName: String?,
    val authorAvatarUrl: String?,
    var text: String?,
    val timestamp: OffsetDateTime,
    var userRate: Int,
    var isDeleted: Boolean,
    var responsesCount: Int,
    var inResponseToId: Long?,
    var inResponseToName: String?,
    var inResponseToAuthorId:Long?,
    var negativeRate: Int = 0,
    var positiveRate: Int = 0,
    var level: Int,
    var isExpanded: Boolean,
    var isHidden: Boolean
) {
    /**
     * Author id, name and photo become null when the comment has no author. responsesCount
     * defaults to the size of the responses list, so three replies give 3. Unless passed, the
     * reply fields are null, level is 0, and the row is expanded and not hidden.
     */
    constructor(
        documentComment: DocumentComment,
        responsesCount: Int = documentComment.responses.size,
        inResponseToId: Long? = null,
        inResponseToName: String? = null,
        inResponseToAuthorId:Long? = null,
        level: Int = 0,
        isExpanded: Boolean = true,
        isHidden: Boolean = false
    ) : this(
        documentComment.id,
        documentComment.author?.id,
        documentComment.documentId,
        documentComment.author?.name,
        documentComment.author?.photo,
        documentComment.text,
        documentComment.timestamp,
        documentComment.userRate,
        documentComment.isDeleted,
        responsesCount,
        inResponseToId,
        inResponseToName,
        inResponseToAuthorId,
        documentComment.negativeRate,
        documentComment.positiveRate,
        level,
        isExpanded,
        isHidden
    )
}
