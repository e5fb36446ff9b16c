/*
 * Holds one story, filled from either of two API response types by copying fields one to one and
 * turning each tag into a StoryTag of id and name. The functions at the end give method-style
 * access to the fields, and the two setters change this instance in place.
 */
package name.lifelines.app.domain.data

import com.dornetia.app.models.DocumentSource
import com.dornetia.app.models.GetTodayStoriesDetailedResponseV1Story
import com.dornetia.app.models.GetTodayStoryResponseV1
import java.io.Serializable
import java.time.OffsetDateTime
import java.util.UUID

/**
 * As a data class, equals and hashCode include the var fields, so toggling bookmark or
 * userReaction changes equality; Java serialization also needs every field's runtime type to be
 * serializable.
 */
data class StoryItem(
    val id: UUID?,
    val documentId: UUID?,
    var watched: Boolean?,
    var bookmark: Boolean?,
    val title: String?,
    var duration: Float?,
    val content: String?,
    val type: String?,
    val mediaUrl: String?,
    val createdAt: OffsetDateTime?,
    val source: DocumentSource?,
    val reactionCount: Map<String, Int>?,
    var userReaction: Int?,
    val tags: List<StoryTag>?
) : Serializable {
    /**
     * Tags keep only id and name; any other tag data in the response is dropped.
     */
    constructor(apiResponse: GetTodayStoriesDetailedResponseV1Story) : this(
        id = apiResponse.id,
        documentId = apiResponse.documentId,
        watched = apiResponse.isWatched,
        bookmark = apiResponse.isBookmark,
        title = apiResponse.title,
        duration = apiResponse.duration,
        content = apiResponse.content,
        type = apiResponse.type,
        mediaUrl = apiResponse.mediaUrl,
        createdAt = apiResponse.createdAt,
        source = apiResponse.source,
        reactionCount = apiResponse.reactionCount,
        userReaction = apiResponse.userReaction,
        tags = apiResponse.tags.map { tag ->
            StoryTag(tag.id, tag.name)
        }
    )

    /**
     * Mirrors the constructor above for the single-story response, so a new field must be added to
     * both.
     */
    constructor(apiResponse: GetTodayStoryResponseV1) : this(
        id = apiResponse.id,
        documentId = apiResponse.documentId,
        watched = apiResponse.isWatched,
        bookmark = apiResponse.isBookmark,
        title = apiResponse.title,
        duration = apiResponse.duration,
        content = apiResponse.content,
        type = apiResponse.type,
        mediaUrl = apiResponse.mediaUrl,
        createdAt = apiResponse.createdAt,
        source = apiResponse.source,
        reactionCount = apiResponse.reactionCount,
        userReaction = apiResponse.userReaction,
        tags = apiResponse.tags.map { tag ->
            StoryTag(tag.id, tag.name)
        }
    )

    // StoryPresenter reads and writes these in getter and setter form.
    @JvmName("idOf") fun getId(): UUID? = id
    @JvmName("reactionCountOf") fun getReactionCount(): Map<String, Int>? = reactionCount
    @JvmName("tagsOf") fun getTags(): List<StoryTag>? = tags
    @JvmName("bookmarkOf") fun getBookmark(): Boolean? = bookmark
    @JvmName("bookmarkTo") fun setBookmark(value: Boolean?) { bookmark = value }
    @JvmName("userReactionOf") fun getUserReaction(): Int? = userReaction
    @JvmName("userReactionTo") fun setUserReaction(value: Int?) { userReaction = value }
    @JvmName("mediaUrlOf") fun getMediaUrl(): String? = mediaUrl
}
