/*
 * Turns an Android Context into a LightTheme: get fetches the Context from its provider and passes
 * it to ThemeModule.INSTANCE.provideLightTheme, throwing if that returns null.
 */
package name.lifelines.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.utils.LightTheme;

public final class ThemeModule_ProvideLightThemeFactory implements Factory<LightTheme> {
  private final Provider<Context> contextProvider;

  public ThemeModule_ProvideLightThemeFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LightTheme get() {
    return provideLightTheme(contextProvider.get());
  }

  public static ThemeModule_ProvideLightThemeFactory create(Provider<Context> contextProvider) {
    // Only stores the provider; the Context is not requested until get runs.
    return new ThemeModule_ProvideLightThemeFactory(contextProvider);
  }

  public static LightTheme provideLightTheme(Context context) {
    return Preconditions.checkNotNullFromProvides(ThemeModule.INSTANCE.provideLightTheme(context));
  }
}
