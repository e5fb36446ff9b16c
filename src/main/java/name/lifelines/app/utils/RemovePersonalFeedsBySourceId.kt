package name.lifelines.app.utils

import java.util.UUID

/** Asks the personal feed to drop every document of the source [id]. */
class RemovePersonalFeedsBySourceId(val id: UUID)
