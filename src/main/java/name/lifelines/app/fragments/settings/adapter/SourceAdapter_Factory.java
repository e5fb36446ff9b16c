/*
 * Supplies SourceAdapter objects built from a ThemeManager and a Picasso instance. get() reads
 * both providers and passes the values to the static newInstance, which calls the two-argument
 * constructor. create builds the factory from the two providers.
 */
package name.lifelines.app.fragments.settings.adapter;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class SourceAdapter_Factory implements Factory<SourceAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Picasso> picassoProvider;

  public SourceAdapter_Factory(
      Provider<ThemeManager> themeManagerProvider, Provider<Picasso> picassoProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public SourceAdapter get() {
    // The arguments follow the constructor's parameter order, ThemeManager and then Picasso. Both
    // providers are read again on each call.
    return newInstance(themeManagerProvider.get(), picassoProvider.get());
  }

  public static SourceAdapter_Factory create(
      Provider<ThemeManager> themeManagerProvider, Provider<Picasso> picassoProvider) {
    return new SourceAdapter_Factory(themeManagerProvider, picassoProvider);
  }

  public static SourceAdapter newInstance(ThemeManager themeManager, Picasso picasso) {
    return new SourceAdapter(themeManager, picasso);
  }
}
