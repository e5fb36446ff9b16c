/*
 * Supplies geography personal-settings presenters through Dagger's Factory contract: each get()
 * pulls a personal feed repository and an Otto bus from the stored providers and passes them, in
 * constructor order, to newInstance.
 */
package name.lifelines.app.fragments.settings.personal.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserPersonalFeedRepository;

public final class GeographyPersonalSettingsFragmentPresenter_Factory implements Factory<GeographyPersonalSettingsFragmentPresenter> {
  private final Provider<UserPersonalFeedRepository> personalRepositoryProvider;
  private final Provider<Bus> busProvider;

  public GeographyPersonalSettingsFragmentPresenter_Factory(Provider<UserPersonalFeedRepository> personalRepositoryProvider, Provider<Bus> busProvider) {
    this.personalRepositoryProvider = personalRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public GeographyPersonalSettingsFragmentPresenter get() {
    // A new presenter comes back on each call; the repository is fetched before the bus because
    // Java evaluates arguments left to right.
    return newInstance(personalRepositoryProvider.get(), busProvider.get());
  }

  public static GeographyPersonalSettingsFragmentPresenter_Factory create(Provider<UserPersonalFeedRepository> personalRepositoryProvider, Provider<Bus> busProvider) {
    return new GeographyPersonalSettingsFragmentPresenter_Factory(personalRepositoryProvider, busProvider);
  }

  /**
   * Builds a presenter straight from ready objects and does not use the providers.
   */
  public static GeographyPersonalSettingsFragmentPresenter newInstance(UserPersonalFeedRepository personalRepository, Bus bus) {
    return new GeographyPersonalSettingsFragmentPresenter(personalRepository, bus);
  }
}
