/*
 * Supplies GeographyGlobalSettingsFragmentPresenter instances to Dagger from a user global feed
 * repository provider and an Otto bus provider. get resolves both providers on each call and
 * forwards the results to newInstance, the one place where the presenter constructor is invoked.
 */
package name.lifelines.app.fragments.settings.resonant.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserGlobalFeedRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeographyGlobalSettingsFragmentPresenter_Factory implements Factory<GeographyGlobalSettingsFragmentPresenter> {
  private final Provider<UserGlobalFeedRepository> globalRepositoryProvider;

  private final Provider<Bus> busProvider;

  public GeographyGlobalSettingsFragmentPresenter_Factory(
      Provider<UserGlobalFeedRepository> globalRepositoryProvider, Provider<Bus> busProvider) {
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public GeographyGlobalSettingsFragmentPresenter get() {
    // Each call returns a fresh presenter; the repository and bus are whatever their providers
    // return, and may be shared.
    return newInstance(globalRepositoryProvider.get(), busProvider.get());
  }

  public static GeographyGlobalSettingsFragmentPresenter_Factory create(
      Provider<UserGlobalFeedRepository> globalRepositoryProvider, Provider<Bus> busProvider) {
    return new GeographyGlobalSettingsFragmentPresenter_Factory(globalRepositoryProvider, busProvider);
  }

  // Usable directly when both dependencies are already at hand.
  public static GeographyGlobalSettingsFragmentPresenter newInstance(
      UserGlobalFeedRepository globalRepository, Bus bus) {
    return new GeographyGlobalSettingsFragmentPresenter(globalRepository, bus);
  }
}
