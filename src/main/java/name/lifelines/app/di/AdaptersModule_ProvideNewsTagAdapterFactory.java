/*
 * Builds NewsTagAdapter instances on demand for dependency injection. The class holds six
 * providers, and each get() call resolves all of them and hands the Picasso, UserRepository, Bus,
 * ThemeManager, AdConfigManager and Router to the module's provideNewsTagAdapter. The static
 * create method builds the factory, and the static provideNewsTagAdapter accepts ready instances
 * directly. No adapter is cached here, so every get() asks the module again.
 */
package name.lifelines.app.di;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserRepository;
import name.lifelines.app.fragments.sorted_news_by_tag.adapter.NewsTagAdapter;
import name.lifelines.app.utils.AdConfigManager;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideNewsTagAdapterFactory implements Factory<NewsTagAdapter> {
  /**
   * Providers are stored unresolved, and none is queried until get() runs, so building the factory
   * never constructs its dependencies.
   */
  private final Provider<Picasso> providePicassoProvider;

  private final Provider<UserRepository> provideUserRepositoryProvider;

  private final Provider<Bus> provideBusProvider;

  private final Provider<ThemeManager> provideThemeManagerProvider;

  private final Provider<AdConfigManager> provideAdConfigManagerProvider;

  private final Provider<Router> routerProvider;

  public AdaptersModule_ProvideNewsTagAdapterFactory(
      Provider<Picasso> providePicassoProvider,
      Provider<UserRepository> provideUserRepositoryProvider,
      Provider<Bus> provideBusProvider,
      Provider<ThemeManager> provideThemeManagerProvider,
      Provider<AdConfigManager> provideAdConfigManagerProvider,
      Provider<Router> routerProvider) {
    // No null checks are made here; a null provider fails with a NullPointerException only when
    // get() dereferences it.
    this.providePicassoProvider = providePicassoProvider;
    this.provideUserRepositoryProvider = provideUserRepositoryProvider;
    this.provideBusProvider = provideBusProvider;
    this.provideThemeManagerProvider = provideThemeManagerProvider;
    this.provideAdConfigManagerProvider = provideAdConfigManagerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public NewsTagAdapter get() {
    // Arguments are evaluated left to right, so the providers are resolved in parameter order; if
    // one throws, the later ones are never queried and no adapter is built.
    return provideNewsTagAdapter(
        providePicassoProvider.get(),
        provideUserRepositoryProvider.get(),
        provideBusProvider.get(),
        provideThemeManagerProvider.get(),
        provideAdConfigManagerProvider.get(),
        routerProvider.get());
  }

  public static AdaptersModule_ProvideNewsTagAdapterFactory create(
      Provider<Picasso> providePicassoProvider,
      Provider<UserRepository> provideUserRepositoryProvider,
      Provider<Bus> provideBusProvider,
      Provider<ThemeManager> provideThemeManagerProvider,
      Provider<AdConfigManager> provideAdConfigManagerProvider,
      Provider<Router> routerProvider) {
    return new AdaptersModule_ProvideNewsTagAdapterFactory(
        providePicassoProvider,
        provideUserRepositoryProvider,
        provideBusProvider,
        provideThemeManagerProvider,
        provideAdConfigManagerProvider,
        routerProvider);
  }

  public static NewsTagAdapter provideNewsTagAdapter(
      Picasso picasso,
      UserRepository userRepository,
      Bus bus,
      ThemeManager themeManager,
      AdConfigManager adConfigManager,
      Router router) {
    // Throws NullPointerException if the module's method returns null, so get() never hands out a
    // null adapter.
    return Preconditions.checkNotNullFromProvides(
        AdaptersModule.INSTANCE.provideNewsTagAdapter(
            picasso, userRepository, bus, themeManager, adConfigManager, router));
  }
}
