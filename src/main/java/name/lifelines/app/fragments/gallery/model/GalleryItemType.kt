/*
 * Names the two gallery media kinds, each carrying its name as a string.
 */
package name.lifelines.app.fragments.gallery.model

enum class GalleryItemType(val type: String) {
  PHOTO("PHOTO"),
  VIDEO("VIDEO")
}
