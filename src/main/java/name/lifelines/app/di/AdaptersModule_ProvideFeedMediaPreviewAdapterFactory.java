/*
 * Supplies a FeedMediaPreviewAdapter built from a ThemeManager and a Picasso instance. The
 * constructor stores both providers; get() resolves them and passes them, theme first, to the
 * static provideFeedMediaPreviewAdapter, which delegates to AdaptersModule.INSTANCE and throws
 * NullPointerException if it returns null.
 */
package name.lifelines.app.di;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.fragments.details.adapters.FeedMediaPreviewAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideFeedMediaPreviewAdapterFactory implements Factory<FeedMediaPreviewAdapter> {
  private final Provider<ThemeManager> provideThemeManagerProvider;

  private final Provider<Picasso> providePicassoProvider;

  public AdaptersModule_ProvideFeedMediaPreviewAdapterFactory(
      Provider<ThemeManager> provideThemeManagerProvider, Provider<Picasso> providePicassoProvider) {
    this.provideThemeManagerProvider = provideThemeManagerProvider;
    this.providePicassoProvider = providePicassoProvider;
  }

  @Override
  public FeedMediaPreviewAdapter get() {
    // ThemeManager comes before Picasso here, unlike the Foreign and GalleryMedia factories, which
    // take Picasso first; because the types differ, a swapped call would not compile.
    return provideFeedMediaPreviewAdapter(provideThemeManagerProvider.get(), providePicassoProvider.get());
  }

  public static AdaptersModule_ProvideFeedMediaPreviewAdapterFactory create(
      Provider<ThemeManager> provideThemeManagerProvider, Provider<Picasso> providePicassoProvider) {
    return new AdaptersModule_ProvideFeedMediaPreviewAdapterFactory(provideThemeManagerProvider, providePicassoProvider);
  }

  public static FeedMediaPreviewAdapter provideFeedMediaPreviewAdapter(ThemeManager themeManager,
      Picasso picasso) {
    return Preconditions.checkNotNullFromProvides(AdaptersModule.INSTANCE.provideFeedMediaPreviewAdapter(themeManager, picasso));
  }
}
