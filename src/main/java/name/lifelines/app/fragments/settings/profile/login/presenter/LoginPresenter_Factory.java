/*
 * Builds LoginPresenter objects from four providers held since construction. Each get() call
 * resolves the auth repository, session manager, user repository and Bus, in that order, and hands
 * them to newInstance, which calls the presenter's constructor. create wraps the providers into a
 * factory, and newInstance can be used alone when the values are already in hand.
 */
package name.lifelines.app.fragments.settings.profile.login.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.AuthRepository;
import name.lifelines.app.domain.repository.UserRepository;
import name.lifelines.app.utils.SessionManager;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Bus> busProvider;

  public LoginPresenter_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Bus> busProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public LoginPresenter get() {
    // Nothing is cached here, so every call returns a new presenter. Any sharing of dependencies
    // between presenters comes only from how the providers are scoped.
    return newInstance(authRepositoryProvider.get(), sessionManagerProvider.get(), userRepositoryProvider.get(), busProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Bus> busProvider) {
    return new LoginPresenter_Factory(authRepositoryProvider, sessionManagerProvider, userRepositoryProvider, busProvider);
  }

  public static LoginPresenter newInstance(AuthRepository authRepository,
      SessionManager sessionManager, UserRepository userRepository, Bus bus) {
    // The argument order must track the LoginPresenter constructor: authRepository,
    // sessionManager, userRepository, bus.
    return new LoginPresenter(authRepository, sessionManager, userRepository, bus);
  }
}
