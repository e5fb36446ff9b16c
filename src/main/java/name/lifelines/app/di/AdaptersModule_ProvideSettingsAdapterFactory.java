/*
 * Supplies SettingsAdapter instances for dependency injection: each get() resolves the
 * ThemeManager, Context, Bus and Picasso providers and hands the four values to the module's
 * provideSettingsAdapter. create builds the factory from the providers, while the static
 * provideSettingsAdapter lets a caller that already holds the instances skip the providers. No
 * adapter is kept between calls.
 */
package name.lifelines.app.di;

import android.content.Context;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.main.adapters.SettingsAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideSettingsAdapterFactory implements Factory<SettingsAdapter> {
  private final Provider<ThemeManager> provideThemeManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Bus> provideBusProvider;

  private final Provider<Picasso> picassoProvider;

  public AdaptersModule_ProvideSettingsAdapterFactory(
      Provider<ThemeManager> provideThemeManagerProvider,
      Provider<Context> contextProvider,
      Provider<Bus> provideBusProvider,
      Provider<Picasso> picassoProvider) {
    // Only the providers are stored; nothing is resolved until get(), and a null provider fails
    // only then.
    this.provideThemeManagerProvider = provideThemeManagerProvider;
    this.contextProvider = contextProvider;
    this.provideBusProvider = provideBusProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public SettingsAdapter get() {
    // Resolved in parameter order, with Picasso last.
    return provideSettingsAdapter(
        provideThemeManagerProvider.get(),
        contextProvider.get(),
        provideBusProvider.get(),
        picassoProvider.get());
  }

  public static AdaptersModule_ProvideSettingsAdapterFactory create(
      Provider<ThemeManager> provideThemeManagerProvider,
      Provider<Context> contextProvider,
      Provider<Bus> provideBusProvider,
      Provider<Picasso> picassoProvider) {
    return new AdaptersModule_ProvideSettingsAdapterFactory(provideThemeManagerProvider, contextProvider, provideBusProvider, picassoProvider);
  }

  public static SettingsAdapter provideSettingsAdapter(
      ThemeManager themeManager,
      Context context,
      Bus bus,
      Picasso picasso) {
    // The module's result is checked for null, and a NullPointerException is raised instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(
        AdaptersModule.INSTANCE.provideSettingsAdapter(themeManager,  context,  bus,  picasso));
  }
}
