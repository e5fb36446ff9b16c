/*
 * Fills the injectable fields of an existing RateAppFragment. injectMembers passes the presenter
 * provider through unresolved. It reads the router and theme manager providers once each and
 * stores the results. The static setters assign the fragment's fields directly, so those fields
 * must not be private.
 */
package name.lifelines.app.fragments.rate_app.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.rate_app.presenter.RateAppFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class RateAppFragment_MembersInjector implements MembersInjector<RateAppFragment> {
  private final Provider<RateAppFragmentPresenter> presenterProvider;
  private final Provider<Router> routerProvider;
  private final Provider<ThemeManager> themeManagerProvider;

  public RateAppFragment_MembersInjector(
      Provider<RateAppFragmentPresenter> presenterProvider,
      Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<RateAppFragment> create(
      Provider<RateAppFragmentPresenter> presenterProvider,
      Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new RateAppFragment_MembersInjector(presenterProvider, routerProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(RateAppFragment instance) {
    // The fragment receives the Provider, not a presenter, so presenter creation is deferred until
    // the fragment calls get().
    injectPresenterProvider(instance, presenterProvider);
    // The router and theme manager are resolved at injection time. Later changes in what their
    // providers return do not reach an already injected fragment.
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  /**
   * This setter and the others below only assign their argument. Passing null leaves the field
   * null.
   */
  public static void injectPresenterProvider(
      RateAppFragment instance, Provider<RateAppFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRouter(RateAppFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectThemeManager(RateAppFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
