/*
 * Builds CommentsOverviewPresenter objects from three providers kept since construction. get()
 * resolves the user repository, Bus and session manager, in that order, and passes them to
 * newInstance, which invokes the constructor. create wraps the providers into a factory, and
 * newInstance can be used with values already in hand.
 */
package name.lifelines.app.fragments.settings.profile.overview.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserRepository;
import name.lifelines.app.utils.SessionManager;

public final class CommentsOverviewPresenter_Factory implements Factory<CommentsOverviewPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Bus> busProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public CommentsOverviewPresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<Bus> busProvider, Provider<SessionManager> sessionManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.busProvider = busProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public CommentsOverviewPresenter get() {
    // Here Bus comes before SessionManager, unlike the other factories in this document. This
    // order matches the CommentsOverviewPresenter constructor called in newInstance.
    return newInstance(userRepositoryProvider.get(), busProvider.get(), sessionManagerProvider.get());
  }

  public static CommentsOverviewPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<Bus> busProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new CommentsOverviewPresenter_Factory(userRepositoryProvider, busProvider, sessionManagerProvider);
  }

  public static CommentsOverviewPresenter newInstance(UserRepository userRepository, Bus bus,
      SessionManager sessionManager) {
    return new CommentsOverviewPresenter(userRepository, bus, sessionManager);
  }
}
