package name.lifelines.app.utils

import java.util.UUID

/** Posted when the story with [id] has been marked watched. */
class StoryWatched(val id: UUID)
