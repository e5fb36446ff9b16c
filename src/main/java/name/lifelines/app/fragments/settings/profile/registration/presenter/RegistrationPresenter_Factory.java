/*
 * Builds RegistrationPresenter instances from four providers. get() resolves each provider in turn
 * and passes the results to newInstance, which calls the presenter's constructor. Every get() call
 * therefore produces a new presenter built from whatever the providers return at that moment.
 * create and the constructor only store the providers, and newInstance can be called directly when
 * all four dependencies are already at hand.
 */
package name.lifelines.app.fragments.settings.profile.registration.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.AuthRepository;
import name.lifelines.app.domain.repository.UserRepository;
import name.lifelines.app.utils.SessionManager;

public final class RegistrationPresenter_Factory implements Factory<RegistrationPresenter> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Bus> busProvider;

  public RegistrationPresenter_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Bus> busProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public RegistrationPresenter get() {
    // Arguments are resolved left to right: auth repository, user repository, session manager,
    // bus. If one get() throws, the providers after it are not called and no presenter is built.
    return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), sessionManagerProvider.get(), busProvider.get());
  }

  public static RegistrationPresenter_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Bus> busProvider) {
    return new RegistrationPresenter_Factory(authRepositoryProvider, userRepositoryProvider, sessionManagerProvider, busProvider);
  }

  /**
   * Each call constructs a separate presenter, and the arguments go to the constructor in the same
   * order they are received.
   */
  public static RegistrationPresenter newInstance(AuthRepository authRepository,
      UserRepository userRepository, SessionManager sessionManager, Bus bus) {
    return new RegistrationPresenter(authRepository, userRepository, sessionManager, bus);
  }
}
