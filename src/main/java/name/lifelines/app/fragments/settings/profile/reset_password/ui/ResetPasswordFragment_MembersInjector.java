/*
 * Fills a ResetPasswordFragment's presenter provider, router and theme manager fields. create
 * wraps three providers. injectMembers stores the presenter provider unresolved, then resolves the
 * router and the theme manager once each. It writes them through the static setters, which assign
 * the fragment's fields directly and can also be called on their own.
 */
package name.lifelines.app.fragments.settings.profile.reset_password.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.profile.reset_password.presenter.ResetPasswordPresenter;
import name.lifelines.app.utils.ThemeManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  private final Provider<ResetPasswordPresenter> presenterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public ResetPasswordFragment_MembersInjector(Provider<ResetPasswordPresenter> presenterProvider,
      Provider<Router> routerProvider, Provider<ThemeManager> themeManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<ResetPasswordFragment> create(
      Provider<ResetPasswordPresenter> presenterProvider, Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new ResetPasswordFragment_MembersInjector(presenterProvider, routerProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    // The fragment gets the provider itself, so no presenter exists until the fragment calls get
    // on it.
    injectPresenterProvider(instance, presenterProvider);
    // Router and theme manager are resolved at injection time. If a provider throws here, the
    // presenter provider is already set but the later fields stay unset.
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectPresenterProvider(ResetPasswordFragment instance,
      Provider<ResetPasswordPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRouter(ResetPasswordFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectThemeManager(ResetPasswordFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
