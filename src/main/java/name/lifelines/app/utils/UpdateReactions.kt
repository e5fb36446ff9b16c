/*
 * Immutable pair of a feed UUID and its ReactionCount, compared by value.
 */
package name.lifelines.app.utils

import com.dornetia.app.models.ReactionCount
import java.util.UUID

data class UpdateReactions(
    val feedId: UUID,
    val reactions: ReactionCount
)
