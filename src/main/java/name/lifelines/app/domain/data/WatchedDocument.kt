/*
 * Immutable watched-document entry with source title and icon; every field may be null.
 */
package name.lifelines.app.domain.data

import java.time.OffsetDateTime
import java.util.UUID

data class WatchedDocument(
    val documentId: UUID?,
    val title: String?,
    val timestamp: OffsetDateTime?,
    val sourceTitle: String?,
    val sourceIconUrl: String?,
)
