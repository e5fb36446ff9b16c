/*
 * Builds CommentsAdapter instances from a Picasso provider and a ThemeManager provider. Each get
 * call asks both providers, Picasso first, and passes the results to newInstance, which calls the
 * constructor, so every get yields a new adapter. create wraps the providers in a new factory, and
 * newInstance builds an adapter from ready instances without using the providers.
 */
package name.lifelines.app.fragments.details.adapters;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class CommentsAdapter_Factory implements Factory<CommentsAdapter> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public CommentsAdapter_Factory(Provider<Picasso> picassoProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.picassoProvider = picassoProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public CommentsAdapter get() {
    return newInstance(picassoProvider.get(), themeManagerProvider.get());
  }

  public static CommentsAdapter_Factory create(Provider<Picasso> picassoProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new CommentsAdapter_Factory(picassoProvider, themeManagerProvider);
  }

  public static CommentsAdapter newInstance(Picasso picasso, ThemeManager themeManager) {
    return new CommentsAdapter(picasso, themeManager);
  }
}
