/*
 * Fills the four injectable fields of an OverviewFragment. injectMembers stores the presenter
 * provider unresolved, then calls get() on the theme manager, router and Picasso providers and
 * writes each result through its static inject method. Because the presenter comes first and
 * involves no get() call, it is set even if a later provider throws.
 */
package name.lifelines.app.fragments.settings.profile.overview.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.profile.overview.presenter.OverviewPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class OverviewFragment_MembersInjector implements MembersInjector<OverviewFragment> {
  private final Provider<OverviewPresenter> presenterProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Picasso> picassoProvider;

  public OverviewFragment_MembersInjector(Provider<OverviewPresenter> presenterProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider,
      Provider<Picasso> picassoProvider) {
    this.presenterProvider = presenterProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Does the same as the constructor, with the same parameter order: presenter, theme manager,
   * router, Picasso.
   */
  public static MembersInjector<OverviewFragment> create(
      Provider<OverviewPresenter> presenterProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<Router> routerProvider, Provider<Picasso> picassoProvider) {
    return new OverviewFragment_MembersInjector(presenterProvider, themeManagerProvider, routerProvider, picassoProvider);
  }

  @Override
  public void injectMembers(OverviewFragment instance) {
    // The fragment receives the provider, not a presenter, so creating an OverviewPresenter is
    // deferred until the fragment calls get().
    injectPresenterProvider(instance, presenterProvider);
    injectThemeManager(instance, themeManagerProvider.get());
    // The router and Picasso instances are resolved here, at injection time, so the fragment holds
    // whatever objects those providers return at that moment.
    injectRouter(instance, routerProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPresenterProvider(OverviewFragment instance,
      Provider<OverviewPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectThemeManager(OverviewFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectRouter(OverviewFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectPicasso(OverviewFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
