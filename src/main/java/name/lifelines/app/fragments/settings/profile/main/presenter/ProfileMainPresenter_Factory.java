/*
 * Builds ProfileMainPresenter objects. get() resolves the user repository and Bus providers, in
 * that order, and passes them to newInstance, which calls the constructor. create wraps both
 * providers into a factory, and newInstance builds a presenter directly from values.
 */
package name.lifelines.app.fragments.settings.profile.main.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserRepository;

public final class ProfileMainPresenter_Factory implements Factory<ProfileMainPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Bus> busProvider;

  public ProfileMainPresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<Bus> busProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ProfileMainPresenter get() {
    // A new presenter comes back on every call, since nothing is cached here.
    return newInstance(userRepositoryProvider.get(), busProvider.get());
  }

  public static ProfileMainPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<Bus> busProvider) {
    return new ProfileMainPresenter_Factory(userRepositoryProvider, busProvider);
  }

  public static ProfileMainPresenter newInstance(UserRepository userRepository, Bus bus) {
    return new ProfileMainPresenter(userRepository, bus);
  }
}
