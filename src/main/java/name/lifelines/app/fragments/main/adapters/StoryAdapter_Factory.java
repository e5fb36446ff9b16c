/*
 * Builds StoryAdapter objects from three providers: Picasso, ThemeManager and Router. On every
 * get(), each provider is asked for one value and the values go to the StoryAdapter constructor
 * through newInstance. create wraps the same three providers, and newInstance accepts ready values
 * directly.
 */
package name.lifelines.app.fragments.main.adapters;

import com.github.terrakok.cicerone.Router;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class StoryAdapter_Factory implements Factory<StoryAdapter> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  public StoryAdapter_Factory(Provider<Picasso> picassoProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider) {
    this.picassoProvider = picassoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public StoryAdapter get() {
    // Produces a new adapter per call. Whether adapters share a Picasso, ThemeManager or Router
    // depends only on the providers' own scoping.
    return newInstance(picassoProvider.get(), themeManagerProvider.get(), routerProvider.get());
  }

  public static StoryAdapter_Factory create(Provider<Picasso> picassoProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider) {
    return new StoryAdapter_Factory(picassoProvider, themeManagerProvider, routerProvider);
  }

  public static StoryAdapter newInstance(Picasso picasso, ThemeManager themeManager,
      Router router) {
    return new StoryAdapter(picasso, themeManager, router);
  }
}
