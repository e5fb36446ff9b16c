/*
 * Fills the injected fields of a FeedbackFragment. The constructor or create() stores four
 * providers, and injectMembers writes their values into the fragment through static setters that
 * assign the fields directly. The presenter field receives the Provider itself rather than an
 * instance, while the router, bus and theme manager are resolved once per injection call.
 */
package name.lifelines.app.fragments.settings.feedback.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.feedback.presenter.FeedbackFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  /**
   * Passed through unchanged, so the fragment decides when, and how often, a presenter is
   * obtained.
   */
  private final Provider<FeedbackFragmentPresenter> presenterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public FeedbackFragment_MembersInjector(Provider<FeedbackFragmentPresenter> presenterProvider,
      Provider<Router> routerProvider, Provider<Bus> busProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.busProvider = busProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<FeedbackFragmentPresenter> presenterProvider, Provider<Router> routerProvider,
      Provider<Bus> busProvider, Provider<ThemeManager> themeManagerProvider) {
    return new FeedbackFragment_MembersInjector(presenterProvider, routerProvider, busProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // The setters run in a fixed order, but each writes a separate field, so no step depends on
    // another.
    injectPresenterProvider(instance, presenterProvider);
    injectRouter(instance, routerProvider.get());
    injectBus(instance, busProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's presenterProvider field must be accessible from
   * this package.
   */
  public static void injectPresenterProvider(FeedbackFragment instance,
      Provider<FeedbackFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRouter(FeedbackFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectBus(FeedbackFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectThemeManager(FeedbackFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
