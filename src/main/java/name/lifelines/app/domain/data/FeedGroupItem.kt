/*
 * One entry of a FeedGroup, with only a nullable id, date, source, title and video flag.
 */
package name.lifelines.app.domain.data

import com.dornetia.app.models.DocumentSource
import java.time.OffsetDateTime
import java.util.UUID

data class FeedGroupItem(
val id: UUID?,
val date: OffsetDateTime?,
val source: DocumentSource?,
val title: String?,
val hasVideo: Boolean?
)
