/*
 * Builds GeographyFragmentPresenter objects from a UserRepository and an Otto Bus. The factory
 * holds one Provider for each dependency, and get() resolves both and passes them to newInstance,
 * which calls the constructor directly.
 */
package name.lifelines.app.fragments.settings.main.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserRepository;

public final class GeographyFragmentPresenter_Factory implements Factory<GeographyFragmentPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Bus> busProvider;

  public GeographyFragmentPresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<Bus> busProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public GeographyFragmentPresenter get() {
    // Every call asks both providers again, repository before bus; unscoped providers therefore
    // give each presenter its own instances.
    return newInstance(userRepositoryProvider.get(), busProvider.get());
  }

  public static GeographyFragmentPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<Bus> busProvider) {
    return new GeographyFragmentPresenter_Factory(userRepositoryProvider, busProvider);
  }

  public static GeographyFragmentPresenter newInstance(UserRepository userRepository, Bus bus) {
    return new GeographyFragmentPresenter(userRepository, bus);
  }
}
