/*
 * Supplies SourceSettingsAdapter instances for dependency injection: get() resolves the
 * ThemeManager, Picasso and Bus providers and passes them to the module's
 * provideSourcePersonalSettingsAdapter. Nothing is cached, so each get() reaches the module again.
 */
package name.lifelines.app.di;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.adapter.SourceSettingsAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideSourcePersonalSettingsAdapterFactory implements Factory<SourceSettingsAdapter> {
  private final Provider<ThemeManager> provideThemeManagerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Bus> busProvider;

  public AdaptersModule_ProvideSourcePersonalSettingsAdapterFactory(
      Provider<ThemeManager> provideThemeManagerProvider,
      Provider<Picasso> picassoProvider,
      Provider<Bus> busProvider) {
    // Providers are stored as given, without null checks, and are not queried until get().
    this.provideThemeManagerProvider = provideThemeManagerProvider;
    this.picassoProvider = picassoProvider;
    this.busProvider = busProvider;
  }

  @Override
  public SourceSettingsAdapter get() {
    // Resolution order is ThemeManager, Picasso, Bus, matching the module method's parameters.
    return provideSourcePersonalSettingsAdapter(
        provideThemeManagerProvider.get(), picassoProvider.get(), busProvider.get());
  }

  public static AdaptersModule_ProvideSourcePersonalSettingsAdapterFactory create(
      Provider<ThemeManager> provideThemeManagerProvider,
      Provider<Picasso> picassoProvider,
      Provider<Bus> busProvider) {
    return new AdaptersModule_ProvideSourcePersonalSettingsAdapterFactory(
        provideThemeManagerProvider, picassoProvider, busProvider);
  }

  public static SourceSettingsAdapter provideSourcePersonalSettingsAdapter(
      ThemeManager themeManager, Picasso picasso, Bus bus) {
    // Throws NullPointerException if the module returns null, so get() never yields a null
    // adapter.
    return Preconditions.checkNotNullFromProvides(
        AdaptersModule.INSTANCE.provideSourcePersonalSettingsAdapter(themeManager, picasso, bus));
  }
}
