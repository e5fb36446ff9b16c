/*
 * Fills a StoryFragment's router, theme manager, presenter, Picasso and bus fields. injectMembers
 * pulls one object from each provider in constructor order, except the presenter, for which the
 * provider itself is stored. Each static inject method makes one direct assignment, so the
 * fragment's fields must be reachable from this package. Both the fragment's bus here and the
 * presenter's bus from StoryPresenter_Factory come from bus providers, so whether they are the
 * same object depends on the bus binding's scope.
 */
package name.lifelines.app.fragments.media.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.media.presenter.StoryPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class StoryFragment_MembersInjector implements MembersInjector<StoryFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<StoryPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Bus> busProvider;

  public StoryFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<StoryPresenter> presenterProvider,
      Provider<Picasso> picassoProvider, Provider<Bus> busProvider) {
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.presenterProvider = presenterProvider;
    this.picassoProvider = picassoProvider;
    this.busProvider = busProvider;
  }

  /**
   * Returns a new injector over the five providers. Nothing is read from them until injectMembers
   * runs.
   */
  public static MembersInjector<StoryFragment> create(Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<StoryPresenter> presenterProvider,
      Provider<Picasso> picassoProvider, Provider<Bus> busProvider) {
    return new StoryFragment_MembersInjector(routerProvider, themeManagerProvider, presenterProvider, picassoProvider, busProvider);
  }

  @Override
  public void injectMembers(StoryFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    // No StoryPresenter is built during injection. The fragment calls get on the provider when it
    // needs one.
    injectPresenterProvider(instance, presenterProvider);
    injectPicasso(instance, picassoProvider.get());
    // The bus comes last in the order. Each injectMembers call asks the bus provider again.
    injectBus(instance, busProvider.get());
  }

  public static void injectRouter(StoryFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectThemeManager(StoryFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectPresenterProvider(StoryFragment instance,
      Provider<StoryPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectPicasso(StoryFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectBus(StoryFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
