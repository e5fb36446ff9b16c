/*
 * Builds SettingsAdapter objects. The four stored providers supply a ThemeManager, an Android
 * Context, an Otto Bus and a Picasso image loader, and get() resolves them in that order before
 * newInstance passes them to the adapter constructor.
 */
package name.lifelines.app.fragments.settings.main.adapters;

import android.content.Context;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class SettingsAdapter_Factory implements Factory<SettingsAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  /**
   * Picasso is the one dependency here that DeprecatedSettingsAdapter_Factory does not have.
   */
  private final Provider<Picasso> picassoProvider;

  public SettingsAdapter_Factory(Provider<ThemeManager> themeManagerProvider,
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<Picasso> picassoProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public SettingsAdapter get() {
    // Nothing is cached here; each call returns a new adapter.
    return newInstance(themeManagerProvider.get(), contextProvider.get(), busProvider.get(), picassoProvider.get());
  }

  public static SettingsAdapter_Factory create(Provider<ThemeManager> themeManagerProvider,
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<Picasso> picassoProvider) {
    return new SettingsAdapter_Factory(themeManagerProvider, contextProvider, busProvider, picassoProvider);
  }

  /**
   * Lets callers that already hold all four dependencies build an adapter without going through
   * providers.
   */
  public static SettingsAdapter newInstance(ThemeManager themeManager, Context context, Bus bus,
      Picasso picasso) {
    return new SettingsAdapter(themeManager, context, bus, picasso);
  }
}
