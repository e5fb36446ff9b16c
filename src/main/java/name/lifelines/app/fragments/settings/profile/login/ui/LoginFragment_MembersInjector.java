/*
 * Fills a LoginFragment's injected fields. injectMembers stores the LoginPresenter provider
 * unresolved and writes a resolved Router and ThemeManager, each through its own static setter.
 * Unlike the profile details injector, this one has no Picasso field. The fragment therefore
 * controls when a presenter is created, by calling its provider.
 */
package name.lifelines.app.fragments.settings.profile.login.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.profile.login.presenter.LoginPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> presenterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public LoginFragment_MembersInjector(Provider<LoginPresenter> presenterProvider,
      Provider<Router> routerProvider, Provider<ThemeManager> themeManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<LoginPresenter> presenterProvider,
      Provider<Router> routerProvider, Provider<ThemeManager> themeManagerProvider) {
    return new LoginFragment_MembersInjector(presenterProvider, routerProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Kept as a Provider so that building the presenter waits until the fragment requests it,
    // instead of happening during injection.
    injectPresenterProvider(instance, presenterProvider);
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectPresenterProvider(LoginFragment instance,
      Provider<LoginPresenter> presenterProvider) {
    // Direct field writes require presenterProvider, router and themeManager to be non-private
    // fields of LoginFragment visible from this package.
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRouter(LoginFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectThemeManager(LoginFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
