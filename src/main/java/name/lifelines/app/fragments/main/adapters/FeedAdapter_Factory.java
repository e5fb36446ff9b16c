/*
 * Builds FeedAdapter objects for Dagger. The constructor stores eight providers. Each get() asks
 * every provider for one value and passes the values in parameter order to newInstance, which
 * calls the FeedAdapter constructor. create is a static route to the same factory constructor.
 * newInstance also lets a caller build an adapter from values it already holds, without providers.
 * Nothing is cached here, so adapters share one Realm, Bus or Picasso only if the providers hand
 * back the same instance.
 */
package name.lifelines.app.fragments.main.adapters;

import android.content.Context;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import name.lifelines.app.utils.AdConfigManager;
import name.lifelines.app.utils.ThemeManager;

public final class FeedAdapter_Factory implements Factory<FeedAdapter> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<AdConfigManager> adConfigManagerProvider;

  /**
   * Supplies the plain String passed as the adapter's parent argument. Which String arrives
   * depends only on how the component wires this provider; the factory neither checks nor changes
   * it.
   */
  private final Provider<String> parentProvider;

  public FeedAdapter_Factory(Provider<Picasso> picassoProvider,
      Provider<Realm> realmProvider,
      Provider<Bus> busProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<Router> routerProvider,
      Provider<Context> appContextProvider,
      Provider<AdConfigManager> adConfigManagerProvider,
      Provider<String> parentProvider) {
    this.picassoProvider = picassoProvider;
    this.realmProvider = realmProvider;
    this.busProvider = busProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.appContextProvider = appContextProvider;
    this.adConfigManagerProvider = adConfigManagerProvider;
    this.parentProvider = parentProvider;
  }

  @Override
  public FeedAdapter get() {
    // Each provider is called exactly once per adapter, left to right in argument order. If one
    // throws, the providers after it are not called, no FeedAdapter is built, and the exception
    // reaches the caller.
    return newInstance(picassoProvider.get(), realmProvider.get(), busProvider.get(), themeManagerProvider.get(), routerProvider.get(), appContextProvider.get(), adConfigManagerProvider.get(), parentProvider.get());
  }

  public static FeedAdapter_Factory create(Provider<Picasso> picassoProvider,
      Provider<Realm> realmProvider,
      Provider<Bus> busProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<Router> routerProvider,
      Provider<Context> appContextProvider,
      Provider<AdConfigManager> adConfigManagerProvider,
      Provider<String> parentProvider) {
    return new FeedAdapter_Factory(picassoProvider, realmProvider, busProvider, themeManagerProvider, routerProvider, appContextProvider, adConfigManagerProvider, parentProvider);
  }

  public static FeedAdapter newInstance(Picasso picasso, Realm realm, Bus bus,
      ThemeManager themeManager, Router router, Context appContext,
      AdConfigManager adConfigManager, String parent) {
    // Passes the eight arguments straight through in the order received. Several share no type,
    // but a swap between like-typed values would still compile, so the order must match the
    // FeedAdapter constructor.
    return new FeedAdapter(picasso, realm, bus, themeManager, router, appContext, adConfigManager, parent);
  }
}
