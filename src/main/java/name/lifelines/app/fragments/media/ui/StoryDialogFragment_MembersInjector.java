/*
 * Fills a StoryDialogFragment's router, presenter and theme manager fields. injectMembers reads
 * the router and theme manager from their providers. For the presenter it passes the provider
 * itself, so no StoryDialogPresenter exists until the fragment asks for one. The static inject
 * methods each make one direct assignment, which requires those fields to be reachable from this
 * package.
 */
package name.lifelines.app.fragments.media.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.media.presenter.StoryDialogPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class StoryDialogFragment_MembersInjector implements MembersInjector<StoryDialogFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<StoryDialogPresenter> presenterProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public StoryDialogFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<StoryDialogPresenter> presenterProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.routerProvider = routerProvider;
    this.presenterProvider = presenterProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  /**
   * Only stores the three providers. Each one is read when injectMembers is called, not here.
   */
  public static MembersInjector<StoryDialogFragment> create(Provider<Router> routerProvider,
      Provider<StoryDialogPresenter> presenterProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new StoryDialogFragment_MembersInjector(routerProvider, presenterProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(StoryDialogFragment instance) {
    injectRouter(instance, routerProvider.get());
    // The provider is stored instead of an instance. When the fragment later calls get, how many
    // presenters it receives depends on how the provider is scoped.
    injectPresenterProvider(instance, presenterProvider);
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectRouter(StoryDialogFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectPresenterProvider(StoryDialogFragment instance,
      Provider<StoryDialogPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectThemeManager(StoryDialogFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
