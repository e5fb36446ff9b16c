/*
 * Fills a SplashFeaturesFragment's four fields in one pass. The presenter provider is stored as
 * is, while the theme manager, Cicerone router and Otto bus are each fetched from their providers
 * and assigned. create just wraps the four providers. Each static inject method writes a single
 * package-visible field, so this class must sit in the fragment's package.
 */
package name.lifelines.app.fragments.splash_features.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.splash_features.presenter.SplashFeaturesPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class SplashFeaturesFragment_MembersInjector implements MembersInjector<SplashFeaturesFragment> {
  private final Provider<SplashFeaturesPresenter> presenterProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Bus> busProvider;

  public SplashFeaturesFragment_MembersInjector(Provider<SplashFeaturesPresenter> presenterProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider,
      Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<SplashFeaturesFragment> create(
      Provider<SplashFeaturesPresenter> presenterProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider,
      Provider<Bus> busProvider) {
    return new SplashFeaturesFragment_MembersInjector(presenterProvider, themeManagerProvider, routerProvider, busProvider);
  }

  @Override
  public void injectMembers(SplashFeaturesFragment instance) {
    // Storing the provider delays creating a presenter until the fragment asks for one.
    injectPresenterProvider(instance, presenterProvider);
    injectThemeManager(instance, themeManagerProvider.get());
    injectRouter(instance, routerProvider.get());
    // The four assignments are independent, so their order changes nothing. Skipping one leaves
    // that field unset by this injector.
    injectBus(instance, busProvider.get());
  }

  public static void injectPresenterProvider(SplashFeaturesFragment instance,
      Provider<SplashFeaturesPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectThemeManager(SplashFeaturesFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectRouter(SplashFeaturesFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectBus(SplashFeaturesFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
