/*
 * Builds SourceSearchAdapter objects for Dagger. get() takes a ThemeManager and a Picasso from the
 * two stored providers and passes them to the static newInstance, which calls the constructor.
 * create lets a graph set up the factory from the two providers.
 */
package name.lifelines.app.fragments.settings.adapter;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class SourceSearchAdapter_Factory implements Factory<SourceSearchAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Picasso> picassoProvider;

  public SourceSearchAdapter_Factory(
      Provider<ThemeManager> themeManagerProvider, Provider<Picasso> picassoProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public SourceSearchAdapter get() {
    // Each call reads both providers and passes ThemeManager first and Picasso second, which
    // matches the constructor's parameter order.
    return newInstance(themeManagerProvider.get(), picassoProvider.get());
  }

  public static SourceSearchAdapter_Factory create(
      Provider<ThemeManager> themeManagerProvider, Provider<Picasso> picassoProvider) {
    return new SourceSearchAdapter_Factory(themeManagerProvider, picassoProvider);
  }

  public static SourceSearchAdapter newInstance(ThemeManager themeManager, Picasso picasso) {
    return new SourceSearchAdapter(themeManager, picasso);
  }
}
