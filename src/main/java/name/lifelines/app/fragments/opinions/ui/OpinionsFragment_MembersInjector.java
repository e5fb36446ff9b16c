/*
 * Fills the injectable fields of an OpinionsFragment that already exists. injectMembers reads from
 * the four stored providers and assigns the results through static setters that write the
 * fragment's fields directly, so those fields cannot be private. The presenter field receives the
 * provider itself rather than a presenter. The router, theme manager and adapter are each fetched
 * once, at the moment of injection.
 */
package name.lifelines.app.fragments.opinions.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.opinions.adapters.OpinionsAdapter;
import name.lifelines.app.fragments.opinions.presenter.OpinionsPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class OpinionsFragment_MembersInjector implements MembersInjector<OpinionsFragment> {
  private final Provider<OpinionsPresenter> presenterProvider;
  private final Provider<Router> routerProvider;
  private final Provider<ThemeManager> themeManagerProvider;
  private final Provider<OpinionsAdapter> adapterProvider;

  public OpinionsFragment_MembersInjector(
      Provider<OpinionsPresenter> presenterProvider,
      Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<OpinionsAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<OpinionsFragment> create(
      Provider<OpinionsPresenter> presenterProvider,
      Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<OpinionsAdapter> adapterProvider) {
    return new OpinionsFragment_MembersInjector(presenterProvider, routerProvider, themeManagerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(OpinionsFragment instance) {
    // The Provider is handed over unresolved, so injection creates no presenter. The fragment gets
    // one only when it calls get() on this provider.
    injectPresenterProvider(instance, presenterProvider);
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    // The adapter is built here, so the fragment holds one adapter for its whole injected lifetime
    // unless injectMembers is called again.
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * These setters are public and static so they can be called without an injector object. Each one
   * only assigns its argument, with no null check.
   */
  public static void injectPresenterProvider(
      OpinionsFragment instance, Provider<OpinionsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRouter(OpinionsFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectThemeManager(OpinionsFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectAdapter(OpinionsFragment instance, OpinionsAdapter adapter) {
    instance.adapter = adapter;
  }
}
