/*
 * Creates bottom personal-settings presenters on demand: the factory keeps providers for the
 * personal feed repository and the Otto bus, and each get() resolves both and passes them to
 * newInstance.
 */
package name.lifelines.app.fragments.settings.personal.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserPersonalFeedRepository;

public final class PersonalSettingsBottomFragmentPresenter_Factory implements Factory<PersonalSettingsBottomFragmentPresenter> {
  private final Provider<UserPersonalFeedRepository> personalRepositoryProvider;
  private final Provider<Bus> busProvider;

  public PersonalSettingsBottomFragmentPresenter_Factory(Provider<UserPersonalFeedRepository> personalRepositoryProvider, Provider<Bus> busProvider) {
    this.personalRepositoryProvider = personalRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public PersonalSettingsBottomFragmentPresenter get() {
    // Resolving inside get() rather than in the constructor means the repository and bus are not
    // obtained until a presenter is actually requested.
    return newInstance(personalRepositoryProvider.get(), busProvider.get());
  }

  public static PersonalSettingsBottomFragmentPresenter_Factory create(Provider<UserPersonalFeedRepository> personalRepositoryProvider, Provider<Bus> busProvider) {
    return new PersonalSettingsBottomFragmentPresenter_Factory(personalRepositoryProvider, busProvider);
  }

  /**
   * Usable without Dagger, for example in a test that supplies its own repository and bus.
   */
  public static PersonalSettingsBottomFragmentPresenter newInstance(UserPersonalFeedRepository personalRepository, Bus bus) {
    return new PersonalSettingsBottomFragmentPresenter(personalRepository, bus);
  }
}
