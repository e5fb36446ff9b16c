/*
 * Builds category personal-settings presenters for Dagger. The factory holds one provider per
 * constructor dependency. Each get() asks the system repository, personal feed repository and Otto
 * bus providers for a value, in that order, and hands the values to newInstance, which calls the
 * presenter constructor.
 */
package name.lifelines.app.fragments.settings.personal.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.SystemRepository;
import name.lifelines.app.domain.repository.UserPersonalFeedRepository;

public final class CategoriesPersonalSettingsFragmentPresenter_Factory implements Factory<CategoriesPersonalSettingsFragmentPresenter> {
  /**
   * Providers are stored without checks; a null one fails with a NullPointerException only when
   * get() first calls it.
   */
  private final Provider<SystemRepository> systemRepositoryProvider;
  private final Provider<UserPersonalFeedRepository> personalRepositoryProvider;
  private final Provider<Bus> busProvider;

  public CategoriesPersonalSettingsFragmentPresenter_Factory(Provider<SystemRepository> systemRepositoryProvider, Provider<UserPersonalFeedRepository> personalRepositoryProvider, Provider<Bus> busProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.personalRepositoryProvider = personalRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public CategoriesPersonalSettingsFragmentPresenter get() {
    // Each call builds a new presenter; whether the three dependencies are new as well depends on
    // how their providers are scoped.
    return newInstance(systemRepositoryProvider.get(), personalRepositoryProvider.get(), busProvider.get());
  }

  public static CategoriesPersonalSettingsFragmentPresenter_Factory create(Provider<SystemRepository> systemRepositoryProvider, Provider<UserPersonalFeedRepository> personalRepositoryProvider, Provider<Bus> busProvider) {
    return new CategoriesPersonalSettingsFragmentPresenter_Factory(systemRepositoryProvider, personalRepositoryProvider, busProvider);
  }

  public static CategoriesPersonalSettingsFragmentPresenter newInstance(SystemRepository systemRepository, UserPersonalFeedRepository personalRepository, Bus bus) {
    return new CategoriesPersonalSettingsFragmentPresenter(systemRepository, personalRepository, bus);
  }
}
