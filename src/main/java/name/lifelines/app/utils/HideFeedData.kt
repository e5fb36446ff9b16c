/*
 * Holds a nullable feed UUID in a data class compared by value.
 */
package name.lifelines.app.utils

import java.util.UUID

data class HideFeedData(
    val feedId: UUID?
)
