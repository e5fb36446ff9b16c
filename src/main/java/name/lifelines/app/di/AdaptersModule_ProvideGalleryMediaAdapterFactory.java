/*
 * Creates a GalleryMediaAdapter from a Picasso image loader and a ThemeManager: create() stores
 * the two providers, and get() resolves both and forwards them to provideGalleryMediaAdapter,
 * which calls AdaptersModule.INSTANCE and checks the result.
 */
package name.lifelines.app.di;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.fragments.gallery.adapter.GalleryMediaAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideGalleryMediaAdapterFactory implements Factory<GalleryMediaAdapter> {
  private final Provider<Picasso> providePicassoProvider;

  private final Provider<ThemeManager> provideThemeManagerProvider;

  public AdaptersModule_ProvideGalleryMediaAdapterFactory(Provider<Picasso> providePicassoProvider,
      Provider<ThemeManager> provideThemeManagerProvider) {
    this.providePicassoProvider = providePicassoProvider;
    this.provideThemeManagerProvider = provideThemeManagerProvider;
  }

  @Override
  public GalleryMediaAdapter get() {
    // Both dependencies are fetched on every call and nothing is cached here. Each call invokes
    // the module method again, so whether an adapter is reused depends on the module or on code
    // outside this class.
    return provideGalleryMediaAdapter(providePicassoProvider.get(), provideThemeManagerProvider.get());
  }

  public static AdaptersModule_ProvideGalleryMediaAdapterFactory create(
      Provider<Picasso> providePicassoProvider, Provider<ThemeManager> provideThemeManagerProvider) {
    return new AdaptersModule_ProvideGalleryMediaAdapterFactory(providePicassoProvider, provideThemeManagerProvider);
  }

  public static GalleryMediaAdapter provideGalleryMediaAdapter(Picasso picasso,
      ThemeManager themeManager) {
    return Preconditions.checkNotNullFromProvides(AdaptersModule.INSTANCE.provideGalleryMediaAdapter(picasso, themeManager));
  }
}
