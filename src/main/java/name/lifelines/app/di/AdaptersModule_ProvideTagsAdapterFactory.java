/*
 * Supplies TagsAdapter instances for dependency injection by resolving a ThemeManager and a
 * Context on each get() call and handing them to the module's provideTagsAdapter; the factory
 * holds only the two providers.
 */
package name.lifelines.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.main.adapters.TagsAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideTagsAdapterFactory implements Factory<TagsAdapter> {
  private final Provider<ThemeManager> provideThemeManagerProvider;

  private final Provider<Context> contextProvider;

  public AdaptersModule_ProvideTagsAdapterFactory(
      Provider<ThemeManager> provideThemeManagerProvider, Provider<Context> contextProvider) {
    this.provideThemeManagerProvider = provideThemeManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TagsAdapter get() {
    // ThemeManager is resolved before Context, and both are fetched again on every call rather
    // than once at construction.
    return provideTagsAdapter(provideThemeManagerProvider.get(), contextProvider.get());
  }

  public static AdaptersModule_ProvideTagsAdapterFactory create(
      Provider<ThemeManager> provideThemeManagerProvider, Provider<Context> contextProvider) {
    return new AdaptersModule_ProvideTagsAdapterFactory(provideThemeManagerProvider, contextProvider);
  }

  public static TagsAdapter provideTagsAdapter(ThemeManager themeManager, Context context) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        AdaptersModule.INSTANCE.provideTagsAdapter(themeManager, context));
  }
}
