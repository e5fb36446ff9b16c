/*
 * Assembles a FavoritesAdapter from four collaborators: a UserRepository, an Otto Bus, a Cicerone
 * Router and a ThemeManager. Each sits behind its own Provider field, set once in the constructor;
 * get() resolves all four at call time and forwards them to the static provideFavoritesAdapter,
 * which delegates to AdaptersModule.INSTANCE and rejects a null result.
 */
package name.lifelines.app.di;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserRepository;
import name.lifelines.app.fragments.favorites.adapters.FavoritesAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideFavoritesAdapterFactory implements Factory<FavoritesAdapter> {
  private final Provider<UserRepository> provideUserRepositoryProvider;

  private final Provider<Bus> provideBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> provideThemeManagerProvider;

  public AdaptersModule_ProvideFavoritesAdapterFactory(
      Provider<UserRepository> provideUserRepositoryProvider, Provider<Bus> provideBusProvider,
      Provider<Router> routerProvider, Provider<ThemeManager> provideThemeManagerProvider) {
    this.provideUserRepositoryProvider = provideUserRepositoryProvider;
    this.provideBusProvider = provideBusProvider;
    this.routerProvider = routerProvider;
    this.provideThemeManagerProvider = provideThemeManagerProvider;
  }

  @Override
  public FavoritesAdapter get() {
    // Providers are resolved left to right in the module method's parameter order, and each call
    // resolves them again, so this factory caches no dependency.
    return provideFavoritesAdapter(provideUserRepositoryProvider.get(), provideBusProvider.get(), routerProvider.get(), provideThemeManagerProvider.get());
  }

  public static AdaptersModule_ProvideFavoritesAdapterFactory create(
      Provider<UserRepository> provideUserRepositoryProvider, Provider<Bus> provideBusProvider,
      Provider<Router> routerProvider, Provider<ThemeManager> provideThemeManagerProvider) {
    return new AdaptersModule_ProvideFavoritesAdapterFactory(provideUserRepositoryProvider, provideBusProvider, routerProvider, provideThemeManagerProvider);
  }

  /**
   * Static entry point that takes already-resolved instances; throws NullPointerException if the
   * module method returns null.
   */
  public static FavoritesAdapter provideFavoritesAdapter(UserRepository provideUserRepository,
      Bus bus, Router router, ThemeManager themeManager) {
    return Preconditions.checkNotNullFromProvides(AdaptersModule.INSTANCE.provideFavoritesAdapter(provideUserRepository, bus, router, themeManager));
  }
}
