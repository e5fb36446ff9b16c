/*
 * Fills the three injectable fields of a RegistrationFragment. injectMembers calls get() on the
 * theme manager and router providers during injection. It stores the presenter provider
 * unresolved, so a RegistrationPresenter is only built when the fragment calls get() on that
 * provider. Each static inject method assigns one field directly and can also be used on its own.
 */
package name.lifelines.app.fragments.settings.profile.registration.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.profile.registration.presenter.RegistrationPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class RegistrationFragment_MembersInjector implements MembersInjector<RegistrationFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<RegistrationPresenter> presenterProvider;

  public RegistrationFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider,
      Provider<Router> routerProvider, Provider<RegistrationPresenter> presenterProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Does the same as the constructor: the three providers are kept unchanged, and nothing is
   * resolved until injectMembers runs.
   */
  public static MembersInjector<RegistrationFragment> create(
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider,
      Provider<RegistrationPresenter> presenterProvider) {
    return new RegistrationFragment_MembersInjector(themeManagerProvider, routerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RegistrationFragment instance) {
    // The theme manager is assigned first, so if its provider throws, neither the router nor the
    // presenter provider is set.
    injectThemeManager(instance, themeManagerProvider.get());
    injectRouter(instance, routerProvider.get());
    // Storing the provider defers presenter creation until the fragment calls get(); how many
    // presenters result depends on what that provider returns on each call.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectThemeManager(RegistrationFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectRouter(RegistrationFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectPresenterProvider(RegistrationFragment instance,
      Provider<RegistrationPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
