/*
 * Creates LocationSourceContainerAdapter objects. get() first constructs the adapter with a
 * ThemeManager through newInstance, then sets its router field through the members injector's
 * static injectRouter. Both providers are read on every get() call, and newInstance on its own
 * leaves the router field unset.
 */
package name.lifelines.app.fragments.settings.adapter;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class LocationSourceContainerAdapter_Factory implements Factory<LocationSourceContainerAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  public LocationSourceContainerAdapter_Factory(
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public LocationSourceContainerAdapter get() {
    // The constructor finishes before the Router is assigned, so it cannot use the router field.
    LocationSourceContainerAdapter instance = newInstance(themeManagerProvider.get());
    // If this step is skipped, the adapter never receives its Router; any direct caller of
    // newInstance has to do this step itself.
    LocationSourceContainerAdapter_MembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  public static LocationSourceContainerAdapter_Factory create(
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider) {
    return new LocationSourceContainerAdapter_Factory(themeManagerProvider, routerProvider);
  }

  public static LocationSourceContainerAdapter newInstance(ThemeManager themeManager) {
    return new LocationSourceContainerAdapter(themeManager);
  }
}
