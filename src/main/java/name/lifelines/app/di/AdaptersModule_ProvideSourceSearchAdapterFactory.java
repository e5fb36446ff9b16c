/*
 * Supplies SourceSearchAdapter instances for dependency injection by resolving a ThemeManager and
 * a Picasso on each get() call and passing them to the module's provideSourceSearchAdapter; only
 * the providers are held, never a built adapter.
 */
package name.lifelines.app.di;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.adapter.SourceSearchAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideSourceSearchAdapterFactory implements Factory<SourceSearchAdapter> {
  private final Provider<ThemeManager> provideThemeManagerProvider;

  private final Provider<Picasso> picassoProvider;

  public AdaptersModule_ProvideSourceSearchAdapterFactory(
      Provider<ThemeManager> provideThemeManagerProvider, Provider<Picasso> picassoProvider) {
    this.provideThemeManagerProvider = provideThemeManagerProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public SourceSearchAdapter get() {
    // Both providers are queried on every call, ThemeManager first; if it throws, Picasso is never
    // resolved.
    return provideSourceSearchAdapter(
        provideThemeManagerProvider.get(), picassoProvider.get());
  }

  public static AdaptersModule_ProvideSourceSearchAdapterFactory create(
      Provider<ThemeManager> provideThemeManagerProvider, Provider<Picasso> picassoProvider) {
    // create only wraps the constructor, passing the providers in the same order.
    return new AdaptersModule_ProvideSourceSearchAdapterFactory(
        provideThemeManagerProvider, picassoProvider);
  }

  public static SourceSearchAdapter provideSourceSearchAdapter(
      ThemeManager themeManager, Picasso picasso) {
    // A null from the module becomes a NullPointerException rather than a null adapter.
    return Preconditions.checkNotNullFromProvides(
        AdaptersModule.INSTANCE.provideSourceSearchAdapter(themeManager, picasso));
  }
}
