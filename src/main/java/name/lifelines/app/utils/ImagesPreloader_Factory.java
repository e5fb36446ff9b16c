/*
 * Builds ImagesPreloader objects from a Picasso image loader and a ThemeManager, each taken from
 * its own Provider when get runs. create and the constructor only store the Providers, so neither
 * dependency is resolved until an instance is requested.
 */
package name.lifelines.app.utils;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagesPreloader_Factory implements Factory<ImagesPreloader> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public ImagesPreloader_Factory(Provider<Picasso> picassoProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.picassoProvider = picassoProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public ImagesPreloader get() {
    // The argument order must match the ImagesPreloader constructor, with Picasso first and then
    // ThemeManager, which triggers the whole ThemeManager chain.
    return newInstance(picassoProvider.get(), themeManagerProvider.get());
  }

  public static ImagesPreloader_Factory create(Provider<Picasso> picassoProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new ImagesPreloader_Factory(picassoProvider, themeManagerProvider);
  }

  public static ImagesPreloader newInstance(Picasso picasso, ThemeManager themeManager) {
    return new ImagesPreloader(picasso, themeManager);
  }
}
