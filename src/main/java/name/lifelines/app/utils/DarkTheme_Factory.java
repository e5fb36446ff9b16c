/*
 * Creates DarkTheme objects from a Context Provider, and newInstance lets callers build one
 * directly when they already hold a Context.
 */
package name.lifelines.app.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DarkTheme_Factory implements Factory<DarkTheme> {
  private final Provider<Context> contextProvider;

  public DarkTheme_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DarkTheme get() {
    // The Context is fetched on each get, so each call yields a separate DarkTheme.
    return newInstance(contextProvider.get());
  }

  public static DarkTheme_Factory create(Provider<Context> contextProvider) {
    return new DarkTheme_Factory(contextProvider);
  }

  public static DarkTheme newInstance(Context context) {
    return new DarkTheme(context);
  }
}
