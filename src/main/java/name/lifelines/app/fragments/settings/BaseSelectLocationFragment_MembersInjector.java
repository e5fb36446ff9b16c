/*
 * Fills four fields of an existing BaseSelectLocationFragment: the theme manager, the location
 * source adapter, the bus and the router. No provider is called when the injector is built.
 * injectMembers resolves each one in turn and writes the value through a static helper, and those
 * helpers can also set single fields without the rest.
 */
package name.lifelines.app.fragments.settings;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.adapter.LocationSourceContainerAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class BaseSelectLocationFragment_MembersInjector implements MembersInjector<BaseSelectLocationFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<LocationSourceContainerAdapter> adapterProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Router> routerProvider;

  public BaseSelectLocationFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider,
      Provider<LocationSourceContainerAdapter> adapterProvider, Provider<Bus> busProvider,
      Provider<Router> routerProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.adapterProvider = adapterProvider;
    this.busProvider = busProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BaseSelectLocationFragment> create(
      Provider<ThemeManager> themeManagerProvider,
      Provider<LocationSourceContainerAdapter> adapterProvider, Provider<Bus> busProvider,
      Provider<Router> routerProvider) {
    return new BaseSelectLocationFragment_MembersInjector(themeManagerProvider, adapterProvider, busProvider, routerProvider);
  }

  /**
   * Sequence is theme manager, adapter, bus, router. A provider that throws stops the call, so
   * fields after it keep their previous values.
   */
  @Override
  public void injectMembers(BaseSelectLocationFragment instance) {
    injectThemeManager(instance, themeManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectBus(instance, busProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectThemeManager(BaseSelectLocationFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  /**
   * Stores the adapter as given, with no null check. A shared or fresh adapter per fragment
   * follows from how the adapter provider is scoped.
   */
  public static void injectAdapter(BaseSelectLocationFragment instance,
      LocationSourceContainerAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectBus(BaseSelectLocationFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectRouter(BaseSelectLocationFragment instance, Router router) {
    instance.router = router;
  }
}
