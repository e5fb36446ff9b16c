/*
 * Fills a HideFragment's injectable fields from three providers held since construction.
 * injectMembers calls get() once each on the ThemeManager and Router providers, and hands over the
 * presenter Provider itself, so the fragment decides when to obtain a presenter. The static create
 * factory and the per-field static setters let callers build the injector or set one field on its
 * own. injectMembers routes every write through those setters.
 */
package name.lifelines.app.fragments.main.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.main.presenter.HideFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class HideFragment_MembersInjector implements MembersInjector<HideFragment> {
  private final Provider<HideFragmentPresenter> presenterProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  public HideFragment_MembersInjector(Provider<HideFragmentPresenter> presenterProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider) {
    this.presenterProvider = presenterProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<HideFragment> create(
      Provider<HideFragmentPresenter> presenterProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<Router> routerProvider) {
    return new HideFragment_MembersInjector(presenterProvider, themeManagerProvider, routerProvider);
  }

  @Override
  public void injectMembers(HideFragment instance) {
    // Passes the Provider rather than calling get(), so no presenter is produced at injection
    // time; each later get() in the fragment goes back to this provider.
    injectPresenterProvider(instance, presenterProvider);
    injectThemeManager(instance, themeManagerProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectPresenterProvider(HideFragment instance,
      Provider<HideFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectThemeManager(HideFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectRouter(HideFragment instance, Router router) {
    instance.router = router;
  }
}
