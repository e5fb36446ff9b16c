/*
 * Builds NewsTagAdapter instances for the dependency graph from six providers: image loader, user
 * repository, event bus, theme manager, ad configuration and router. get() resolves every provider
 * once and forwards the values to newInstance, which calls the adapter constructor. Each get()
 * therefore yields a new adapter unless an enclosing binding caches it. create only wraps the
 * providers in a factory and resolves none of them.
 */
package name.lifelines.app.fragments.sorted_news_by_tag.adapter;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserRepository;
import name.lifelines.app.utils.AdConfigManager;
import name.lifelines.app.utils.ThemeManager;

public final class NewsTagAdapter_Factory implements Factory<NewsTagAdapter> {
  private final Provider<Picasso> providePicassoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<AdConfigManager> adConfigManagerProvider;

  private final Provider<Router> routerProvider;

  public NewsTagAdapter_Factory(Provider<Picasso> providePicassoProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Bus> busProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<AdConfigManager> adConfigManagerProvider, Provider<Router> routerProvider) {
    this.providePicassoProvider = providePicassoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.busProvider = busProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.adConfigManagerProvider = adConfigManagerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public NewsTagAdapter get() {
    // Providers are resolved in constructor-parameter order, so a dependency that fails to resolve
    // stops creation before the adapter exists.
    return newInstance(providePicassoProvider.get(), userRepositoryProvider.get(), busProvider.get(), themeManagerProvider.get(), adConfigManagerProvider.get(), routerProvider.get());
  }

  public static NewsTagAdapter_Factory create(Provider<Picasso> providePicassoProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Bus> busProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<AdConfigManager> adConfigManagerProvider, Provider<Router> routerProvider) {
    return new NewsTagAdapter_Factory(providePicassoProvider, userRepositoryProvider, busProvider, themeManagerProvider, adConfigManagerProvider, routerProvider);
  }

  /**
   * Takes already-resolved values, so callers can build an adapter without providers. The argument
   * order must match the NewsTagAdapter constructor.
   */
  public static NewsTagAdapter newInstance(Picasso providePicasso, UserRepository userRepository,
      Bus bus, ThemeManager themeManager, AdConfigManager adConfigManager, Router router) {
    return new NewsTagAdapter(providePicasso, userRepository, bus, themeManager, adConfigManager, router);
  }
}
