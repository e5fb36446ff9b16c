/*
 * Gallery item of no known kind, defaulting to a random id and an empty URL.
 */
package name.lifelines.app.fragments.gallery.model

import java.util.UUID

data class UnknownGalleryType(
  override val id: UUID = UUID.randomUUID(),
  override var isSelected: Boolean? = false,
  override val url: String = "",
) : GalleryMediaItem
