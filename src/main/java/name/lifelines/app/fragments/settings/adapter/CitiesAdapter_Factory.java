/*
 * Builds CitiesAdapter objects for Dagger. get() reads a ThemeManager from the stored provider and
 * passes it to the static newInstance, which calls the adapter's constructor. create wraps the
 * provider in a new factory.
 */
package name.lifelines.app.fragments.settings.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class CitiesAdapter_Factory implements Factory<CitiesAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  public CitiesAdapter_Factory(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public CitiesAdapter get() {
    return newInstance(themeManagerProvider.get());
  }

  public static CitiesAdapter_Factory create(Provider<ThemeManager> themeManagerProvider) {
    return new CitiesAdapter_Factory(themeManagerProvider);
  }

  public static CitiesAdapter newInstance(ThemeManager themeManager) {
    return new CitiesAdapter(themeManager);
  }
}
