/*
 * Builds NotificationSettingsAdapter instances for Dagger from four Providers: a theme manager, an
 * Android Context, an Otto Bus and a Picasso image loader. create only captures the providers.
 * Each get() resolves all four and passes them to newInstance, which calls the adapter's
 * constructor.
 */
package name.lifelines.app.fragments.settings.notifications.adapters;

import android.content.Context;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class NotificationSettingsAdapter_Factory implements Factory<NotificationSettingsAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Picasso> picassoProvider;

  public NotificationSettingsAdapter_Factory(Provider<ThemeManager> themeManagerProvider,
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<Picasso> picassoProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public NotificationSettingsAdapter get() {
    // Every call resolves the four providers again and constructs a new adapter; whether the
    // arguments themselves are shared depends on how those bindings are scoped.
    return newInstance(themeManagerProvider.get(), contextProvider.get(), busProvider.get(), picassoProvider.get());
  }

  public static NotificationSettingsAdapter_Factory create(
      Provider<ThemeManager> themeManagerProvider, Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<Picasso> picassoProvider) {
    return new NotificationSettingsAdapter_Factory(themeManagerProvider, contextProvider, busProvider, picassoProvider);
  }

  /**
   * Lets callers build an adapter from ready values, skipping the providers.
   */
  public static NotificationSettingsAdapter newInstance(ThemeManager themeManager, Context context,
      Bus bus, Picasso picasso) {
    return new NotificationSettingsAdapter(themeManager, context, bus, picasso);
  }
}
