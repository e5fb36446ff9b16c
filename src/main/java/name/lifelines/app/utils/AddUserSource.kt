/*
 * Data class holding one Source, with value-based equals, hashCode and copy.
 */
package name.lifelines.app.utils

import com.dornetia.app.models.Source

data class AddUserSource(
        val source: Source
)
