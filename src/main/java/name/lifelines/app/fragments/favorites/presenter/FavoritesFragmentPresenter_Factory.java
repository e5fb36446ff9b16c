/*
 * Creates FavoritesFragmentPresenter objects for Dagger from a user repository provider and a bus
 * provider. Each get reads both providers, repository first, and passes the values to newInstance.
 */
package name.lifelines.app.fragments.favorites.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserRepository;

public final class FavoritesFragmentPresenter_Factory implements Factory<FavoritesFragmentPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Bus> busProvider;

  public FavoritesFragmentPresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<Bus> busProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public FavoritesFragmentPresenter get() {
    return newInstance(userRepositoryProvider.get(), busProvider.get());
  }

  /**
   * Stores the providers without calling them, so neither dependency is resolved at creation time.
   */
  public static FavoritesFragmentPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<Bus> busProvider) {
    return new FavoritesFragmentPresenter_Factory(userRepositoryProvider, busProvider);
  }

  public static FavoritesFragmentPresenter newInstance(UserRepository userRepository, Bus bus) {
    return new FavoritesFragmentPresenter(userRepository, bus);
  }
}
