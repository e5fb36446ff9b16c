/*
 * Builds FeedMediaPreviewAdapter instances from a ThemeManager provider and a Picasso provider.
 * Each get resolves both providers and forwards them to newInstance, which calls the constructor,
 * so every get yields a new adapter. create wraps the providers in a new factory.
 */
package name.lifelines.app.fragments.details.adapters;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class FeedMediaPreviewAdapter_Factory implements Factory<FeedMediaPreviewAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Picasso> picassoProvider;

  public FeedMediaPreviewAdapter_Factory(Provider<ThemeManager> themeManagerProvider,
      Provider<Picasso> picassoProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public FeedMediaPreviewAdapter get() {
    // The theme manager is queried before Picasso, the reverse of the other adapter factories
    // here, because the arguments follow this adapter's constructor order.
    return newInstance(themeManagerProvider.get(), picassoProvider.get());
  }

  public static FeedMediaPreviewAdapter_Factory create(Provider<ThemeManager> themeManagerProvider,
      Provider<Picasso> picassoProvider) {
    return new FeedMediaPreviewAdapter_Factory(themeManagerProvider, picassoProvider);
  }

  public static FeedMediaPreviewAdapter newInstance(ThemeManager themeManager, Picasso picasso) {
    return new FeedMediaPreviewAdapter(themeManager, picasso);
  }
}
