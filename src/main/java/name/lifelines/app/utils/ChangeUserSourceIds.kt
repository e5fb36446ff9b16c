/*
 * Carries Source objects to add and UUIDs to remove together; either may be null.
 */
package name.lifelines.app.utils

import com.dornetia.app.models.Source

import java.util.UUID

data class ChangeUserSourceIds(
    val sourcesToAdd: List<Source>?,
    val idsToRemove: Set<UUID>?
)
