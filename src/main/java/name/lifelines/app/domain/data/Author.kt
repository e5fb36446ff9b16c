/*
 * Holds an author keyed by a UUID, with a nullable name and logo URL.
 */
package name.lifelines.app.domain.data

import java.util.UUID

data class Author(
    val id: UUID,
    val name: String?,
    val logoUrl: String?
)
