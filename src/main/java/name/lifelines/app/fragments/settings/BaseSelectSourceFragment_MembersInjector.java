/*
 * Fills five fields of an existing BaseSelectSourceFragment: the theme manager, two adapters, the
 * bus and the router. The constructor and create only keep the providers. injectMembers then
 * resolves each provider once, in a fixed order, and assigns the result through a per-field static
 * helper. The source adapter and the tags adapter come from separate providers, so the fragment
 * holds two independent adapter objects unless both providers return the same one.
 */
package name.lifelines.app.fragments.settings;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.adapter.SourceAdapter;
import name.lifelines.app.fragments.settings.adapter.SourceTagsAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class BaseSelectSourceFragment_MembersInjector implements MembersInjector<BaseSelectSourceFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<SourceAdapter> adapterProvider;

  /**
   * Separate from adapterProvider. The tags adapter is resolved and assigned on its own, after the
   * source adapter.
   */
  private final Provider<SourceTagsAdapter> tagsAdapterProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Router> routerProvider;

  public BaseSelectSourceFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider,
      Provider<SourceAdapter> adapterProvider, Provider<SourceTagsAdapter> tagsAdapterProvider,
      Provider<Bus> busProvider, Provider<Router> routerProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.adapterProvider = adapterProvider;
    this.tagsAdapterProvider = tagsAdapterProvider;
    this.busProvider = busProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BaseSelectSourceFragment> create(
      Provider<ThemeManager> themeManagerProvider, Provider<SourceAdapter> adapterProvider,
      Provider<SourceTagsAdapter> tagsAdapterProvider, Provider<Bus> busProvider,
      Provider<Router> routerProvider) {
    return new BaseSelectSourceFragment_MembersInjector(themeManagerProvider, adapterProvider, tagsAdapterProvider, busProvider, routerProvider);
  }

  /**
   * Order is theme manager, source adapter, tags adapter, bus, router. An exception from any
   * provider leaves every later field unassigned.
   */
  @Override
  public void injectMembers(BaseSelectSourceFragment instance) {
    injectThemeManager(instance, themeManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectTagsAdapter(instance, tagsAdapterProvider.get());
    injectBus(instance, busProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectThemeManager(BaseSelectSourceFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectAdapter(BaseSelectSourceFragment instance, SourceAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Writes the tags adapter field directly, so that field must remain non-private and visible from
   * this package.
   */
  public static void injectTagsAdapter(BaseSelectSourceFragment instance,
      SourceTagsAdapter tagsAdapter) {
    instance.tagsAdapter = tagsAdapter;
  }

  public static void injectBus(BaseSelectSourceFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectRouter(BaseSelectSourceFragment instance, Router router) {
    instance.router = router;
  }
}
