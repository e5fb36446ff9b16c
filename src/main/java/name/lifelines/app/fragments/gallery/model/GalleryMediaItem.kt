/*
 * Shared contract of gallery items: an id, a nullable selection flag and a URL.
 */
package name.lifelines.app.fragments.gallery.model

import java.util.UUID

interface GalleryMediaItem {
  val id: UUID
  var isSelected: Boolean?
  val url: String
}
