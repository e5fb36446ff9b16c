/*
 * Declares the hook through which a component injects a GalleryPreviewsFragment.
 */
package name.lifelines.app.fragments.gallery.previews.ui;

public interface GalleryPreviewsFragment_GeneratedInjector {
  void injectGalleryPreviewsFragment(GalleryPreviewsFragment galleryPreviewsFragment);
}
