/*
 * Maps an API opinion post into an immutable display model, turning its timestamp into local-time
 * text and wrapping each nested reply as a Post, so a whole reply tree converts in one call.
 */
package name.lifelines.app.domain.data

import com.dornetia.app.models.DocumentMedia
import com.dornetia.app.models.GetDocumentOpinionsV1Post
import java.time.ZoneId
import java.util.UUID
import name.lifelines.app.extensions.feedCellFormat

data class Post(
    val id: UUID,
    val content: String,
    val dateTime: String,
    val forwardFrom: ForwardFrom?,
    val documentMedia: List<DocumentMedia> = emptyList(),
    val replies: List<Post>?
) {
    /**
     * The timestamp is shifted to the device's default zone before formatting; a forwardFrom whose
     * name is null or empty becomes null, and null replies stay null rather than an empty list.
     */
    constructor(post: GetDocumentOpinionsV1Post) :
            this(
                id = post.id,
                content = post.content,
                dateTime = post
                    .timestamp
                    .atZoneSameInstant(ZoneId.systemDefault())
                    .toLocalDateTime()
                    .feedCellFormat(),
                forwardFrom = post
                    .forwardFrom
                    ?.takeIf { !it.name.isNullOrEmpty() }
                    ?.let { ForwardFrom(it) },
                documentMedia = post.media,
                replies = post
                    .replies
                    ?.map { Post(it) }
            )
}
