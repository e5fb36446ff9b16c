/*
 * Fills four fields of an existing BaseSelectCategoryFragment: the theme manager, the category
 * source adapter, the bus and the router. Creating the injector only stores the providers.
 * injectMembers resolves them in a fixed order and writes each result through a static helper.
 * Those helpers assign fields directly, so the fragment's fields must stay visible to this
 * package.
 */
package name.lifelines.app.fragments.settings;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.adapter.CategorySourceContainerAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class BaseSelectCategoryFragment_MembersInjector implements MembersInjector<BaseSelectCategoryFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  /**
   * Resolved per injection. Whether fragments share one adapter depends entirely on this
   * provider's scoping.
   */
  private final Provider<CategorySourceContainerAdapter> adapterProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Router> routerProvider;

  public BaseSelectCategoryFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider,
      Provider<CategorySourceContainerAdapter> adapterProvider, Provider<Bus> busProvider,
      Provider<Router> routerProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.adapterProvider = adapterProvider;
    this.busProvider = busProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BaseSelectCategoryFragment> create(
      Provider<ThemeManager> themeManagerProvider,
      Provider<CategorySourceContainerAdapter> adapterProvider, Provider<Bus> busProvider,
      Provider<Router> routerProvider) {
    return new BaseSelectCategoryFragment_MembersInjector(themeManagerProvider, adapterProvider, busProvider, routerProvider);
  }

  /**
   * Order is theme manager, adapter, bus, router. An exception from one provider leaves every
   * later field unassigned.
   */
  @Override
  public void injectMembers(BaseSelectCategoryFragment instance) {
    injectThemeManager(instance, themeManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectBus(instance, busProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectThemeManager(BaseSelectCategoryFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  /**
   * Assigns whatever is passed, including null, since nothing here checks the value.
   */
  public static void injectAdapter(BaseSelectCategoryFragment instance,
      CategorySourceContainerAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectBus(BaseSelectCategoryFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectRouter(BaseSelectCategoryFragment instance, Router router) {
    instance.router = router;
  }
}
