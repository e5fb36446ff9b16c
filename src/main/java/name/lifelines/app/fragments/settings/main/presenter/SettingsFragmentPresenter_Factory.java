/*
 * Builds SettingsFragmentPresenter objects for Dagger from four dependencies: an Otto Bus, a
 * SessionManager, a UserRepository and a ThemeManager. The factory keeps one Provider for each;
 * get() resolves all four and hands the results to newInstance, which calls the presenter
 * constructor directly.
 */
package name.lifelines.app.fragments.settings.main.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserRepository;
import name.lifelines.app.utils.SessionManager;
import name.lifelines.app.utils.ThemeManager;

public final class SettingsFragmentPresenter_Factory implements Factory<SettingsFragmentPresenter> {
  private final Provider<Bus> busProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public SettingsFragmentPresenter_Factory(Provider<Bus> busProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.busProvider = busProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public SettingsFragmentPresenter get() {
    // Arguments follow the constructor order, bus first and theme manager last. Each call resolves
    // every provider anew, so an unscoped provider yields a separate instance per presenter.
    return newInstance(busProvider.get(), sessionManagerProvider.get(), userRepositoryProvider.get(), themeManagerProvider.get());
  }

  public static SettingsFragmentPresenter_Factory create(Provider<Bus> busProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThemeManager> themeManagerProvider) {
    // Only stores the providers without calling them, so no dependency is built until get() runs.
    return new SettingsFragmentPresenter_Factory(busProvider, sessionManagerProvider, userRepositoryProvider, themeManagerProvider);
  }

  public static SettingsFragmentPresenter newInstance(Bus bus, SessionManager sessionManager,
      UserRepository userRepository, ThemeManager themeManager) {
    return new SettingsFragmentPresenter(bus, sessionManager, userRepository, themeManager);
  }
}
