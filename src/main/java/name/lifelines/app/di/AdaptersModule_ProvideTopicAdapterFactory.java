/*
 * Supplies TopicAdapter instances for dependency injection: get() resolves the ThemeManager
 * provider and passes the result to the module's provideTopicAdapter, keeping no adapter between
 * calls.
 */
package name.lifelines.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.main.adapters.TopicAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideTopicAdapterFactory implements Factory<TopicAdapter> {
  private final Provider<ThemeManager> provideThemeManagerProvider;

  public AdaptersModule_ProvideTopicAdapterFactory(
      Provider<ThemeManager> provideThemeManagerProvider) {
    this.provideThemeManagerProvider = provideThemeManagerProvider;
  }

  @Override
  public TopicAdapter get() {
    // The ThemeManager is fetched on every call, so the provider alone decides whether it is
    // shared.
    return provideTopicAdapter(provideThemeManagerProvider.get());
  }

  public static AdaptersModule_ProvideTopicAdapterFactory create(
      Provider<ThemeManager> provideThemeManagerProvider) {
    return new AdaptersModule_ProvideTopicAdapterFactory(provideThemeManagerProvider);
  }

  public static TopicAdapter provideTopicAdapter(ThemeManager themeManager) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        AdaptersModule.INSTANCE.provideTopicAdapter(themeManager));
  }
}
