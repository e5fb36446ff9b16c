/*
 * Builds GalleryMediaAdapter instances from a Picasso provider and a ThemeManager provider. get()
 * resolves both providers on every call and hands the results to newInstance, which calls the
 * constructor in Picasso, ThemeManager order.
 */
package name.lifelines.app.fragments.gallery.adapter;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class GalleryMediaAdapter_Factory implements Factory<GalleryMediaAdapter> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public GalleryMediaAdapter_Factory(Provider<Picasso> picassoProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.picassoProvider = picassoProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public GalleryMediaAdapter get() {
    return newInstance(picassoProvider.get(), themeManagerProvider.get());
  }

  public static GalleryMediaAdapter_Factory create(Provider<Picasso> picassoProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new GalleryMediaAdapter_Factory(picassoProvider, themeManagerProvider);
  }

  /**
   * Lets a caller that already holds a Picasso and a ThemeManager construct an adapter directly,
   * bypassing the providers.
   */
  public static GalleryMediaAdapter newInstance(Picasso picasso, ThemeManager themeManager) {
    return new GalleryMediaAdapter(picasso, themeManager);
  }
}
