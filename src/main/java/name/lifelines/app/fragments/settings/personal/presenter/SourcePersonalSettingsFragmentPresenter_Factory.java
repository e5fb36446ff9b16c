/*
 * Builds source personal-settings presenters in two steps. First it injects the personal feed
 * repository, system repository and Otto bus through the constructor via newInstance. Then it
 * injects the personal sources manager into a field through the members injector. Each get()
 * resolves the first three providers left to right, constructs the presenter, and only then
 * resolves the manager provider, so the manager is never a constructor argument.
 */
package name.lifelines.app.fragments.settings.personal.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.SystemRepository;
import name.lifelines.app.domain.repository.UserPersonalFeedRepository;
import name.lifelines.app.utils.PersonalSourcesManager;

public final class SourcePersonalSettingsFragmentPresenter_Factory implements Factory<SourcePersonalSettingsFragmentPresenter> {
  private final Provider<UserPersonalFeedRepository> personalRepositoryProvider;
  private final Provider<SystemRepository> systemRepositoryProvider;
  private final Provider<Bus> busProvider;
  /**
   * Used only after construction; newInstance never receives it, so code that builds presenters
   * through newInstance alone must set the manager itself.
   */
  private final Provider<PersonalSourcesManager> personalSourcesManagerProvider;

  public SourcePersonalSettingsFragmentPresenter_Factory(Provider<UserPersonalFeedRepository> personalRepositoryProvider, Provider<SystemRepository> systemRepositoryProvider, Provider<Bus> busProvider, Provider<PersonalSourcesManager> personalSourcesManagerProvider) {
    this.personalRepositoryProvider = personalRepositoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.busProvider = busProvider;
    this.personalSourcesManagerProvider = personalSourcesManagerProvider;
  }

  @Override
  public SourcePersonalSettingsFragmentPresenter get() {
    SourcePersonalSettingsFragmentPresenter instance = newInstance(personalRepositoryProvider.get(), systemRepositoryProvider.get(), busProvider.get());
    // The constructor has already returned here, so any use of the manager inside the constructor
    // would not see this value.
    SourcePersonalSettingsFragmentPresenter_MembersInjector.injectPersonalSourcesManager(instance, personalSourcesManagerProvider.get());
    return instance;
  }

  public static SourcePersonalSettingsFragmentPresenter_Factory create(Provider<UserPersonalFeedRepository> personalRepositoryProvider, Provider<SystemRepository> systemRepositoryProvider, Provider<Bus> busProvider, Provider<PersonalSourcesManager> personalSourcesManagerProvider) {
    return new SourcePersonalSettingsFragmentPresenter_Factory(personalRepositoryProvider, systemRepositoryProvider, busProvider, personalSourcesManagerProvider);
  }

  public static SourcePersonalSettingsFragmentPresenter newInstance(UserPersonalFeedRepository personalRepository, SystemRepository systemRepository, Bus bus) {
    return new SourcePersonalSettingsFragmentPresenter(personalRepository, systemRepository, bus);
  }
}
