/*
 * Supplies OpinionsAdapter instances for dependency injection: get() resolves the ThemeManager,
 * Picasso and Context providers and passes them to the module's provideTgCommentsAdapter, which
 * returns the OpinionsAdapter. No adapter is cached, so every get() reaches the module.
 */
package name.lifelines.app.di;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.fragments.opinions.adapters.OpinionsAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideTgCommentsAdapterFactory implements Factory<OpinionsAdapter> {
  private final Provider<ThemeManager> provideThemeManagerProvider;

  private final Provider<Picasso> providePicassoProvider;

  private final Provider<Context> contextProvider;

  public AdaptersModule_ProvideTgCommentsAdapterFactory(
      Provider<ThemeManager> provideThemeManagerProvider,
      Provider<Picasso> providePicassoProvider,
      Provider<Context> contextProvider) {
    // Providers are stored as given and not queried until get(); null providers are not rejected
    // here.
    this.provideThemeManagerProvider = provideThemeManagerProvider;
    this.providePicassoProvider = providePicassoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OpinionsAdapter get() {
    // Arguments are evaluated left to right, so ThemeManager, Picasso and Context are resolved in
    // that order, and a failure stops the later ones.
    return provideTgCommentsAdapter(
        provideThemeManagerProvider.get(), providePicassoProvider.get(), contextProvider.get());
  }

  public static AdaptersModule_ProvideTgCommentsAdapterFactory create(
      Provider<ThemeManager> provideThemeManagerProvider,
      Provider<Picasso> providePicassoProvider,
      Provider<Context> contextProvider) {
    return new AdaptersModule_ProvideTgCommentsAdapterFactory(
        provideThemeManagerProvider, providePicassoProvider, contextProvider);
  }

  public static OpinionsAdapter provideTgCommentsAdapter(
      ThemeManager themeManager, Picasso picasso, Context context) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        AdaptersModule.INSTANCE.provideTgCommentsAdapter(themeManager, picasso, context));
  }
}
