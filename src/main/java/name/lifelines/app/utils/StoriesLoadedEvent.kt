package name.lifelines.app.utils

/** Posted once today's stories have been loaded. */
class StoriesLoadedEvent
