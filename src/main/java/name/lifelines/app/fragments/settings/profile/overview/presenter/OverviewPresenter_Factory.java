/*
 * Builds OverviewPresenter objects in two steps. First, newInstance calls the no-argument
 * constructor. Then get() sets the session manager and Bus fields through
 * OverviewPresenter_MembersInjector's static setters. This presenter receives its dependencies as
 * fields rather than as constructor arguments.
 */
package name.lifelines.app.fragments.settings.profile.overview.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.SessionManager;

public final class OverviewPresenter_Factory implements Factory<OverviewPresenter> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Bus> busProvider;

  public OverviewPresenter_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<Bus> busProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public OverviewPresenter get() {
    // The sessionManager and bus fields are not yet assigned at this point. Code that calls
    // newInstance directly must therefore inject them itself before using the presenter.
    OverviewPresenter instance = newInstance();
    OverviewPresenter_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    OverviewPresenter_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static OverviewPresenter_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<Bus> busProvider) {
    return new OverviewPresenter_Factory(sessionManagerProvider, busProvider);
  }

  public static OverviewPresenter newInstance() {
    return new OverviewPresenter();
  }
}
