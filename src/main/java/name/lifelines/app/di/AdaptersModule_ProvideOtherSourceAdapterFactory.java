/*
 * Supplies OtherSourceAdapter instances for dependency injection: get() resolves the single
 * ThemeManager provider and passes the result to the module's provideOtherSourceAdapter, and
 * nothing is cached between calls.
 */
package name.lifelines.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.fragments.details.adapters.OtherSourceAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideOtherSourceAdapterFactory implements Factory<OtherSourceAdapter> {
  private final Provider<ThemeManager> provideThemeManagerProvider;

  public AdaptersModule_ProvideOtherSourceAdapterFactory(
      Provider<ThemeManager> provideThemeManagerProvider) {
    this.provideThemeManagerProvider = provideThemeManagerProvider;
  }

  @Override
  public OtherSourceAdapter get() {
    // The ThemeManager is fetched on every call, not at construction, so the provider decides
    // whether one shared instance or a new one is used.
    return provideOtherSourceAdapter(provideThemeManagerProvider.get());
  }

  public static AdaptersModule_ProvideOtherSourceAdapterFactory create(
      Provider<ThemeManager> provideThemeManagerProvider) {
    return new AdaptersModule_ProvideOtherSourceAdapterFactory(provideThemeManagerProvider);
  }

  public static OtherSourceAdapter provideOtherSourceAdapter(ThemeManager themeManager) {
    return Preconditions.checkNotNullFromProvides(
        AdaptersModule.INSTANCE.provideOtherSourceAdapter(themeManager));
  }
}
