/*
 * Pairs one UUID with whether it is added, the default, or removed.
 */
package name.lifelines.app.utils

import java.util.UUID

data class ChangeUserSourceIdsFromSources(
    val id: UUID,
    val isToAdd: Boolean = true
)
