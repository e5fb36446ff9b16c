/*
 * Provides a ForeignAdapter that depends on the Picasso image loader and a ThemeManager. get()
 * resolves the Picasso provider first, then the ThemeManager provider, and hands both to the
 * static provideForeignAdapter, which calls AdaptersModule.INSTANCE.
 */
package name.lifelines.app.di;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.fragments.details.adapters.ForeignAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideForeignAdapterFactory implements Factory<ForeignAdapter> {
  private final Provider<Picasso> providePicassoProvider;

  private final Provider<ThemeManager> provideThemeManagerProvider;

  public AdaptersModule_ProvideForeignAdapterFactory(Provider<Picasso> providePicassoProvider,
      Provider<ThemeManager> provideThemeManagerProvider) {
    this.providePicassoProvider = providePicassoProvider;
    this.provideThemeManagerProvider = provideThemeManagerProvider;
  }

  @Override
  public ForeignAdapter get() {
    return provideForeignAdapter(providePicassoProvider.get(), provideThemeManagerProvider.get());
  }

  public static AdaptersModule_ProvideForeignAdapterFactory create(
      Provider<Picasso> providePicassoProvider, Provider<ThemeManager> provideThemeManagerProvider) {
    return new AdaptersModule_ProvideForeignAdapterFactory(providePicassoProvider, provideThemeManagerProvider);
  }

  /**
   * Callers holding resolved instances can use this directly; a null adapter from the module
   * triggers NullPointerException, so consumers of this binding never receive null.
   */
  public static ForeignAdapter provideForeignAdapter(Picasso picasso, ThemeManager themeManager) {
    return Preconditions.checkNotNullFromProvides(AdaptersModule.INSTANCE.provideForeignAdapter(picasso, themeManager));
  }
}
