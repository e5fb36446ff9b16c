/*
 * Produces a DarkTheme from an Android Context: get resolves the Context provider and passes the
 * result to ThemeModule.INSTANCE.provideDarkTheme, null-checking what comes back.
 */
package name.lifelines.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.utils.DarkTheme;

public final class ThemeModule_ProvideDarkThemeFactory implements Factory<DarkTheme> {
  private final Provider<Context> contextProvider;

  public ThemeModule_ProvideDarkThemeFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DarkTheme get() {
    // The Context is looked up on each call, and no DarkTheme is cached in this factory.
    return provideDarkTheme(contextProvider.get());
  }

  public static ThemeModule_ProvideDarkThemeFactory create(Provider<Context> contextProvider) {
    return new ThemeModule_ProvideDarkThemeFactory(contextProvider);
  }

  public static DarkTheme provideDarkTheme(Context context) {
    return Preconditions.checkNotNullFromProvides(ThemeModule.INSTANCE.provideDarkTheme(context));
  }
}
