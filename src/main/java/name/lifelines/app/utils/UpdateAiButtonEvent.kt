/*
 * Immutable holder pairing a document UUID with a visibility flag.
 */
package name.lifelines.app.utils

import java.util.UUID

class UpdateAiButtonEvent(val documentId: UUID, val visibility: Boolean)
