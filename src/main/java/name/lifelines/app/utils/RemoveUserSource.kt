/*
 * Immutable data class holding one Source, with generated equals, hashCode and copy.
 */
package name.lifelines.app.utils

import com.dornetia.app.models.Source

   data class RemoveUserSource(
    val source: Source,
)
