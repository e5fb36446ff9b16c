/*
 * Fills a ProfileMainFragment's injected fields through three static setters. injectMembers passes
 * the ProfileMainPresenter provider unresolved, so the fragment builds presenters on demand. The
 * Router and ThemeManager, by contrast, are resolved once at injection time and stored as values.
 * Each setter overwrites its field, so injecting the same fragment twice replaces all three.
 */
package name.lifelines.app.fragments.settings.profile.main.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.profile.main.presenter.ProfileMainPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class ProfileMainFragment_MembersInjector implements MembersInjector<ProfileMainFragment> {
  private final Provider<ProfileMainPresenter> presenterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public ProfileMainFragment_MembersInjector(Provider<ProfileMainPresenter> presenterProvider,
      Provider<Router> routerProvider, Provider<ThemeManager> themeManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<ProfileMainFragment> create(
      Provider<ProfileMainPresenter> presenterProvider, Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new ProfileMainFragment_MembersInjector(presenterProvider, routerProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(ProfileMainFragment instance) {
    // The provider is stored rather than a presenter. Whether repeated presenterProvider.get()
    // calls in the fragment share one presenter depends on the provider passed in.
    injectPresenterProvider(instance, presenterProvider);
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectPresenterProvider(ProfileMainFragment instance,
      Provider<ProfileMainPresenter> presenterProvider) {
    // A plain field write, so these fields must be non-private in ProfileMainFragment and
    // reachable from this package.
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRouter(ProfileMainFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectThemeManager(ProfileMainFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
