/*
 * Creates LightTheme objects from a Context Provider, and newInstance lets callers build one
 * directly when they already hold a Context.
 */
package name.lifelines.app.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LightTheme_Factory implements Factory<LightTheme> {
  private final Provider<Context> contextProvider;

  public LightTheme_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LightTheme get() {
    // The Context is fetched on each get, so each call yields a separate LightTheme.
    return newInstance(contextProvider.get());
  }

  public static LightTheme_Factory create(Provider<Context> contextProvider) {
    return new LightTheme_Factory(contextProvider);
  }

  public static LightTheme newInstance(Context context) {
    return new LightTheme(context);
  }
}
