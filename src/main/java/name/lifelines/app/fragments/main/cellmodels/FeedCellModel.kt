/*
 * Copies a FeedItem into mutable fields that a feed cell reads, and reports view type 1. Every
 * value is read once in init, so later reassignments on the FeedItem do not update these fields;
 * the item itself is also kept in feedItem. Dates become display strings there: date for the cell
 * and headerDate for the sticky header.
 */
package name.lifelines.app.fragments.main.cellmodels

import com.dornetia.app.models.DocumentCategory
import com.dornetia.app.models.DocumentLocation
import com.dornetia.app.models.DocumentTag
import com.dornetia.app.models.FeedItem
import com.dornetia.app.models.ReactionCount
import name.lifelines.app.extensions.feedCellFormat
import name.lifelines.app.extensions.stickyHeaderFormat
import java.io.Serializable
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID

/**
 * Represents a feed cell model.
 *
 * This model holds all the data required to render a feed cell in the feed list, including
 * text content, images, tags, and interaction counts.
 */
open class FeedCellModel(
    feedItem: FeedItem
) : BaseCellModel(), Serializable {
    var location: DocumentLocation? = null
    var category: DocumentCategory? = null
    var imageURL: String? = null
    lateinit var date: String
    lateinit var headerDate: String
    var descriptionFeed: String? = null
    var tags: List<DocumentTag>? = null
    var translatedTitle: String? = null
    var id: String? = null
    var documentId: UUID? = null
    var isBookmark = false
    var sourceName: String? = null
    var sourceIconUrl: String? = null
    var reactionCount: ReactionCount? = null
    var commentCount: Int? = null
    var viewCount: Int? = null
    var hasVideo: Boolean? = null
    var localDate: LocalDate? = null
    var feedItem: FeedItem? = null

    init {
        location = feedItem.location
        category = feedItem.category
        feedItem.imageUrl?.let { imageURL = it }
        // The instant is moved to the device's time zone before formatting, so the time shown is
        // local; for example, 12:00 at offset +00:00 appears as 15:00 on a device set to +03:00.
        date = feedItem.date.atZoneSameInstant(ZoneId.systemDefault())
            .toLocalDateTime()
            .feedCellFormat()

        // headerDate comes from localDate and not from date, so the sticky header uses the item's
        // local date without the time-zone conversion above.
        headerDate = feedItem.localDate.stickyHeaderFormat()
        feedItem.title?.let { descriptionFeed = it }
        tags = feedItem.tags
        translatedTitle = feedItem.translatedTitle
        // id and documentId hold the same value, as text and as a UUID; both stay null when the
        // item has no id.
        id = feedItem.id?.toString()
        documentId = feedItem.id
        isBookmark = feedItem.isBookmark
        feedItem.source?.name?.let { sourceName = it }
        feedItem.source?.logoUrl?.let { sourceIconUrl = it }
        reactionCount = feedItem.reactionCount
        commentCount = feedItem.commentCount
        viewCount = feedItem.viewCount
        hasVideo = feedItem.hasVideo
        localDate = feedItem.localDate
        this.feedItem = feedItem
    }

    override fun viewType(): Int {
        return 1
    }
}
