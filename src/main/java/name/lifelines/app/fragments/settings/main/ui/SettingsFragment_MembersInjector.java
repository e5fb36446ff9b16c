/*
 * Injects a SettingsFragment's presenter provider, SettingsAdapter, Cicerone Router, ThemeManager
 * and SessionManager; unlike the other settings injectors here, it takes no Bus. The constructor
 * and create() keep five providers. injectMembers passes the presenter provider through as it is,
 * resolves the others and writes each result into the fragment's field with a static setter.
 */
package name.lifelines.app.fragments.settings.main.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.main.adapters.SettingsAdapter;
import name.lifelines.app.fragments.settings.main.presenter.SettingsFragmentPresenter;
import name.lifelines.app.utils.SessionManager;
import name.lifelines.app.utils.ThemeManager;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsFragmentPresenter> presenterProvider;

  private final Provider<SettingsAdapter> settingsAdapterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsFragmentPresenter> presenterProvider,
      Provider<SettingsAdapter> settingsAdapterProvider, Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.settingsAdapterProvider = settingsAdapterProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsFragmentPresenter> presenterProvider,
      Provider<SettingsAdapter> settingsAdapterProvider, Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SettingsFragment_MembersInjector(presenterProvider, settingsAdapterProvider, routerProvider, themeManagerProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The presenter is injected as its Provider, so the fragment controls when a presenter is
    // built.
    injectPresenterProvider(instance, presenterProvider);
    // The adapter is resolved once per injection; with an unscoped provider, every fragment
    // instance gets its own adapter.
    injectSettingsAdapter(instance, settingsAdapterProvider.get());
    // Router, theme manager and session manager follow in this order; an exception from one
    // provider leaves later fields unset.
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectPresenterProvider(SettingsFragment instance,
      Provider<SettingsFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  /**
   * Each setter only assigns its field and can be used on its own to supply that one dependency.
   */
  public static void injectSettingsAdapter(SettingsFragment instance,
      SettingsAdapter settingsAdapter) {
    instance.settingsAdapter = settingsAdapter;
  }

  public static void injectRouter(SettingsFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectThemeManager(SettingsFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectSessionManager(SettingsFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
