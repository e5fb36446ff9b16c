/*
 * Lightweight story thumbnail: id, cover image URL and a mutable watched flag.
 */
package name.lifelines.app.domain.data

import java.util.UUID

data class StoryPreviewItem(
    val id: UUID,
    val coverUrl: String,
    var watched: Boolean
)
