/*
 * Turns an API opinion preview into a display model pairing the post text with its author; the
 * timestamp is moved to the device's default zone before feedCellFormat renders it, and the author
 * goes through PostAuthor's preview constructor.
 */
package name.lifelines.app.domain.data

import com.dornetia.app.models.GetDocumentOpinionsPreviewV1Post
import java.time.ZoneId
import java.util.UUID
import name.lifelines.app.extensions.feedCellFormat

data class PostPreview(
    val id: UUID,
    val content: String,
    val dateTime: String,
    val postAuthor: PostAuthor
) {
    constructor(postPreview: GetDocumentOpinionsPreviewV1Post) :
            this(
                id = postPreview.id,
                content = postPreview.content,
                dateTime = postPreview
                    .timestamp
                    .atZoneSameInstant(ZoneId.systemDefault())
                    .toLocalDateTime()
                    .feedCellFormat(),
                postAuthor = PostAuthor(postPreview.author)
            )
}
