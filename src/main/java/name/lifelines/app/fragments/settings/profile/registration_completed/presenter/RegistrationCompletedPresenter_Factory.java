/*
 * Builds RegistrationCompletedPresenter instances from an auth repository provider and a session
 * manager provider. get() resolves both providers and passes the results to newInstance, which
 * constructs the presenter. Each get() call therefore yields a new presenter, while create and the
 * constructor only store the providers.
 */
package name.lifelines.app.fragments.settings.profile.registration_completed.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.AuthRepository;
import name.lifelines.app.utils.SessionManager;

public final class RegistrationCompletedPresenter_Factory implements Factory<RegistrationCompletedPresenter> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public RegistrationCompletedPresenter_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public RegistrationCompletedPresenter get() {
    // The auth repository is resolved before the session manager; if it throws, the session
    // manager provider is never asked.
    return newInstance(authRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static RegistrationCompletedPresenter_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new RegistrationCompletedPresenter_Factory(authRepositoryProvider, sessionManagerProvider);
  }

  /**
   * Constructs a new presenter on every call and can be used directly when both dependencies are
   * already resolved.
   */
  public static RegistrationCompletedPresenter newInstance(AuthRepository authRepository,
      SessionManager sessionManager) {
    return new RegistrationCompletedPresenter(authRepository, sessionManager);
  }
}
