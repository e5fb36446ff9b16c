/*
 * Fills a StoryMoreFragment's presenter, router, theme manager and bus fields. injectMembers
 * stores the presenter provider itself, then reads the router, theme manager and bus from their
 * providers. Each static inject method makes one direct assignment, so the fragment's fields must
 * be reachable from this package.
 */
package name.lifelines.app.fragments.media.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.media.presenter.StoryMorePresenter;
import name.lifelines.app.utils.ThemeManager;

public final class StoryMoreFragment_MembersInjector implements MembersInjector<StoryMoreFragment> {
  private final Provider<StoryMorePresenter> presenterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Bus> busProvider;

  public StoryMoreFragment_MembersInjector(Provider<StoryMorePresenter> presenterProvider,
      Provider<Router> routerProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.busProvider = busProvider;
  }

  /**
   * Returns a new injector over the four providers. None of them is asked for a value until
   * injectMembers runs.
   */
  public static MembersInjector<StoryMoreFragment> create(
      Provider<StoryMorePresenter> presenterProvider, Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Bus> busProvider) {
    return new StoryMoreFragment_MembersInjector(presenterProvider, routerProvider, themeManagerProvider, busProvider);
  }

  @Override
  public void injectMembers(StoryMoreFragment instance) {
    // The provider is stored instead of a presenter, so injection builds no StoryMorePresenter.
    // Each later get on that provider goes through its binding, which constructs presenters with a
    // bus.
    injectPresenterProvider(instance, presenterProvider);
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectPresenterProvider(StoryMoreFragment instance,
      Provider<StoryMorePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRouter(StoryMoreFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectThemeManager(StoryMoreFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectBus(StoryMoreFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
