/*
 * Supplies SubFeedAdapter instances for dependency injection: get() resolves the Picasso, Router
 * and ThemeManager providers and passes their values to the module's provideSubFeedAdapter. The
 * static create builds the factory, and the static provideSubFeedAdapter accepts ready instances
 * directly. No adapter is stored, so each get() reaches the module.
 */
package name.lifelines.app.di;

import com.github.terrakok.cicerone.Router;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.fragments.main.adapters.SubFeedAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideSubFeedAdapterFactory implements Factory<SubFeedAdapter> {
  private final Provider<Picasso> providePicassoProvider;

  private final Provider<Router> provideRouterProvider;

  private final Provider<ThemeManager> provideThemeManagerProvider;

  public AdaptersModule_ProvideSubFeedAdapterFactory(
      Provider<Picasso> providePicassoProvider,
      Provider<Router> provideRouterProvider,
      Provider<ThemeManager> provideThemeManagerProvider) {
    // Providers are kept unresolved and unchecked; a null one fails only when get() calls it.
    this.providePicassoProvider = providePicassoProvider;
    this.provideRouterProvider = provideRouterProvider;
    this.provideThemeManagerProvider = provideThemeManagerProvider;
  }

  @Override
  public SubFeedAdapter get() {
    // Picasso is resolved first, then Router, then ThemeManager, in the module's parameter order.
    return provideSubFeedAdapter(
        providePicassoProvider.get(), provideRouterProvider.get(), provideThemeManagerProvider.get());
  }

  public static AdaptersModule_ProvideSubFeedAdapterFactory create(
      Provider<Picasso> providePicassoProvider,
      Provider<Router> provideRouterProvider,
      Provider<ThemeManager> provideThemeManagerProvider) {
    return new AdaptersModule_ProvideSubFeedAdapterFactory(
        providePicassoProvider, provideRouterProvider, provideThemeManagerProvider);
  }

  public static SubFeedAdapter provideSubFeedAdapter(
      Picasso picasso, Router router, ThemeManager themeManager) {
    // A null result from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        AdaptersModule.INSTANCE.provideSubFeedAdapter(picasso, router, themeManager));
  }
}
