/*
 * Holds one feed document as a feed block of type DOCUMENT and copies it into a FeedItem model
 * through toFeedItem. Every field is nullable, and all but the reaction are passed on unchanged.
 */
package name.lifelines.app.domain.data

import com.dornetia.app.models.DocumentCategory
import com.dornetia.app.models.DocumentLocation
import com.dornetia.app.models.DocumentSource
import com.dornetia.app.models.DocumentTag
import com.dornetia.app.models.FeedItem
import com.dornetia.app.models.ReactionCount
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.UUID

data class FeedDocumentBlock(
    val id: UUID?,
    val title: String?,
    val translatedTitle: String?,
    val localDate: LocalDate?,
    val date: OffsetDateTime?,
    val imageUrl: String?,
    val url: String?,
    val source: DocumentSource?,
    val location: DocumentLocation?,
    val category: DocumentCategory?,
    val tags: List<DocumentTag>?,
    val bookmark: Boolean?,
    val reaction: ReactionCount?,
    val commentCount: Int?,
    val viewCount: Int?,
    val hasVideo: Boolean?
) : FeedBlock(FeedBlockType.DOCUMENT) {
    /**
     * Builds a new FeedItem and assigns each property from this block, so null fields are written
     * to the item as null.
     */
    fun toFeedItem() = FeedItem().also { item ->
        item.id = id
        item.bookmark = bookmark
        item.date = date
        item.category = category
        item.hasVideo = hasVideo
        item.commentCount = commentCount
        item.imageUrl = imageUrl
        item.localDate = localDate
        item.location = location
        item.date = date
        // The reaction count goes through Reaction's local form and back to the server form. A
        // null reaction skips both calls and leaves reactionCount null.
        item.reactionCount =
            reaction?.let { Reaction.serverToLocalReaction(it) }?.let { Reaction.localToServerReaction(it) }
        item.source = source
        item.tags = tags
        item.viewCount = viewCount
        item.title = title
        item.translatedTitle = translatedTitle
        item.url = url
    }
}
