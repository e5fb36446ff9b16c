/*
 * Creates SourceAdapter objects by resolving a ThemeManager and an Android Context from the stored
 * providers and passing them, in that order, to the adapter constructor through newInstance.
 */
package name.lifelines.app.fragments.settings.main.adapters;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class SourceAdapter_Factory implements Factory<SourceAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Context> contextProvider;

  public SourceAdapter_Factory(Provider<ThemeManager> themeManagerProvider,
      Provider<Context> contextProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SourceAdapter get() {
    // Both providers are asked on every call, so each get() returns a new adapter that may or may
    // not share its dependencies with earlier ones.
    return newInstance(themeManagerProvider.get(), contextProvider.get());
  }

  public static SourceAdapter_Factory create(Provider<ThemeManager> themeManagerProvider,
      Provider<Context> contextProvider) {
    return new SourceAdapter_Factory(themeManagerProvider, contextProvider);
  }

  public static SourceAdapter newInstance(ThemeManager themeManager, Context context) {
    return new SourceAdapter(themeManager, context);
  }
}
