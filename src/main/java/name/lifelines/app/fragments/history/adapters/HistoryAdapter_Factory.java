/*
 * Creates HistoryAdapter objects from three stored providers: ThemeManager, Picasso and Router.
 * get resolves each provider once per call, in constructor order, and passes the values to
 * newInstance. newInstance is the one place that calls the HistoryAdapter constructor, and create
 * is a static route to this factory's constructor.
 */
package name.lifelines.app.fragments.history.adapters;

import com.github.terrakok.cicerone.Router;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class HistoryAdapter_Factory implements Factory<HistoryAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Router> routerProvider;

  public HistoryAdapter_Factory(Provider<ThemeManager> themeManagerProvider,
      Provider<Picasso> picassoProvider, Provider<Router> routerProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.picassoProvider = picassoProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public HistoryAdapter get() {
    // This method keeps no cached adapter, so a new HistoryAdapter is built on every call.
    return newInstance(themeManagerProvider.get(), picassoProvider.get(), routerProvider.get());
  }

  public static HistoryAdapter_Factory create(Provider<ThemeManager> themeManagerProvider,
      Provider<Picasso> picassoProvider, Provider<Router> routerProvider) {
    return new HistoryAdapter_Factory(themeManagerProvider, picassoProvider, routerProvider);
  }

  public static HistoryAdapter newInstance(ThemeManager themeManager, Picasso picasso,
      Router router) {
    return new HistoryAdapter(themeManager, picasso, router);
  }
}
