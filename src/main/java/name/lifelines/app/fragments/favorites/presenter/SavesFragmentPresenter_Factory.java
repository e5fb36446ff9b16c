/*
 * Creates SavesFragmentPresenter objects from a single user repository provider. Each get resolves
 * the repository and constructs a new presenter from it.
 */
package name.lifelines.app.fragments.favorites.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserRepository;

public final class SavesFragmentPresenter_Factory implements Factory<SavesFragmentPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SavesFragmentPresenter_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SavesFragmentPresenter get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static SavesFragmentPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SavesFragmentPresenter_Factory(userRepositoryProvider);
  }

  /**
   * Lets callers construct the presenter from an existing repository without going through a
   * provider.
   */
  public static SavesFragmentPresenter newInstance(UserRepository userRepository) {
    return new SavesFragmentPresenter(userRepository);
  }
}
