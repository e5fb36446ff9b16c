/*
 * Supplies WheelRecyclerAdapter objects to Dagger. get() asks the two stored providers for a
 * Picasso and a ThemeManager and passes them, in that order, to the adapter constructor through
 * newInstance. Each get() call builds a new adapter.
 */
package name.lifelines.app.fragments.ai.happywheel;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class WheelRecyclerAdapter_Factory implements Factory<WheelRecyclerAdapter> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public WheelRecyclerAdapter_Factory(Provider<Picasso> picassoProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.picassoProvider = picassoProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public WheelRecyclerAdapter get() {
    // Providers are read here on every call, not in the constructor, so both dependencies are
    // resolved only when an adapter is requested.
    return newInstance(picassoProvider.get(), themeManagerProvider.get());
  }

  public static WheelRecyclerAdapter_Factory create(Provider<Picasso> picassoProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new WheelRecyclerAdapter_Factory(picassoProvider, themeManagerProvider);
  }

  public static WheelRecyclerAdapter newInstance(Picasso picasso, ThemeManager themeManager) {
    return new WheelRecyclerAdapter(picasso, themeManager);
  }
}
