/*
 * Fills a ProfileFragment's injectable fields. injectMembers writes the presenter provider,
 * Router, Picasso and ThemeManager into the fragment's fields through the static inject methods.
 * The presenter is passed as its Provider rather than as a resolved value, so the fragment decides
 * when, and how often, a ProfilePresenter is built. The other three are resolved once, at
 * injection time. Each static setter can also be called on its own, and each overwrites whatever
 * the field held.
 */
package name.lifelines.app.fragments.settings.profile.details.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.profile.details.presenter.ProfilePresenter;
import name.lifelines.app.utils.ThemeManager;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfilePresenter> presenterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public ProfileFragment_MembersInjector(Provider<ProfilePresenter> presenterProvider,
      Provider<Router> routerProvider, Provider<Picasso> picassoProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.picassoProvider = picassoProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfilePresenter> presenterProvider, Provider<Router> routerProvider,
      Provider<Picasso> picassoProvider, Provider<ThemeManager> themeManagerProvider) {
    return new ProfileFragment_MembersInjector(presenterProvider, routerProvider, picassoProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Passing the Provider itself defers building the presenter, which pulls five dependencies,
    // until the fragment asks for it.
    injectPresenterProvider(instance, presenterProvider);
    injectRouter(instance, routerProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectPresenterProvider(ProfileFragment instance,
      Provider<ProfilePresenter> presenterProvider) {
    // A direct field write, so presenterProvider, router, picasso and themeManager must be
    // non-private fields of ProfileFragment visible from this package.
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRouter(ProfileFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectPicasso(ProfileFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectThemeManager(ProfileFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
