/*
 * Supplies GalleryPreviewsPresenter objects that have no dependencies, and every get call builds a
 * new presenter through newInstance.
 */
package name.lifelines.app.fragments.gallery.previews.presenter;

import dagger.internal.Factory;

public final class GalleryPreviewsPresenter_Factory implements Factory<GalleryPreviewsPresenter> {
  @Override
  public GalleryPreviewsPresenter get() {
    return newInstance();
  }

  public static GalleryPreviewsPresenter_Factory create() {
    // The holder class delays building the single shared factory until create first runs, and
    // class initialization builds it only once.
    return InstanceHolder.INSTANCE;
  }

  public static GalleryPreviewsPresenter newInstance() {
    return new GalleryPreviewsPresenter();
  }

  private static final class InstanceHolder {
    private static final GalleryPreviewsPresenter_Factory INSTANCE = new GalleryPreviewsPresenter_Factory();
  }
}
