/*
 * Builds ProfilePresenter objects for Dagger from five providers held since construction. Each
 * get() call resolves the user repository, auth repository, session manager, file repository and
 * Bus, in that order, and passes them to newInstance, which calls the presenter's constructor.
 * create is the static way to wrap the providers into a factory. newInstance builds a presenter
 * from values already in hand, with no providers involved. Nothing is shared between get() calls
 * except the providers, so whether two presenters share a repository or Bus depends on how each
 * provider is scoped.
 */
package name.lifelines.app.fragments.settings.profile.details.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.AuthRepository;
import name.lifelines.app.domain.repository.FileRepository;
import name.lifelines.app.domain.repository.UserRepository;
import name.lifelines.app.utils.SessionManager;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<Bus> busProvider;

  public ProfilePresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<Bus> busProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Nothing is cached here, so every call returns a new presenter. The argument order must keep
    // matching the ProfilePresenter constructor called in newInstance.
    return newInstance(userRepositoryProvider.get(), authRepositoryProvider.get(), sessionManagerProvider.get(), fileRepositoryProvider.get(), busProvider.get());
  }

  public static ProfilePresenter_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<Bus> busProvider) {
    return new ProfilePresenter_Factory(userRepositoryProvider, authRepositoryProvider, sessionManagerProvider, fileRepositoryProvider, busProvider);
  }

  public static ProfilePresenter newInstance(UserRepository userRepository,
      AuthRepository authRepository, SessionManager sessionManager, FileRepository fileRepository,
      Bus bus) {
    return new ProfilePresenter(userRepository, authRepository, sessionManager, fileRepository, bus);
  }
}
