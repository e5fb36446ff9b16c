/*
 * Builds OpinionsPreviewAdapter instances from a Picasso provider and a ThemeManager provider.
 * Each get resolves both providers, Picasso first, and passes them to newInstance, which calls the
 * constructor, so every get yields a new adapter. create wraps the providers in a new factory.
 */
package name.lifelines.app.fragments.details.adapters;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class OpinionsPreviewAdapter_Factory implements Factory<OpinionsPreviewAdapter> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public OpinionsPreviewAdapter_Factory(Provider<Picasso> picassoProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.picassoProvider = picassoProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public OpinionsPreviewAdapter get() {
    return newInstance(picassoProvider.get(), themeManagerProvider.get());
  }

  public static OpinionsPreviewAdapter_Factory create(Provider<Picasso> picassoProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new OpinionsPreviewAdapter_Factory(picassoProvider, themeManagerProvider);
  }

  /**
   * Usable on its own with ready instances, bypassing the stored providers entirely.
   */
  public static OpinionsPreviewAdapter newInstance(Picasso picasso, ThemeManager themeManager) {
    return new OpinionsPreviewAdapter(picasso, themeManager);
  }
}
