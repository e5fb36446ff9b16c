/*
 * Supplies HiddenFeedFragmentPresenter objects. get() takes a UserRepository from the stored
 * provider and passes it to newInstance, which calls the presenter constructor; newInstance can
 * also be called directly when a repository is already at hand.
 */
package name.lifelines.app.fragments.settings.hidden.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserRepository;

public final class HiddenFeedFragmentPresenter_Factory implements Factory<HiddenFeedFragmentPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public HiddenFeedFragmentPresenter_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HiddenFeedFragmentPresenter get() {
    // A new presenter is built on every call; only the repository may be shared, depending on its
    // provider.
    return newInstance(userRepositoryProvider.get());
  }

  public static HiddenFeedFragmentPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new HiddenFeedFragmentPresenter_Factory(userRepositoryProvider);
  }

  public static HiddenFeedFragmentPresenter newInstance(UserRepository userRepository) {
    return new HiddenFeedFragmentPresenter(userRepository);
  }
}
