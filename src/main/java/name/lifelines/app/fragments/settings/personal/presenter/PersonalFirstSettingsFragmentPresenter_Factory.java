/*
 * Produces first-step personal-settings presenters for Dagger. Unlike the categories factory, this
 * constructor takes the personal feed repository before the system repository, and the fields, the
 * create parameters and the newInstance arguments all follow that same order. Each get() resolves
 * all three providers and constructs a new presenter.
 */
package name.lifelines.app.fragments.settings.personal.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.SystemRepository;
import name.lifelines.app.domain.repository.UserPersonalFeedRepository;

public final class PersonalFirstSettingsFragmentPresenter_Factory implements Factory<PersonalFirstSettingsFragmentPresenter> {
  private final Provider<UserPersonalFeedRepository> userPersonalFeedRepositoryProvider;
  private final Provider<SystemRepository> systemRepositoryProvider;
  private final Provider<Bus> busProvider;

  public PersonalFirstSettingsFragmentPresenter_Factory(Provider<UserPersonalFeedRepository> userPersonalFeedRepositoryProvider, Provider<SystemRepository> systemRepositoryProvider, Provider<Bus> busProvider) {
    this.userPersonalFeedRepositoryProvider = userPersonalFeedRepositoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public PersonalFirstSettingsFragmentPresenter get() {
    // Providers are asked left to right: personal feed repository, system repository, then bus; a
    // provider that throws stops construction before the presenter exists.
    return newInstance(userPersonalFeedRepositoryProvider.get(), systemRepositoryProvider.get(), busProvider.get());
  }

  /**
   * Equivalent to calling the constructor; no provider is resolved until get() runs.
   */
  public static PersonalFirstSettingsFragmentPresenter_Factory create(Provider<UserPersonalFeedRepository> userPersonalFeedRepositoryProvider, Provider<SystemRepository> systemRepositoryProvider, Provider<Bus> busProvider) {
    return new PersonalFirstSettingsFragmentPresenter_Factory(userPersonalFeedRepositoryProvider, systemRepositoryProvider, busProvider);
  }

  public static PersonalFirstSettingsFragmentPresenter newInstance(UserPersonalFeedRepository personalRepository, SystemRepository systemRepository, Bus bus) {
    return new PersonalFirstSettingsFragmentPresenter(personalRepository, systemRepository, bus);
  }
}
