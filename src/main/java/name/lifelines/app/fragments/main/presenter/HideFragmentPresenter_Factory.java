/*
 * Builds HideFragmentPresenter from a UserRepository provider and a Bus provider. get() takes one
 * value from each and forwards them, repository first, to the constructor via newInstance.
 */
package name.lifelines.app.fragments.main.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserRepository;

public final class HideFragmentPresenter_Factory implements Factory<HideFragmentPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Bus> busProvider;

  public HideFragmentPresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<Bus> busProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public HideFragmentPresenter get() {
    // Every call returns a new presenter. The repository and bus are shared across presenters only
    // when their providers return the same object.
    return newInstance(userRepositoryProvider.get(), busProvider.get());
  }

  public static HideFragmentPresenter_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<Bus> busProvider) {
    return new HideFragmentPresenter_Factory(userRepositoryProvider, busProvider);
  }

  public static HideFragmentPresenter newInstance(UserRepository userRepository, Bus bus) {
    return new HideFragmentPresenter(userRepository, bus);
  }
}
