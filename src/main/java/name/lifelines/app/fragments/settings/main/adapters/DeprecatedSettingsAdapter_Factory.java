/*
 * Creates DeprecatedSettingsAdapter objects from three providers: a ThemeManager, an Android
 * Context and an Otto Bus. get() resolves each provider and forwards the values to newInstance,
 * which invokes the adapter constructor in the same argument order.
 */
package name.lifelines.app.fragments.settings.main.adapters;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class DeprecatedSettingsAdapter_Factory implements Factory<DeprecatedSettingsAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public DeprecatedSettingsAdapter_Factory(Provider<ThemeManager> themeManagerProvider,
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DeprecatedSettingsAdapter get() {
    // The three values are fetched on every call, so each adapter receives whatever instances the
    // providers return at that moment.
    return newInstance(themeManagerProvider.get(), contextProvider.get(), busProvider.get());
  }

  public static DeprecatedSettingsAdapter_Factory create(
      Provider<ThemeManager> themeManagerProvider, Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new DeprecatedSettingsAdapter_Factory(themeManagerProvider, contextProvider, busProvider);
  }

  /**
   * The argument order must match the adapter constructor: theme manager, then context, then bus.
   */
  public static DeprecatedSettingsAdapter newInstance(ThemeManager themeManager, Context context,
      Bus bus) {
    return new DeprecatedSettingsAdapter(themeManager, context, bus);
  }
}
