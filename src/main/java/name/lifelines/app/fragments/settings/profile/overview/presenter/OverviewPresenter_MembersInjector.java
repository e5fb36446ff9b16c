package name.lifelines.app.fragments.settings.profile.overview.presenter;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.utils.SessionManager;

/**
 * Assigns an OverviewPresenter's sessionManager and bus fields from two providers. injectMembers
 * resolves each provider once and writes the value through its static setter.
 * OverviewPresenter_Factory calls the same setters directly after construction.
 */
public final class OverviewPresenter_MembersInjector implements MembersInjector<OverviewPresenter> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Bus> busProvider;

  public OverviewPresenter_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<Bus> busProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<OverviewPresenter> create(
      Provider<SessionManager> sessionManagerProvider, Provider<Bus> busProvider) {
    return new OverviewPresenter_MembersInjector(sessionManagerProvider, busProvider);
  }

  @Override
  public void injectMembers(OverviewPresenter instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectSessionManager(OverviewPresenter instance,
      SessionManager sessionManager) {
    // A plain field write, so sessionManager and bus must be non-private in OverviewPresenter and
    // reachable from this package. A later call overwrites the earlier value.
    instance.sessionManager = sessionManager;
  }

  public static void injectBus(OverviewPresenter instance, Bus bus) {
    instance.bus = bus;
  }
}
