/*
 * Builds a CategorySettingsAdapter on request: get() pulls a ThemeManager from its provider and
 * hands it to the static provide method, which delegates to AdaptersModule.INSTANCE and rejects
 * null. No instance is kept here, so each get() call yields whatever the module method returns on
 * that call.
 */
package name.lifelines.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.adapter.CategorySettingsAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideCategoryPersonalSettingsAdapterFactory implements Factory<CategorySettingsAdapter> {
  private final Provider<ThemeManager> provideThemeManagerProvider;

  public AdaptersModule_ProvideCategoryPersonalSettingsAdapterFactory(
      Provider<ThemeManager> provideThemeManagerProvider) {
    this.provideThemeManagerProvider = provideThemeManagerProvider;
  }

  @Override
  public CategorySettingsAdapter get() {
    return provideCategoryPersonalSettingsAdapter(provideThemeManagerProvider.get());
  }

  public static AdaptersModule_ProvideCategoryPersonalSettingsAdapterFactory create(
      Provider<ThemeManager> provideThemeManagerProvider) {
    return new AdaptersModule_ProvideCategoryPersonalSettingsAdapterFactory(provideThemeManagerProvider);
  }

  /**
   * Throws NullPointerException when the module method returns null, rather than letting null
   * reach the injection site.
   */
  public static CategorySettingsAdapter provideCategoryPersonalSettingsAdapter(
      ThemeManager themeManager) {
    return Preconditions.checkNotNullFromProvides(AdaptersModule.INSTANCE.provideCategoryPersonalSettingsAdapter(themeManager));
  }
}
