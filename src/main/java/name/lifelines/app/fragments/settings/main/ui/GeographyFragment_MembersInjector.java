/*
 * Injects a GeographyFragment's presenter provider, Cicerone Router, Otto Bus and ThemeManager.
 * The injector holds four providers. injectMembers passes the presenter provider through
 * unresolved, resolves the other three and assigns each through a static setter that writes the
 * fragment's field directly, which requires those fields to be reachable from this package.
 */
package name.lifelines.app.fragments.settings.main.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.main.presenter.GeographyFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class GeographyFragment_MembersInjector implements MembersInjector<GeographyFragment> {
  private final Provider<GeographyFragmentPresenter> presenterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public GeographyFragment_MembersInjector(Provider<GeographyFragmentPresenter> presenterProvider,
      Provider<Router> routerProvider, Provider<Bus> busProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.busProvider = busProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<GeographyFragment> create(
      Provider<GeographyFragmentPresenter> presenterProvider, Provider<Router> routerProvider,
      Provider<Bus> busProvider, Provider<ThemeManager> themeManagerProvider) {
    return new GeographyFragment_MembersInjector(presenterProvider, routerProvider, busProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(GeographyFragment instance) {
    // The presenter field receives the Provider itself, so the fragment obtains its presenter only
    // when it calls get().
    injectPresenterProvider(instance, presenterProvider);
    // Router, bus and theme manager are fetched in this order on every injection; if one provider
    // throws, the fields after it stay unassigned.
    injectRouter(instance, routerProvider.get());
    injectBus(instance, busProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  /**
   * Each setter assigns one field and can be called alone, without the instance providers.
   */
  public static void injectPresenterProvider(GeographyFragment instance,
      Provider<GeographyFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRouter(GeographyFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectBus(GeographyFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectThemeManager(GeographyFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
