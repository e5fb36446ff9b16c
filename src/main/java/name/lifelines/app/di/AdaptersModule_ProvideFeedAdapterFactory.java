/*
 * Assembles a FeedAdapter from seven dependencies: Picasso, a Realm, an Otto Bus, a ThemeManager,
 * a Cicerone Router, an application Context and an AdConfigManager. Each has a Provider field
 * assigned once in the constructor; get() resolves all seven and forwards them to the static
 * provideFeedAdapter, which calls AdaptersModule.INSTANCE and rejects a null return.
 */
package name.lifelines.app.di;

import android.content.Context;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import name.lifelines.app.fragments.main.adapters.FeedAdapter;
import name.lifelines.app.utils.AdConfigManager;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideFeedAdapterFactory implements Factory<FeedAdapter> {
  private final Provider<Picasso> picassoProvider;

  /**
   * The Realm is obtained through its provider on every get(), so the adapter receives whichever
   * Realm instance that provider hands out at that moment.
   */
  private final Provider<Realm> realmProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<AdConfigManager> adConfigManagerProvider;

  public AdaptersModule_ProvideFeedAdapterFactory(Provider<Picasso> picassoProvider,
      Provider<Realm> realmProvider, Provider<Bus> busProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider,
      Provider<Context> appContextProvider, Provider<AdConfigManager> adConfigManagerProvider) {
    this.picassoProvider = picassoProvider;
    this.realmProvider = realmProvider;
    this.busProvider = busProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.appContextProvider = appContextProvider;
    this.adConfigManagerProvider = adConfigManagerProvider;
  }

  @Override
  public FeedAdapter get() {
    // Argument order matches the module method: picasso, realm, bus, themeManager, router,
    // appContext, adConfigManager. All seven providers are queried on every call.
    return provideFeedAdapter(picassoProvider.get(), realmProvider.get(), busProvider.get(), themeManagerProvider.get(), routerProvider.get(), appContextProvider.get(), adConfigManagerProvider.get());
  }

  public static AdaptersModule_ProvideFeedAdapterFactory create(
      Provider<Picasso> picassoProvider, Provider<Realm> realmProvider, Provider<Bus> busProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider,
      Provider<Context> appContextProvider, Provider<AdConfigManager> adConfigManagerProvider) {
    return new AdaptersModule_ProvideFeedAdapterFactory(picassoProvider, realmProvider, busProvider, themeManagerProvider, routerProvider, appContextProvider, adConfigManagerProvider);
  }

  /**
   * Takes already-resolved instances so callers can build the adapter without providers; a null
   * from the module raises NullPointerException.
   */
  public static FeedAdapter provideFeedAdapter(Picasso picasso, Realm realm, Bus bus,
      ThemeManager themeManager, Router router, Context appContext,
      AdConfigManager adConfigManager) {
    return Preconditions.checkNotNullFromProvides(AdaptersModule.INSTANCE.provideFeedAdapter(picasso, realm, bus, themeManager, router, appContext, adConfigManager));
  }
}
