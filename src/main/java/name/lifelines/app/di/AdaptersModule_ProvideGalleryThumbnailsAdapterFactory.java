/*
 * Builds a GalleryThumbnailAdapter from Picasso, a ThemeManager and an AndroidX Media3 Player. The
 * three provider fields are set in the constructor; get() resolves them in that order and forwards
 * them to the static provideGalleryThumbnailsAdapter, which delegates to AdaptersModule.INSTANCE
 * and throws NullPointerException on a null result.
 */
package name.lifelines.app.di;

import androidx.media3.common.Player;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.fragments.gallery.adapter.GalleryThumbnailAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideGalleryThumbnailsAdapterFactory implements Factory<GalleryThumbnailAdapter> {
  private final Provider<Picasso> providePicassoProvider;

  private final Provider<ThemeManager> provideThemeManagerProvider;

  /**
   * The Player is supplied through a Provider, so it is requested only when get() runs, not when
   * this factory is constructed.
   */
  private final Provider<Player> providePlayerProvider;

  public AdaptersModule_ProvideGalleryThumbnailsAdapterFactory(
      Provider<Picasso> providePicassoProvider, Provider<ThemeManager> provideThemeManagerProvider,
      Provider<Player> providePlayerProvider) {
    this.providePicassoProvider = providePicassoProvider;
    this.provideThemeManagerProvider = provideThemeManagerProvider;
    this.providePlayerProvider = providePlayerProvider;
  }

  @Override
  public GalleryThumbnailAdapter get() {
    return provideGalleryThumbnailsAdapter(providePicassoProvider.get(), provideThemeManagerProvider.get(), providePlayerProvider.get());
  }

  public static AdaptersModule_ProvideGalleryThumbnailsAdapterFactory create(
      Provider<Picasso> providePicassoProvider, Provider<ThemeManager> provideThemeManagerProvider,
      Provider<Player> providePlayerProvider) {
    return new AdaptersModule_ProvideGalleryThumbnailsAdapterFactory(providePicassoProvider, provideThemeManagerProvider, providePlayerProvider);
  }

  /**
   * Takes already-resolved Picasso, ThemeManager and Player instances, letting a caller build the
   * adapter without providers.
   */
  public static GalleryThumbnailAdapter provideGalleryThumbnailsAdapter(Picasso picasso,
      ThemeManager themeManager, Player player) {
    return Preconditions.checkNotNullFromProvides(AdaptersModule.INSTANCE.provideGalleryThumbnailsAdapter(picasso, themeManager, player));
  }
}
