/*
 * Populates the five injected fields of a HiddenFeedFragment. Providers arrive through the
 * constructor or create() and are stored. injectMembers resolves the adapter, router, theme
 * manager and bus once and assigns each through its own static setter, while the presenter field
 * receives its Provider unresolved. Each static setter can also be called on its own to set a
 * single field.
 */
package name.lifelines.app.fragments.settings.hidden.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.hidden.adapters.HiddenFeedAdapter;
import name.lifelines.app.fragments.settings.hidden.presenter.HiddenFeedFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class HiddenFeedFragment_MembersInjector implements MembersInjector<HiddenFeedFragment> {
  /**
   * Handed to the fragment as it is, so creating a presenter waits for the fragment's own calls to
   * get().
   */
  private final Provider<HiddenFeedFragmentPresenter> presenterProvider;

  /**
   * Unlike the presenter, the adapter is resolved during injection, so each injectMembers call
   * gives the fragment one adapter instance.
   */
  private final Provider<HiddenFeedAdapter> adapterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Bus> busProvider;

  public HiddenFeedFragment_MembersInjector(
      Provider<HiddenFeedFragmentPresenter> presenterProvider,
      Provider<HiddenFeedAdapter> adapterProvider, Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<HiddenFeedFragment> create(
      Provider<HiddenFeedFragmentPresenter> presenterProvider,
      Provider<HiddenFeedAdapter> adapterProvider, Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Bus> busProvider) {
    return new HiddenFeedFragment_MembersInjector(presenterProvider, adapterProvider, routerProvider, themeManagerProvider, busProvider);
  }

  @Override
  public void injectMembers(HiddenFeedFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
    injectAdapter(instance, adapterProvider.get());
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's presenterProvider field must be accessible from
   * this package.
   */
  public static void injectPresenterProvider(HiddenFeedFragment instance,
      Provider<HiddenFeedFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAdapter(HiddenFeedFragment instance, HiddenFeedAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectRouter(HiddenFeedFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectThemeManager(HiddenFeedFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectBus(HiddenFeedFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
