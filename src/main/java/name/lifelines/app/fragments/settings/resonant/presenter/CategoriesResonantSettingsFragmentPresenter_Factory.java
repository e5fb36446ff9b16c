/*
 * Supplies CategoriesResonantSettingsFragmentPresenter instances to Dagger, built from a system
 * repository, a user global feed repository and an Otto event bus. The three providers are held
 * from construction. get resolves them in that order and passes the results to newInstance, which
 * calls the presenter constructor.
 */
package name.lifelines.app.fragments.settings.resonant.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.SystemRepository;
import name.lifelines.app.domain.repository.UserGlobalFeedRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoriesResonantSettingsFragmentPresenter_Factory implements Factory<CategoriesResonantSettingsFragmentPresenter> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<UserGlobalFeedRepository> globalRepositoryProvider;

  private final Provider<Bus> busProvider;

  public CategoriesResonantSettingsFragmentPresenter_Factory(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<UserGlobalFeedRepository> globalRepositoryProvider, Provider<Bus> busProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public CategoriesResonantSettingsFragmentPresenter get() {
    // Every call creates a new presenter. Whether the repositories and the bus are shared across
    // presenters depends on how their providers are scoped.
    return newInstance(systemRepositoryProvider.get(), globalRepositoryProvider.get(), busProvider.get());
  }

  public static CategoriesResonantSettingsFragmentPresenter_Factory create(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<UserGlobalFeedRepository> globalRepositoryProvider, Provider<Bus> busProvider) {
    return new CategoriesResonantSettingsFragmentPresenter_Factory(systemRepositoryProvider, globalRepositoryProvider, busProvider);
  }

  // Lets callers that already hold the three dependencies build a presenter without going through
  // providers.
  public static CategoriesResonantSettingsFragmentPresenter newInstance(
      SystemRepository systemRepository, UserGlobalFeedRepository globalRepository, Bus bus) {
    return new CategoriesResonantSettingsFragmentPresenter(systemRepository, globalRepository, bus);
  }
}
