/*
 * Supplies WheelRecyclerAdapter instances for dependency injection by resolving a ThemeManager and
 * a Picasso on each get() call and passing them to the module's provideWheelAdapter; only the
 * providers are held.
 */
package name.lifelines.app.di;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.fragments.ai.happywheel.WheelRecyclerAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideWheelAdapterFactory implements Factory<WheelRecyclerAdapter> {
  private final Provider<ThemeManager> provideThemeManagerProvider;

  private final Provider<Picasso> providePicassoProvider;

  public AdaptersModule_ProvideWheelAdapterFactory(
      Provider<ThemeManager> provideThemeManagerProvider, Provider<Picasso> providePicassoProvider) {
    this.provideThemeManagerProvider = provideThemeManagerProvider;
    this.providePicassoProvider = providePicassoProvider;
  }

  @Override
  public WheelRecyclerAdapter get() {
    // ThemeManager is resolved before Picasso; if its provider throws, Picasso is never queried
    // and no adapter is built.
    return provideWheelAdapter(provideThemeManagerProvider.get(), providePicassoProvider.get());
  }

  public static AdaptersModule_ProvideWheelAdapterFactory create(
      Provider<ThemeManager> provideThemeManagerProvider, Provider<Picasso> providePicassoProvider) {
    // create passes the providers through unchanged, in constructor order.
    return new AdaptersModule_ProvideWheelAdapterFactory(provideThemeManagerProvider, providePicassoProvider);
  }

  public static WheelRecyclerAdapter provideWheelAdapter(
      ThemeManager themeManager, Picasso picasso) {
    // A null from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(
        AdaptersModule.INSTANCE.provideWheelAdapter(themeManager, picasso));
  }
}
