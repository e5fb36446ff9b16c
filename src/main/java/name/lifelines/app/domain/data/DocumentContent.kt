/*
 * Domain model of one document's content, with counts, titles, links, dates, source, location,
 * category, tags, media, reactions and AI commands. A secondary constructor fills it from a
 * GetDocumentContentResponseV6; the defaults let other callers build one from only an id, title,
 * content and source URL. Every property is read-only except bookmark, so the bookmark flag can be
 * changed on an existing instance without copying it.
 */
package name.lifelines.app.domain.data

import com.dornetia.app.models.ChatBotCommand
import com.dornetia.app.models.DocumentCategory
import com.dornetia.app.models.DocumentLocation
import com.dornetia.app.models.DocumentMedia
import com.dornetia.app.models.DocumentSource
import com.dornetia.app.models.DocumentTag
import com.dornetia.app.models.GetDocumentContentResponseV6
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.UUID

/**
 * When no date is passed, it takes the current time at construction. Because data-class equality
 * and hashing include date, two instances built the same way but at different moments are not
 * equal.
 */
data class DocumentContent(
    val id: UUID,
    val commentCount: Int? = null,
    val viewCount: Int? = null,
    val eventSize: Float? = null,
    val title: String,
    val translatedTitle: String? = null,
    val content: String,
    val sourceUrl: String,
    val imageUrl: String? = null,
    val webContentUrl: String? = null,
    val localDate: LocalDate? = null,
    val date: OffsetDateTime = OffsetDateTime.now(),
    val channel: DocumentSource = DocumentSource(),
    val location: DocumentLocation = DocumentLocation(),
    val category: DocumentCategory = DocumentCategory(),
    val tags: List<DocumentTag> = emptyList(),
    val videos: List<String>? = emptyList(),
    val reactionCount: Map<String, Int> = emptyMap(),
    val userReaction: Int? = 0,
    var bookmark: Boolean? = null,
    val media: List<DocumentMedia>? = emptyList(),
    val aiCommands: List<ChatBotCommand>? = emptyList()
) {
    /**
     * Arguments are passed by position, so they must follow the primary constructor's order.
     * Reordering same-typed fields such as title, content and sourceUrl would still compile but
     * swap their values. The response's isBookmark fills bookmark.
     */
    constructor(
        documentContentResponseV6: GetDocumentContentResponseV6
    ) : this(
        documentContentResponseV6.id,
        documentContentResponseV6.commentCount,
        documentContentResponseV6.viewCount,
        documentContentResponseV6.eventSize,
        documentContentResponseV6.title,
        documentContentResponseV6.translatedTitle,
        documentContentResponseV6.content,
        documentContentResponseV6.sourceUrl,
        documentContentResponseV6.imageUrl,
        documentContentResponseV6.webContentUrl,
        documentContentResponseV6.localDate,
        documentContentResponseV6.date,
        documentContentResponseV6.channel,
        documentContentResponseV6.location,
        documentContentResponseV6.category,
        documentContentResponseV6.tags,
        documentContentResponseV6.videos,
        documentContentResponseV6.reactionCount,
        documentContentResponseV6.userReaction,
        documentContentResponseV6.isBookmark,
        documentContentResponseV6.media,
        documentContentResponseV6.aiCommands
    )
}
