/*
 * Builds KnowledgeAdapter instances from a Picasso provider and a ThemeManager provider. Each get
 * resolves both providers, Picasso first, and passes the results to newInstance, which calls the
 * constructor, so every get returns a new adapter. create wraps the providers in a new factory,
 * and newInstance lets callers skip the providers and supply ready instances.
 */
package name.lifelines.app.fragments.details.adapters;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class KnowledgeAdapter_Factory implements Factory<KnowledgeAdapter> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public KnowledgeAdapter_Factory(Provider<Picasso> picassoProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.picassoProvider = picassoProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public KnowledgeAdapter get() {
    return newInstance(picassoProvider.get(), themeManagerProvider.get());
  }

  public static KnowledgeAdapter_Factory create(Provider<Picasso> picassoProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new KnowledgeAdapter_Factory(picassoProvider, themeManagerProvider);
  }

  public static KnowledgeAdapter newInstance(Picasso picasso, ThemeManager themeManager) {
    return new KnowledgeAdapter(picasso, themeManager);
  }
}
