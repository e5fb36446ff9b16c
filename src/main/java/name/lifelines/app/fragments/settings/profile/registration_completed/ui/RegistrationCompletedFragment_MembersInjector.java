/*
 * Fills a RegistrationCompletedFragment's injected fields from three Dagger providers. create only
 * wraps the providers in an injector. injectMembers resolves the theme manager and the router once
 * per call and hands them to the static setters. The presenter field instead receives the provider
 * itself, so the fragment decides when, and how often, to build a presenter. The setters write the
 * fields directly, so those fields must stay visible to this class.
 */
package name.lifelines.app.fragments.settings.profile.registration_completed.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.profile.registration_completed.presenter.RegistrationCompletedPresenter;
import name.lifelines.app.utils.ThemeManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationCompletedFragment_MembersInjector implements MembersInjector<RegistrationCompletedFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<RegistrationCompletedPresenter> presenterProvider;

  public RegistrationCompletedFragment_MembersInjector(
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider,
      Provider<RegistrationCompletedPresenter> presenterProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistrationCompletedFragment> create(
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider,
      Provider<RegistrationCompletedPresenter> presenterProvider) {
    return new RegistrationCompletedFragment_MembersInjector(themeManagerProvider, routerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RegistrationCompletedFragment instance) {
    // Theme manager and router are resolved here, once for each fragment injected, before being
    // assigned.
    injectThemeManager(instance, themeManagerProvider.get());
    injectRouter(instance, routerProvider.get());
    // The provider is stored, not a presenter; each later get on it may return a new presenter,
    // depending on how its binding is scoped.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectThemeManager(RegistrationCompletedFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectRouter(RegistrationCompletedFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectPresenterProvider(RegistrationCompletedFragment instance,
      Provider<RegistrationCompletedPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
