/*
 * Fills the injectable fields of a FavoritesAndSavesFragment from three providers kept since
 * construction. injectMembers resolves the theme manager and router once per call and stores the
 * resulting objects directly. The presenter field instead receives the provider itself, so the
 * fragment decides when to obtain a presenter. The static inject methods each write one field and
 * can be called without an injector instance.
 */
package name.lifelines.app.fragments.favorites.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.favorites.presenter.FavoritesAndSavesFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class FavoritesAndSavesFragment_MembersInjector implements MembersInjector<FavoritesAndSavesFragment> {
  /**
   * Kept as a Provider because it is handed to the fragment unresolved rather than turned into a
   * presenter here.
   */
  private final Provider<FavoritesAndSavesFragmentPresenter> presenterProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  public FavoritesAndSavesFragment_MembersInjector(
      Provider<FavoritesAndSavesFragmentPresenter> presenterProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider) {
    this.presenterProvider = presenterProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<FavoritesAndSavesFragment> create(
      Provider<FavoritesAndSavesFragmentPresenter> presenterProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider) {
    return new FavoritesAndSavesFragment_MembersInjector(presenterProvider, themeManagerProvider, routerProvider);
  }

  @Override
  public void injectMembers(FavoritesAndSavesFragment instance) {
    // The provider, not a presenter, is stored, so nothing is obtained from it during injection.
    injectPresenterProvider(instance, presenterProvider);
    // Theme manager and router are fetched now, so the fragment holds whatever instance each
    // provider returns at injection time.
    injectThemeManager(instance, themeManagerProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectPresenterProvider(FavoritesAndSavesFragment instance,
      Provider<FavoritesAndSavesFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectThemeManager(FavoritesAndSavesFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectRouter(FavoritesAndSavesFragment instance, Router router) {
    instance.router = router;
  }
}
