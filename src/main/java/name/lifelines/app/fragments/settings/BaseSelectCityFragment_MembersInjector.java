/*
 * Fills the theme manager, cities adapter, bus and router fields of an existing
 * BaseSelectCityFragment. The constructor and create only store the four providers. injectMembers
 * pulls one value from each, in that order, and hands it to a static helper that assigns the
 * matching field. Any helper can also be called alone.
 */
package name.lifelines.app.fragments.settings;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.adapter.CitiesAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class BaseSelectCityFragment_MembersInjector implements MembersInjector<BaseSelectCityFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<CitiesAdapter> adapterProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Router> routerProvider;

  public BaseSelectCityFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider,
      Provider<CitiesAdapter> adapterProvider, Provider<Bus> busProvider,
      Provider<Router> routerProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.adapterProvider = adapterProvider;
    this.busProvider = busProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BaseSelectCityFragment> create(
      Provider<ThemeManager> themeManagerProvider, Provider<CitiesAdapter> adapterProvider,
      Provider<Bus> busProvider, Provider<Router> routerProvider) {
    return new BaseSelectCityFragment_MembersInjector(themeManagerProvider, adapterProvider, busProvider, routerProvider);
  }

  /**
   * Values are fetched anew on each call. If a provider throws, the fields after it are left
   * untouched.
   */
  @Override
  public void injectMembers(BaseSelectCityFragment instance) {
    injectThemeManager(instance, themeManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectBus(instance, busProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectThemeManager(BaseSelectCityFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  /**
   * Direct field write, so it compiles only while the field stays non-private and reachable from
   * this package.
   */
  public static void injectAdapter(BaseSelectCityFragment instance, CitiesAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectBus(BaseSelectCityFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectRouter(BaseSelectCityFragment instance, Router router) {
    instance.router = router;
  }
}
