/*
 * Creates SourceSettingsAdapter objects from three dependencies: a ThemeManager, a Picasso image
 * loader and an Otto event Bus. get() reads each provider once per call and forwards the values to
 * the static newInstance, which calls the three-argument constructor. create builds the factory
 * from the three providers.
 */
package name.lifelines.app.fragments.settings.adapter;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class SourceSettingsAdapter_Factory implements Factory<SourceSettingsAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Bus> busProvider;

  public SourceSettingsAdapter_Factory(
      Provider<ThemeManager> themeManagerProvider, Provider<Picasso> picassoProvider,
      Provider<Bus> busProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.picassoProvider = picassoProvider;
    this.busProvider = busProvider;
  }

  @Override
  public SourceSettingsAdapter get() {
    // The providers are read left to right in the constructor's parameter order: ThemeManager,
    // Picasso, Bus. Reordering these arguments would pass values to the wrong parameters.
    return newInstance(themeManagerProvider.get(), picassoProvider.get(), busProvider.get());
  }

  public static SourceSettingsAdapter_Factory create(
      Provider<ThemeManager> themeManagerProvider, Provider<Picasso> picassoProvider,
      Provider<Bus> busProvider) {
    return new SourceSettingsAdapter_Factory(themeManagerProvider, picassoProvider, busProvider);
  }

  public static SourceSettingsAdapter newInstance(ThemeManager themeManager, Picasso picasso,
      Bus bus) {
    return new SourceSettingsAdapter(themeManager, picasso, bus);
  }
}
