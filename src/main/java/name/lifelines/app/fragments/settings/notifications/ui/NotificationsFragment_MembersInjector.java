/*
 * Supplies a NotificationsFragment with its dependencies under Dagger's MembersInjector contract.
 * The constructor or create captures five Providers and leaves them unresolved. injectMembers
 * walks them in a fixed order: it stores the presenter Provider as is and resolves the router,
 * theme manager, notification settings adapter and Otto Bus with get(). Each static inject method
 * performs a single field write, which lets other code set one dependency without running the
 * whole injector.
 */
package name.lifelines.app.fragments.settings.notifications.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.notifications.adapters.NotificationSettingsAdapter;
import name.lifelines.app.fragments.settings.notifications.presenter.NotificationsFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

/**
 * Fills a NotificationsFragment's presenter provider, router, theme manager, settings adapter and
 * bus.
 * The fields are assigned directly, so they cannot be private.
 */
public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<NotificationsFragmentPresenter> presenterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<NotificationSettingsAdapter> settingsAdapterProvider;

  private final Provider<Bus> busProvider;

  /**
   * Stores the providers only; none is called, so building this injector creates no dependencies.
   */
  public NotificationsFragment_MembersInjector(
      Provider<NotificationsFragmentPresenter> presenterProvider, Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<NotificationSettingsAdapter> settingsAdapterProvider, Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.settingsAdapterProvider = settingsAdapterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<NotificationsFragmentPresenter> presenterProvider, Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<NotificationSettingsAdapter> settingsAdapterProvider, Provider<Bus> busProvider) {
    return new NotificationsFragment_MembersInjector(presenterProvider, routerProvider, themeManagerProvider, settingsAdapterProvider, busProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // The presenter is handed over as a Provider so the fragment resolves it when needed. The
    // other dependencies are fetched once here.
    injectPresenterProvider(instance, presenterProvider);
    // If a get() below throws, fields assigned before it stay set and later ones keep their
    // previous values.
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectSettingsAdapter(instance, settingsAdapterProvider.get());
    // A null busProvider fails here with NullPointerException, while a null presenterProvider
    // would pass unnoticed because it is only stored.
    injectBus(instance, busProvider.get());
  }

  public static void injectPresenterProvider(NotificationsFragment instance,
      Provider<NotificationsFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  /**
   * Each setter overwrites its field, so calling injectMembers again replaces every dependency
   * with whatever the providers return at that time.
   */
  public static void injectRouter(NotificationsFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectThemeManager(NotificationsFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectSettingsAdapter(NotificationsFragment instance,
      NotificationSettingsAdapter settingsAdapter) {
    instance.settingsAdapter = settingsAdapter;
  }

  public static void injectBus(NotificationsFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
