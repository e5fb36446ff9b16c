/*
 * Builds ForeignAdapter instances from a Picasso provider and a ThemeManager provider. Each get
 * asks both providers, Picasso first, and hands the results to newInstance, which calls the
 * constructor, so every get yields a new adapter. create wraps the providers in a new factory,
 * while newInstance builds an adapter directly from ready instances.
 */
package name.lifelines.app.fragments.details.adapters;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class ForeignAdapter_Factory implements Factory<ForeignAdapter> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public ForeignAdapter_Factory(Provider<Picasso> picassoProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.picassoProvider = picassoProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public ForeignAdapter get() {
    return newInstance(picassoProvider.get(), themeManagerProvider.get());
  }

  public static ForeignAdapter_Factory create(Provider<Picasso> picassoProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new ForeignAdapter_Factory(picassoProvider, themeManagerProvider);
  }

  public static ForeignAdapter newInstance(Picasso picasso, ThemeManager themeManager) {
    return new ForeignAdapter(picasso, themeManager);
  }
}
