/*
 * Declares the hook through which a component injects a GalleryFragment.
 */
package name.lifelines.app.fragments.gallery.ui;

public interface GalleryFragment_GeneratedInjector {
  void injectGalleryFragment(GalleryFragment galleryFragment);
}
