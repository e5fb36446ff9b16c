/*
 * Provides a MediaPreviewAdapter from a ThemeManager and Picasso. The constructor stores both
 * providers; get() resolves them, theme first, and hands them to provideMediaPreviewsAdapter,
 * which calls AdaptersModule.INSTANCE and rejects a null result with NullPointerException.
 */
package name.lifelines.app.di;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.fragments.gallery.previews.adapter.MediaPreviewAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideMediaPreviewsAdapterFactory implements Factory<MediaPreviewAdapter> {
  private final Provider<ThemeManager> provideThemeManagerProvider;

  private final Provider<Picasso> providePicassoProvider;

  public AdaptersModule_ProvideMediaPreviewsAdapterFactory(
      Provider<ThemeManager> provideThemeManagerProvider, Provider<Picasso> providePicassoProvider) {
    this.provideThemeManagerProvider = provideThemeManagerProvider;
    this.providePicassoProvider = providePicassoProvider;
  }

  @Override
  public MediaPreviewAdapter get() {
    // Both providers are queried on every call and no adapter is held here, so each call asks the
    // module afresh.
    return provideMediaPreviewsAdapter(provideThemeManagerProvider.get(), providePicassoProvider.get());
  }

  public static AdaptersModule_ProvideMediaPreviewsAdapterFactory create(
      Provider<ThemeManager> provideThemeManagerProvider, Provider<Picasso> providePicassoProvider) {
    return new AdaptersModule_ProvideMediaPreviewsAdapterFactory(provideThemeManagerProvider, providePicassoProvider);
  }

  /**
   * Callable directly with resolved instances, skipping the Provider layer while keeping the same
   * null check.
   */
  public static MediaPreviewAdapter provideMediaPreviewsAdapter(ThemeManager themeManager,
      Picasso picasso) {
    return Preconditions.checkNotNullFromProvides(AdaptersModule.INSTANCE.provideMediaPreviewsAdapter(themeManager, picasso));
  }
}
