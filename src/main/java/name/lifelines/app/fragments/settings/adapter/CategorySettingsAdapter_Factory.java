/*
 * Builds CategorySettingsAdapter objects for Dagger. get() reads a ThemeManager from the stored
 * provider and passes it to the static newInstance, which only calls the adapter's constructor.
 * The static create wraps a provider in a new factory, so a graph can hold the factory and call
 * get() when it needs an adapter.
 */
package name.lifelines.app.fragments.settings.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class CategorySettingsAdapter_Factory implements Factory<CategorySettingsAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  public CategorySettingsAdapter_Factory(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public CategorySettingsAdapter get() {
    return newInstance(themeManagerProvider.get());
  }

  public static CategorySettingsAdapter_Factory create(
      Provider<ThemeManager> themeManagerProvider) {
    return new CategorySettingsAdapter_Factory(themeManagerProvider);
  }

  public static CategorySettingsAdapter newInstance(ThemeManager themeManager) {
    return new CategorySettingsAdapter(themeManager);
  }
}
