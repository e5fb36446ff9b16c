/*
 * Creates HiddenFeedAdapter instances by pulling a ThemeManager and a Router from the stored
 * providers and passing both to the adapter constructor through newInstance. Calling create() and
 * calling the public constructor build the same factory.
 */
package name.lifelines.app.fragments.settings.hidden.adapters;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class HiddenFeedAdapter_Factory implements Factory<HiddenFeedAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  public HiddenFeedAdapter_Factory(Provider<ThemeManager> themeManagerProvider,
      Provider<Router> routerProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public HiddenFeedAdapter get() {
    // Both providers are queried on every get(), in the order the constructor expects: theme
    // manager first, then router.
    return newInstance(themeManagerProvider.get(), routerProvider.get());
  }

  public static HiddenFeedAdapter_Factory create(Provider<ThemeManager> themeManagerProvider,
      Provider<Router> routerProvider) {
    return new HiddenFeedAdapter_Factory(themeManagerProvider, routerProvider);
  }

  public static HiddenFeedAdapter newInstance(ThemeManager themeManager, Router router) {
    return new HiddenFeedAdapter(themeManager, router);
  }
}
