package name.lifelines.app.utils

/** Current playback position of the media at [path] */
class UpdateMediaPosition(val path: String, val currentPosition: Long, val isPlaying: Boolean)
