/*
 * Creates TagsSettingsFragmentPresenter objects for Dagger from a UserRepository and an Otto Bus.
 * The providers are held unresolved until get(), which fetches one value from each and passes them
 * to newInstance for direct construction.
 */
package name.lifelines.app.fragments.settings.main.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserRepository;

public final class TagsSettingsFragmentPresenter_Factory implements Factory<TagsSettingsFragmentPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Bus> busProvider;

  public TagsSettingsFragmentPresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<Bus> busProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public TagsSettingsFragmentPresenter get() {
    // Order matters: the repository comes first and the bus second, matching the presenter
    // constructor. Both providers are called again for each new presenter.
    return newInstance(userRepositoryProvider.get(), busProvider.get());
  }

  public static TagsSettingsFragmentPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<Bus> busProvider) {
    return new TagsSettingsFragmentPresenter_Factory(userRepositoryProvider, busProvider);
  }

  public static TagsSettingsFragmentPresenter newInstance(UserRepository userRepository, Bus bus) {
    return new TagsSettingsFragmentPresenter(userRepository, bus);
  }
}
