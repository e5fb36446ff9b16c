/*
 * Fills the theme manager and adapter fields of an existing BaseCategorySettingsBottomFragment.
 * The two providers are stored at construction, and each is asked for a value only when
 * injectMembers runs. Each value is then assigned through a static helper that callers may also
 * use to set one field directly.
 */
package name.lifelines.app.fragments.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.adapter.CategorySettingsAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class BaseCategorySettingsBottomFragment_MembersInjector implements MembersInjector<BaseCategorySettingsBottomFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<CategorySettingsAdapter> adapterProvider;

  public BaseCategorySettingsBottomFragment_MembersInjector(
      Provider<ThemeManager> themeManagerProvider,
      Provider<CategorySettingsAdapter> adapterProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<BaseCategorySettingsBottomFragment> create(
      Provider<ThemeManager> themeManagerProvider,
      Provider<CategorySettingsAdapter> adapterProvider) {
    return new BaseCategorySettingsBottomFragment_MembersInjector(themeManagerProvider, adapterProvider);
  }

  /**
   * The adapter comes from adapterProvider.get() on every injection. Two fragments share one
   * adapter only if that provider returns the same object.
   */
  @Override
  public void injectMembers(BaseCategorySettingsBottomFragment instance) {
    injectThemeManager(instance, themeManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectThemeManager(BaseCategorySettingsBottomFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectAdapter(BaseCategorySettingsBottomFragment instance,
      CategorySettingsAdapter adapter) {
    instance.adapter = adapter;
  }
}
