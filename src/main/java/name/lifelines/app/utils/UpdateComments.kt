/*
 * Data class wrapping one feed UUID, with equality by that id.
 */
package name.lifelines.app.utils

import java.util.UUID

data class UpdateComments(val feedId: UUID)
