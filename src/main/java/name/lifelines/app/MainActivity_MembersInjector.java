/*
 * Fills nine fields of a MainActivity from nine javax.inject Providers kept since construction.
 * injectMembers pulls one value from each provider and passes it to the matching static setter.
 * Each setter writes the MainActivity field directly, so those fields must be non-private and
 * reachable from this package. The static setters can also be called on their own to set a single
 * field without touching the others.
 */
package name.lifelines.app;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.SystemRepository;
import name.lifelines.app.domain.repository.UserRepository;
import name.lifelines.app.utils.AdConfigManager;
import name.lifelines.app.utils.SessionManager;
import name.lifelines.app.utils.ThemeManager;
import name.lifelines.app.widget.work.WidgetUpdateTasks;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each provider's get() is called once per injectMembers call. Whether it returns a fresh object
   * or a shared one is up to the provider.
   */
  private final Provider<Router> routerProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WidgetUpdateTasks> widgetUpdateTasksProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AdConfigManager> adConfigManagerProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<Bus> busProvider;

  /**
   * Only stores the nine providers. Nothing is fetched from them until injectMembers runs, so
   * building this object touches no dependency.
   */
  public MainActivity_MembersInjector(Provider<Router> routerProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WidgetUpdateTasks> widgetUpdateTasksProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<AdConfigManager> adConfigManagerProvider,
      Provider<SystemRepository> systemRepositoryProvider, Provider<Bus> busProvider) {
    // Only references are stored here, so a null provider is accepted and fails only when
    // injectMembers calls get() on it.
    this.routerProvider = routerProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.widgetUpdateTasksProvider = widgetUpdateTasksProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.adConfigManagerProvider = adConfigManagerProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.busProvider = busProvider;
  }

  /**
   * Static factory that hands all nine providers to the constructor in the same order.
   */
  public static MembersInjector<MainActivity> create(Provider<Router> routerProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WidgetUpdateTasks> widgetUpdateTasksProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<AdConfigManager> adConfigManagerProvider,
      Provider<SystemRepository> systemRepositoryProvider, Provider<Bus> busProvider) {
    return new MainActivity_MembersInjector(routerProvider, navigatorHolderProvider, userRepositoryProvider, widgetUpdateTasksProvider, themeManagerProvider, sessionManagerProvider, adConfigManagerProvider, systemRepositoryProvider, busProvider);
  }

  /**
   * Providers are resolved in a fixed order, router first and bus last. If one get() throws, the
   * fields set before it stay assigned and the later ones keep their earlier values, so the
   * activity can end up partly filled. Injecting the same instance twice overwrites every field
   * with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectRouter(instance, routerProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectWidgetUpdateTasks(instance, widgetUpdateTasksProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAdConfigManager(instance, adConfigManagerProvider.get());
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * This is a plain field write with no null check, so passing null leaves router null.
   */
  public static void injectRouter(MainActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectNavigatorHolder(MainActivity instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectUserRepository(MainActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectWidgetUpdateTasks(MainActivity instance,
      WidgetUpdateTasks widgetUpdateTasks) {
    instance.widgetUpdateTasks = widgetUpdateTasks;
  }

  /**
   * Like the other setters, this replaces any value already in the field rather than combining
   * with it.
   */
  public static void injectThemeManager(MainActivity instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectSessionManager(MainActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectAdConfigManager(MainActivity instance, AdConfigManager adConfigManager) {
    instance.adConfigManager = adConfigManager;
  }

  public static void injectSystemRepository(MainActivity instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }

  /**
   * Bus is the last field injectMembers sets, so it is assigned only after the other eight
   * providers have returned.
   */
  public static void injectBus(MainActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
