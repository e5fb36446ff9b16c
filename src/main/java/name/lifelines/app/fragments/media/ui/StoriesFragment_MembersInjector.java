/*
 * Fills a StoriesFragment's router, theme manager, presenter and Picasso fields. injectMembers
 * reads the router, theme manager and Picasso from their providers. For the presenter it stores
 * the provider itself, which leaves presenter creation to the fragment. Each static inject method
 * makes one direct field assignment, so the fragment's fields must be reachable from this package.
 */
package name.lifelines.app.fragments.media.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.media.presenter.StoriesPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class StoriesFragment_MembersInjector implements MembersInjector<StoriesFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<StoriesPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  public StoriesFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<StoriesPresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.presenterProvider = presenterProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Returns a new injector over the four providers. Nothing is read from them until injectMembers
   * runs.
   */
  public static MembersInjector<StoriesFragment> create(Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<StoriesPresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    return new StoriesFragment_MembersInjector(routerProvider, themeManagerProvider, presenterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(StoriesFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    // No StoriesPresenter is built here. The fragment holds the provider and calls get when it
    // needs a presenter.
    injectPresenterProvider(instance, presenterProvider);
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectRouter(StoriesFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectThemeManager(StoriesFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectPresenterProvider(StoriesFragment instance,
      Provider<StoriesPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  /**
   * The Picasso object is read once per injection and kept by the fragment for image loading.
   */
  public static void injectPicasso(StoriesFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
