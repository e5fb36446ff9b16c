/*
 * Builds SourceSettingsFirstAdapter objects from a ThemeManager, a Picasso image loader and an
 * Otto event Bus. get() reads all three providers on each call and passes the values to the static
 * newInstance, which runs the constructor. create builds the factory from the providers without
 * needing an existing factory.
 */
package name.lifelines.app.fragments.settings.adapter;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class SourceSettingsFirstAdapter_Factory implements Factory<SourceSettingsFirstAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Bus> busProvider;

  public SourceSettingsFirstAdapter_Factory(
      Provider<ThemeManager> themeManagerProvider, Provider<Picasso> picassoProvider,
      Provider<Bus> busProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.picassoProvider = picassoProvider;
    this.busProvider = busProvider;
  }

  @Override
  public SourceSettingsFirstAdapter get() {
    // A fresh adapter is built on each call, and arguments go in constructor order: ThemeManager,
    // Picasso, then Bus.
    return newInstance(themeManagerProvider.get(), picassoProvider.get(), busProvider.get());
  }

  public static SourceSettingsFirstAdapter_Factory create(
      Provider<ThemeManager> themeManagerProvider, Provider<Picasso> picassoProvider,
      Provider<Bus> busProvider) {
    return new SourceSettingsFirstAdapter_Factory(themeManagerProvider, picassoProvider, busProvider);
  }

  public static SourceSettingsFirstAdapter newInstance(ThemeManager themeManager, Picasso picasso,
      Bus bus) {
    return new SourceSettingsFirstAdapter(themeManager, picasso, bus);
  }
}
