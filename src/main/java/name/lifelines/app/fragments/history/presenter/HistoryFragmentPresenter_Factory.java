/*
 * Supplies HistoryFragmentPresenter objects, each built from the UserRepository that the stored
 * provider returns. get calls the provider once and then newInstance, so every call makes a new
 * presenter. Whether the repository is shared depends on that provider.
 */
package name.lifelines.app.fragments.history.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserRepository;

public final class HistoryFragmentPresenter_Factory implements Factory<HistoryFragmentPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public HistoryFragmentPresenter_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HistoryFragmentPresenter get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static HistoryFragmentPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new HistoryFragmentPresenter_Factory(userRepositoryProvider);
  }

  public static HistoryFragmentPresenter newInstance(UserRepository userRepository) {
    return new HistoryFragmentPresenter(userRepository);
  }
}
