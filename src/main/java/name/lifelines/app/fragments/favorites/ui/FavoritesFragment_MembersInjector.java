/*
 * Populates a FavoritesFragment's router, presenter provider, adapter and theme manager fields
 * from providers captured at construction. injectMembers calls the four static field setters in
 * that order. It resolves the router, adapter and theme manager through get() and passes the
 * presenter provider through untouched. The static setters assign the given value directly and can
 * be used on their own, for example when a caller already holds the objects.
 */
package name.lifelines.app.fragments.favorites.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.favorites.adapters.FavoritesAdapter;
import name.lifelines.app.fragments.favorites.presenter.FavoritesFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<FavoritesFragmentPresenter> presenterProvider;

  private final Provider<FavoritesAdapter> adapterProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public FavoritesFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<FavoritesFragmentPresenter> presenterProvider,
      Provider<FavoritesAdapter> adapterProvider, Provider<ThemeManager> themeManagerProvider) {
    this.routerProvider = routerProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<FavoritesFragment> create(Provider<Router> routerProvider,
      Provider<FavoritesFragmentPresenter> presenterProvider,
      Provider<FavoritesAdapter> adapterProvider, Provider<ThemeManager> themeManagerProvider) {
    return new FavoritesFragment_MembersInjector(routerProvider, presenterProvider, adapterProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    // Each get() here runs once per injectMembers call, so injecting the same fragment twice
    // replaces the earlier router, adapter and theme manager.
    injectRouter(instance, routerProvider.get());
    // Only the presenter field holds a Provider, so obtaining a presenter is left to the fragment.
    injectPresenterProvider(instance, presenterProvider);
    // Whether each injection yields a fresh adapter depends on how adapterProvider is bound.
    injectAdapter(instance, adapterProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectRouter(FavoritesFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectPresenterProvider(FavoritesFragment instance,
      Provider<FavoritesFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAdapter(FavoritesFragment instance, FavoritesAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectThemeManager(FavoritesFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
