/*
 * Builds ResetPasswordPresenter instances for Dagger from an auth repository provider and a
 * session manager provider. get resolves both providers on every call and passes the results to
 * newInstance, which invokes the presenter constructor; create only wraps the providers.
 */
package name.lifelines.app.fragments.settings.profile.reset_password.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.AuthRepository;
import name.lifelines.app.utils.SessionManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ResetPasswordPresenter_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    // Nothing is cached here, so two get calls yield two presenters. The repository and session
    // manager may still be shared if their bindings are scoped.
    return newInstance(authRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static ResetPasswordPresenter_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ResetPasswordPresenter_Factory(authRepositoryProvider, sessionManagerProvider);
  }

  public static ResetPasswordPresenter newInstance(AuthRepository authRepository,
      SessionManager sessionManager) {
    return new ResetPasswordPresenter(authRepository, sessionManager);
  }
}
