/*
 * Fills the injectable fields of an existing BlackListFragment: its presenter provider, a Cicerone
 * Router, an Otto Bus and a ThemeManager. injectMembers resolves the providers and writes the
 * results through static helpers that assign the fragment's fields directly, so those fields must
 * be visible from this package.
 */
package name.lifelines.app.fragments.settings.main.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.main.presenter.BlackListFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class BlackListFragment_MembersInjector implements MembersInjector<BlackListFragment> {
  private final Provider<BlackListFragmentPresenter> presenterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public BlackListFragment_MembersInjector(
      Provider<BlackListFragmentPresenter> presenterProvider, Provider<Router> routerProvider,
      Provider<Bus> busProvider, Provider<ThemeManager> themeManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.busProvider = busProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<BlackListFragment> create(
      Provider<BlackListFragmentPresenter> presenterProvider, Provider<Router> routerProvider,
      Provider<Bus> busProvider, Provider<ThemeManager> themeManagerProvider) {
    return new BlackListFragment_MembersInjector(presenterProvider, routerProvider, busProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(BlackListFragment instance) {
    // The presenter is stored as its Provider rather than as a resolved value, so the fragment
    // decides when a presenter is created and may obtain more than one.
    injectPresenterProvider(instance, presenterProvider);
    // The remaining dependencies are resolved here, once per injection, so the fragment keeps the
    // instances the providers return at this moment.
    injectRouter(instance, routerProvider.get());
    injectBus(instance, busProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  /**
   * Each static setter assigns one field and can be called on its own, without building the whole
   * injector.
   */
  public static void injectPresenterProvider(BlackListFragment instance,
      Provider<BlackListFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRouter(BlackListFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectBus(BlackListFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectThemeManager(BlackListFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
