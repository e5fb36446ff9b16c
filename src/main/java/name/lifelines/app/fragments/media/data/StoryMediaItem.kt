/*
 * Pairs a story's data with the player media item that plays it.
 */
package name.lifelines.app.fragments.media.data

import androidx.media3.common.MediaItem

import name.lifelines.app.domain.data.StoryItem

public data class StoryMediaItem(
    val storyItem: StoryItem,
    val mediaItem: MediaItem
)
