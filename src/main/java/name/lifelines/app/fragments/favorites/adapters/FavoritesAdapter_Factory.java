/*
 * Builds FavoritesAdapter instances for Dagger from four providers: a user repository, an event
 * bus, a navigation router and a theme manager. Each get call reads the four providers in a fixed
 * order and hands the values to newInstance, which invokes the adapter's constructor.
 */
package name.lifelines.app.fragments.favorites.adapters;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserRepository;
import name.lifelines.app.utils.ThemeManager;

public final class FavoritesAdapter_Factory implements Factory<FavoritesAdapter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public FavoritesAdapter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<Bus> busProvider, Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.busProvider = busProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public FavoritesAdapter get() {
    return newInstance(userRepositoryProvider.get(), busProvider.get(), routerProvider.get(), themeManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is read from them until get runs.
   */
  public static FavoritesAdapter_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<Bus> busProvider,
      Provider<Router> routerProvider, Provider<ThemeManager> themeManagerProvider) {
    return new FavoritesAdapter_Factory(userRepositoryProvider, busProvider, routerProvider, themeManagerProvider);
  }

  /**
   * Can be called directly with ready values, bypassing the providers entirely.
   */
  public static FavoritesAdapter newInstance(UserRepository userRepository, Bus bus, Router router,
      ThemeManager themeManager) {
    return new FavoritesAdapter(userRepository, bus, router, themeManager);
  }
}
