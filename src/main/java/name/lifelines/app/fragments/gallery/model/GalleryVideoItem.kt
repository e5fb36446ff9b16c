/*
 * A gallery video with its URL and an optional preview image URL, plus mutable playback time,
 * pause and error state.
 */
package name.lifelines.app.fragments.gallery.model

import java.util.UUID

data class GalleryVideoItem(
  override val id: UUID = UUID.randomUUID(),
  override var isSelected: Boolean? = false,
  override val url: String,
  var previewUrl: String? = null,
  var currentTime: Long = 0L,
  var wasPaused: Boolean = false,
  var hasError: Boolean = false,
) : GalleryMediaItem
