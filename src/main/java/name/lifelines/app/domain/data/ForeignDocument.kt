/*
 * A nullable reference to a document by id, with its title, timestamp and Source.
 */
package name.lifelines.app.domain.data

import com.dornetia.app.models.Source
import java.time.OffsetDateTime
import java.util.UUID

data class ForeignDocument(
    val documentId: UUID?,
    val title: String?,
    val timestamp: OffsetDateTime?,
    val source: Source?
)
