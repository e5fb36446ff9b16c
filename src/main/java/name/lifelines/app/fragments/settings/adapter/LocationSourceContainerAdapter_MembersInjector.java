/*
 * Assigns the Router field of an existing LocationSourceContainerAdapter. injectMembers pulls a
 * Router from the provider and forwards it to the static injectRouter, which the factory also
 * calls after constructing the adapter.
 */
package name.lifelines.app.fragments.settings.adapter;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationSourceContainerAdapter_MembersInjector
    implements MembersInjector<LocationSourceContainerAdapter> {
  private final Provider<Router> routerProvider;

  public LocationSourceContainerAdapter_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<LocationSourceContainerAdapter> create(
      Provider<Router> routerProvider) {
    return new LocationSourceContainerAdapter_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(LocationSourceContainerAdapter instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(LocationSourceContainerAdapter instance, Router router) {
    // The field is set directly from this class, so router has to stay non-private and non-final
    // for this line to compile.
    instance.router = router;
  }
}
