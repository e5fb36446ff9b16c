/*
 * Fills a DeleteFragment's injectable fields from three stored providers. injectMembers hands the
 * presenter over as its provider, leaving its creation to the fragment. It resolves the theme
 * manager and then the router once each, through static setters that can also be used on their
 * own.
 */
package name.lifelines.app.fragments.comments.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.comments.presenter.DeletePresenter;
import name.lifelines.app.utils.ThemeManager;

public final class DeleteFragment_MembersInjector implements MembersInjector<DeleteFragment> {
  private final Provider<DeletePresenter> presenterProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  public DeleteFragment_MembersInjector(Provider<DeletePresenter> presenterProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider) {
    this.presenterProvider = presenterProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<DeleteFragment> create(
      Provider<DeletePresenter> presenterProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<Router> routerProvider) {
    return new DeleteFragment_MembersInjector(presenterProvider, themeManagerProvider, routerProvider);
  }

  @Override
  public void injectMembers(DeleteFragment instance) {
    // The fragment keeps the provider, not a presenter, so no DeletePresenter is built during
    // injection.
    injectPresenterProvider(instance, presenterProvider);
    // The theme manager is resolved before the router; if its provider throws, the router field
    // stays unset.
    injectThemeManager(instance, themeManagerProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectPresenterProvider(DeleteFragment instance,
      Provider<DeletePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectThemeManager(DeleteFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectRouter(DeleteFragment instance, Router router) {
    instance.router = router;
  }
}
