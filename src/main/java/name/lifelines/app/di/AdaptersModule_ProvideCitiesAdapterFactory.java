/*
 * Produces a CitiesAdapter by fetching a ThemeManager from the injected provider in get() and
 * passing it to the static factory method, which calls the module and checks that the result is
 * not null.
 */
package name.lifelines.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.adapter.CitiesAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideCitiesAdapterFactory implements Factory<CitiesAdapter> {
  private final Provider<ThemeManager> provideThemeManagerProvider;

  public AdaptersModule_ProvideCitiesAdapterFactory(Provider<ThemeManager> provideThemeManagerProvider) {
    this.provideThemeManagerProvider = provideThemeManagerProvider;
  }

  @Override
  public CitiesAdapter get() {
    // The ThemeManager is fetched anew on each call, so the adapter gets whatever instance that
    // provider returns at this moment.
    return provideCitiesAdapter(provideThemeManagerProvider.get());
  }

  public static AdaptersModule_ProvideCitiesAdapterFactory create(
      Provider<ThemeManager> provideThemeManagerProvider) {
    return new AdaptersModule_ProvideCitiesAdapterFactory(provideThemeManagerProvider);
  }

  public static CitiesAdapter provideCitiesAdapter(ThemeManager themeManager) {
    return Preconditions.checkNotNullFromProvides(AdaptersModule.INSTANCE.provideCitiesAdapter(themeManager));
  }
}
