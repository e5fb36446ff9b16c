/*
 * A gallery picture whose id defaults to a random UUID, with an image URL.
 */
package name.lifelines.app.fragments.gallery.model

import java.util.UUID

data class GalleryImageItem(
  override val id: UUID = UUID.randomUUID(),
  override var isSelected: Boolean? = false,
  override val url: String
) : GalleryMediaItem
