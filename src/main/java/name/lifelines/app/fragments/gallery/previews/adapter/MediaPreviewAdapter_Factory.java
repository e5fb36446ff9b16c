/*
 * Creates MediaPreviewAdapter objects from two stored providers, one for ThemeManager and one for
 * Picasso. Each get call asks both providers for a value and passes the two values to newInstance.
 * Whether the adapter shares those objects with other code depends on what the providers return.
 */
package name.lifelines.app.fragments.gallery.previews.adapter;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class MediaPreviewAdapter_Factory implements Factory<MediaPreviewAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Picasso> picassoProvider;

  public MediaPreviewAdapter_Factory(Provider<ThemeManager> themeManagerProvider,
      Provider<Picasso> picassoProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public MediaPreviewAdapter get() {
    // The theme manager is fetched before Picasso, in the same order as the constructor's
    // parameters.
    return newInstance(themeManagerProvider.get(), picassoProvider.get());
  }

  public static MediaPreviewAdapter_Factory create(Provider<ThemeManager> themeManagerProvider,
      Provider<Picasso> picassoProvider) {
    return new MediaPreviewAdapter_Factory(themeManagerProvider, picassoProvider);
  }

  public static MediaPreviewAdapter newInstance(ThemeManager themeManager, Picasso picasso) {
    return new MediaPreviewAdapter(themeManager, picasso);
  }
}
