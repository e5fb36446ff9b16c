/*
 * Supplies CategorySettingsPersonalAdapter objects for Dagger. get() takes a ThemeManager from the
 * stored provider and hands it to the static newInstance, which calls the one-argument
 * constructor. create builds the factory around a provider.
 */
package name.lifelines.app.fragments.settings.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class CategorySettingsPersonalAdapter_Factory implements Factory<CategorySettingsPersonalAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  public CategorySettingsPersonalAdapter_Factory(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public CategorySettingsPersonalAdapter get() {
    // The provider is read again on every call, so each get() makes a new adapter; whether they
    // share one ThemeManager depends on how that provider is bound.
    return newInstance(themeManagerProvider.get());
  }

  public static CategorySettingsPersonalAdapter_Factory create(
      Provider<ThemeManager> themeManagerProvider) {
    return new CategorySettingsPersonalAdapter_Factory(themeManagerProvider);
  }

  public static CategorySettingsPersonalAdapter newInstance(ThemeManager themeManager) {
    return new CategorySettingsPersonalAdapter(themeManager);
  }
}
