/*
 * Supplies a KnowledgeAdapter from Picasso and a ThemeManager: get() resolves both stored
 * providers and calls the static provideKnowledgeAdapter, which delegates to
 * AdaptersModule.INSTANCE and throws NullPointerException if it returns null.
 */
package name.lifelines.app.di;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.fragments.details.adapters.KnowledgeAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideKnowledgeAdapterFactory implements Factory<KnowledgeAdapter> {
  private final Provider<Picasso> providePicassoProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  /**
   * Picasso comes first and the ThemeManager second in both the constructor and create(); because
   * the types differ, swapped arguments would not compile.
   */
  public AdaptersModule_ProvideKnowledgeAdapterFactory(Provider<Picasso> providePicassoProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.providePicassoProvider = providePicassoProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public KnowledgeAdapter get() {
    // Nothing is cached; each call runs the module method again.
    return provideKnowledgeAdapter(providePicassoProvider.get(), themeManagerProvider.get());
  }

  public static AdaptersModule_ProvideKnowledgeAdapterFactory create(
      Provider<Picasso> providePicassoProvider, Provider<ThemeManager> themeManagerProvider) {
    return new AdaptersModule_ProvideKnowledgeAdapterFactory(providePicassoProvider, themeManagerProvider);
  }

  public static KnowledgeAdapter provideKnowledgeAdapter(Picasso picasso,
      ThemeManager themeManager) {
    return Preconditions.checkNotNullFromProvides(AdaptersModule.INSTANCE.provideKnowledgeAdapter(picasso, themeManager));
  }
}
