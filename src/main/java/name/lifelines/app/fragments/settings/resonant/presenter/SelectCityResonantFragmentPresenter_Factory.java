/*
 * Supplies SelectCityResonantFragmentPresenter instances to Dagger, built from a system
 * repository, a user global feed repository and an Otto bus. create stores the three providers.
 * get resolves them in declaration order and passes the results to newInstance, which calls the
 * presenter constructor.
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
public final class SelectCityResonantFragmentPresenter_Factory implements Factory<SelectCityResonantFragmentPresenter> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<UserGlobalFeedRepository> globalRepositoryProvider;

  private final Provider<Bus> busProvider;

  public SelectCityResonantFragmentPresenter_Factory(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<UserGlobalFeedRepository> globalRepositoryProvider, Provider<Bus> busProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public SelectCityResonantFragmentPresenter get() {
    // Resolution happens on every call, so each get yields a new presenter. Repository and bus
    // instances repeat only if their bindings are scoped.
    return newInstance(systemRepositoryProvider.get(), globalRepositoryProvider.get(), busProvider.get());
  }

  public static SelectCityResonantFragmentPresenter_Factory create(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<UserGlobalFeedRepository> globalRepositoryProvider, Provider<Bus> busProvider) {
    return new SelectCityResonantFragmentPresenter_Factory(systemRepositoryProvider, globalRepositoryProvider, busProvider);
  }

  // Bypasses the providers for callers that already hold all three dependencies.
  public static SelectCityResonantFragmentPresenter newInstance(SystemRepository systemRepository,
      UserGlobalFeedRepository globalRepository, Bus bus) {
    return new SelectCityResonantFragmentPresenter(systemRepository, globalRepository, bus);
  }
}
