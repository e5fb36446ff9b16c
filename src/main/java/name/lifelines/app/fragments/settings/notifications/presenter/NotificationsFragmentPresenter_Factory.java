/*
 * Creates NotificationsFragmentPresenter objects for Dagger from a user repository Provider and a
 * system repository Provider. create stores the two providers, get() resolves both and forwards
 * them to newInstance, and newInstance calls the presenter's constructor directly.
 */
package name.lifelines.app.fragments.settings.notifications.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.SystemRepository;
import name.lifelines.app.domain.repository.UserRepository;

public final class NotificationsFragmentPresenter_Factory implements Factory<NotificationsFragmentPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  public NotificationsFragmentPresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  @Override
  public NotificationsFragmentPresenter get() {
    // The providers are resolved in constructor-argument order, user repository first, and each
    // call yields a new presenter.
    return newInstance(userRepositoryProvider.get(), systemRepositoryProvider.get());
  }

  public static NotificationsFragmentPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider) {
    return new NotificationsFragmentPresenter_Factory(userRepositoryProvider, systemRepositoryProvider);
  }

  /**
   * Usable without providers, for example when the repositories are already at hand.
   */
  public static NotificationsFragmentPresenter newInstance(UserRepository userRepository,
      SystemRepository systemRepository) {
    return new NotificationsFragmentPresenter(userRepository, systemRepository);
  }
}
