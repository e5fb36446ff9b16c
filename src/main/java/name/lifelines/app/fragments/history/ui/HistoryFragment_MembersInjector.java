/*
 * Fills the injectable fields of a HistoryFragment with a presenter provider, a HistoryAdapter, a
 * Router and a ThemeManager. The constructor and create keep one provider per dependency.
 * injectMembers then writes each field through a static setter, resolving the adapter, router and
 * theme manager at once. The setters assign fields directly on the instance, so those fields must
 * be reachable from this package.
 */
package name.lifelines.app.fragments.history.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.history.adapters.HistoryAdapter;
import name.lifelines.app.fragments.history.presenter.HistoryFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<HistoryFragmentPresenter> presenterProvider;

  private final Provider<HistoryAdapter> adapterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public HistoryFragment_MembersInjector(
      Provider<HistoryFragmentPresenter> presenterProvider,
      Provider<HistoryAdapter> adapterProvider, Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<HistoryFragmentPresenter> presenterProvider,
      Provider<HistoryAdapter> adapterProvider, Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new HistoryFragment_MembersInjector(presenterProvider, adapterProvider, routerProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // The presenter provider is stored without being resolved, so building a
    // HistoryFragmentPresenter, and with it fetching a UserRepository, happens only when the
    // fragment later calls get.
    injectPresenterProvider(instance, presenterProvider);
    // Each injectMembers call gets a new value from the adapter provider, so injecting the same
    // fragment twice can replace its adapter.
    injectAdapter(instance, adapterProvider.get());
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectPresenterProvider(HistoryFragment instance,
      Provider<HistoryFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAdapter(HistoryFragment instance, HistoryAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectRouter(HistoryFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectThemeManager(HistoryFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
