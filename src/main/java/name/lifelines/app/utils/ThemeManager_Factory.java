/*
 * Assembles a ThemeManager from a Context, the light and dark theme objects and three font size
 * objects, each supplied by its own Provider. The constructor and create only keep the six
 * Providers. get resolves all six at once and passes them to newInstance, which is the one place
 * that calls the ThemeManager constructor. ImagesPreloader_Factory takes a ThemeManager Provider,
 * so building a preloader through it also pulls in this chain.
 */
package name.lifelines.app.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeManager_Factory implements Factory<ThemeManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LightTheme> lightThemeProvider;

  private final Provider<DarkTheme> darkThemeProvider;

  private final Provider<SmallFontSize> smallFontSizeProvider;

  private final Provider<DefaultFontSize> defaultFontSizeProvider;

  private final Provider<LargeFontSize> largeFontSizeProvider;

  /**
   * The six Providers are stored in the same order that newInstance and the ThemeManager
   * constructor expect their arguments.
   */
  public ThemeManager_Factory(Provider<Context> contextProvider,
      Provider<LightTheme> lightThemeProvider, Provider<DarkTheme> darkThemeProvider,
      Provider<SmallFontSize> smallFontSizeProvider,
      Provider<DefaultFontSize> defaultFontSizeProvider,
      Provider<LargeFontSize> largeFontSizeProvider) {
    this.contextProvider = contextProvider;
    this.lightThemeProvider = lightThemeProvider;
    this.darkThemeProvider = darkThemeProvider;
    this.smallFontSizeProvider = smallFontSizeProvider;
    this.defaultFontSizeProvider = defaultFontSizeProvider;
    this.largeFontSizeProvider = largeFontSizeProvider;
  }

  @Override
  public ThemeManager get() {
    // All six Providers are called on every get, in field order, so each ThemeManager receives
    // whatever new or shared objects those Providers return.
    return newInstance(contextProvider.get(), lightThemeProvider.get(), darkThemeProvider.get(), smallFontSizeProvider.get(), defaultFontSizeProvider.get(), largeFontSizeProvider.get());
  }

  public static ThemeManager_Factory create(Provider<Context> contextProvider,
      Provider<LightTheme> lightThemeProvider, Provider<DarkTheme> darkThemeProvider,
      Provider<SmallFontSize> smallFontSizeProvider,
      Provider<DefaultFontSize> defaultFontSizeProvider,
      Provider<LargeFontSize> largeFontSizeProvider) {
    return new ThemeManager_Factory(contextProvider, lightThemeProvider, darkThemeProvider, smallFontSizeProvider, defaultFontSizeProvider, largeFontSizeProvider);
  }

  /**
   * Callers that already hold all six values can use this to skip the Providers, but they must
   * pass them in this exact order.
   */
  public static ThemeManager newInstance(Context context, LightTheme lightTheme, DarkTheme darkTheme,
      SmallFontSize smallFontSize, DefaultFontSize defaultFontSize, LargeFontSize largeFontSize) {
    return new ThemeManager(context, lightTheme, darkTheme, smallFontSize, defaultFontSize, largeFontSize);
  }
}
