/*
 * Fills a SplashFeaturesModalFragment's three fields. The presenter provider is stored unchanged,
 * while the theme manager and Cicerone router are taken from their providers once per
 * injectMembers call. create builds an injector from the three providers. Each static inject
 * method makes one plain write to a package-visible field of the fragment.
 */
package name.lifelines.app.fragments.splash_features.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.splash_features.presenter.SplashFeaturesModalPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class SplashFeaturesModalFragment_MembersInjector implements MembersInjector<SplashFeaturesModalFragment> {
  private final Provider<SplashFeaturesModalPresenter> presenterProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  public SplashFeaturesModalFragment_MembersInjector(
      Provider<SplashFeaturesModalPresenter> presenterProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider) {
    this.presenterProvider = presenterProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<SplashFeaturesModalFragment> create(
      Provider<SplashFeaturesModalPresenter> presenterProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider) {
    return new SplashFeaturesModalFragment_MembersInjector(presenterProvider, themeManagerProvider, routerProvider);
  }

  @Override
  public void injectMembers(SplashFeaturesModalFragment instance) {
    // The presenter itself is not built here. The fragment receives the provider and decides when
    // to call get on it.
    injectPresenterProvider(instance, presenterProvider);
    injectThemeManager(instance, themeManagerProvider.get());
    // Calling injectMembers again on the same fragment replaces the theme manager and router with
    // fresh results from the providers.
    injectRouter(instance, routerProvider.get());
  }

  public static void injectPresenterProvider(SplashFeaturesModalFragment instance,
      Provider<SplashFeaturesModalPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectThemeManager(SplashFeaturesModalFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectRouter(SplashFeaturesModalFragment instance, Router router) {
    instance.router = router;
  }
}
