/*
 * Fills a TopicSettingsFragment's presenter Provider, router, adapter, event bus and theme manager
 * through Dagger's MembersInjector. The five Providers stay unresolved until injectMembers runs.
 * Then four of them are resolved with get() in the order listed, while the presenter Provider is
 * stored as is, so the fragment decides when to obtain a presenter. Each static inject method
 * writes one field directly, so those fields must be visible to this package and not private.
 */
package name.lifelines.app.fragments.settings.main.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.main.adapters.TopicAdapter;
import name.lifelines.app.fragments.settings.main.presenter.TopicSettingsFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class TopicSettingsFragment_MembersInjector implements MembersInjector<TopicSettingsFragment> {
  private final Provider<TopicSettingsFragmentPresenter> presenterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<TopicAdapter> adapterProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public TopicSettingsFragment_MembersInjector(
      Provider<TopicSettingsFragmentPresenter> presenterProvider, Provider<Router> routerProvider,
      Provider<TopicAdapter> adapterProvider, Provider<Bus> busProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.adapterProvider = adapterProvider;
    this.busProvider = busProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<TopicSettingsFragment> create(
      Provider<TopicSettingsFragmentPresenter> presenterProvider, Provider<Router> routerProvider,
      Provider<TopicAdapter> adapterProvider, Provider<Bus> busProvider,
      Provider<ThemeManager> themeManagerProvider) {
    // Only stores the providers; nothing is resolved until injectMembers.
    return new TopicSettingsFragment_MembersInjector(presenterProvider, routerProvider, adapterProvider, busProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(TopicSettingsFragment instance) {
    // No null checks are made: a null presenter provider is stored here as is, while a null
    // provider below fails with NullPointerException at get().
    injectPresenterProvider(instance, presenterProvider);
    injectRouter(instance, routerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectBus(instance, busProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectPresenterProvider(TopicSettingsFragment instance,
      Provider<TopicSettingsFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  /**
   * Replaces any router already in the field; calling injectMembers twice reassigns every field
   * with whatever the providers return then.
   */
  public static void injectRouter(TopicSettingsFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectAdapter(TopicSettingsFragment instance, TopicAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectBus(TopicSettingsFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectThemeManager(TopicSettingsFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
