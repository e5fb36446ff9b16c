/*
 * Supplies SourceAdapter instances for dependency injection by resolving a ThemeManager and a
 * Context on each get() call and passing them to the module's provideSourceAdapter; the factory
 * keeps no adapter of its own.
 */
package name.lifelines.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.main.adapters.SourceAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideSourceAdapterFactory implements Factory<SourceAdapter> {
  private final Provider<ThemeManager> provideThemeManagerProvider;

  private final Provider<Context> contextProvider;

  public AdaptersModule_ProvideSourceAdapterFactory(
      Provider<ThemeManager> provideThemeManagerProvider, Provider<Context> contextProvider) {
    this.provideThemeManagerProvider = provideThemeManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SourceAdapter get() {
    // ThemeManager is resolved before Context; an exception from the first provider keeps the
    // second from being queried.
    return provideSourceAdapter(provideThemeManagerProvider.get(), contextProvider.get());
  }

  public static AdaptersModule_ProvideSourceAdapterFactory create(
      Provider<ThemeManager> provideThemeManagerProvider, Provider<Context> contextProvider) {
    return new AdaptersModule_ProvideSourceAdapterFactory(
        provideThemeManagerProvider, contextProvider);
  }

  public static SourceAdapter provideSourceAdapter(
      ThemeManager themeManager, Context context) {
    // A null result from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        AdaptersModule.INSTANCE.provideSourceAdapter(themeManager, context));
  }
}
