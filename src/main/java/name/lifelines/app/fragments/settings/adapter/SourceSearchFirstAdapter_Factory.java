/*
 * Builds SourceSearchFirstAdapter objects for Dagger. get() pulls a ThemeManager and a Picasso
 * from the stored providers and hands them to the static newInstance, which only calls the
 * adapter's constructor. create wraps the two providers in a new factory instance.
 */
package name.lifelines.app.fragments.settings.adapter;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class SourceSearchFirstAdapter_Factory implements Factory<SourceSearchFirstAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Picasso> picassoProvider;

  public SourceSearchFirstAdapter_Factory(
      Provider<ThemeManager> themeManagerProvider, Provider<Picasso> picassoProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public SourceSearchFirstAdapter get() {
    // Both providers are read again on every call, so repeated get() calls yield separate
    // adapters. The argument order must stay ThemeManager and then Picasso.
    return newInstance(themeManagerProvider.get(), picassoProvider.get());
  }

  public static SourceSearchFirstAdapter_Factory create(
      Provider<ThemeManager> themeManagerProvider, Provider<Picasso> picassoProvider) {
    return new SourceSearchFirstAdapter_Factory(themeManagerProvider, picassoProvider);
  }

  public static SourceSearchFirstAdapter newInstance(ThemeManager themeManager, Picasso picasso) {
    return new SourceSearchFirstAdapter(themeManager, picasso);
  }
}
