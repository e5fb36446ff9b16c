/*
 * Assembles a ThemeManager from a Context, the light and dark themes and the small, default and
 * large font sizes, each supplied by its own provider. The constructor and create only store the
 * six providers; get resolves them all and passes them to
 * ThemeModule.INSTANCE.provideThemeManager, whose result is null-checked. Nothing is cached, so
 * every get repeats all six lookups and the module call.
 */
package name.lifelines.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.utils.DarkTheme;
import name.lifelines.app.utils.DefaultFontSize;
import name.lifelines.app.utils.LargeFontSize;
import name.lifelines.app.utils.LightTheme;
import name.lifelines.app.utils.SmallFontSize;
import name.lifelines.app.utils.ThemeManager;

public final class ThemeModule_ProvideThemeManagerFactory implements Factory<ThemeManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LightTheme> lightThemeProvider;

  private final Provider<DarkTheme> darkThemeProvider;

  private final Provider<SmallFontSize> smallFontProvider;

  private final Provider<DefaultFontSize> defaultFontSizeProvider;

  private final Provider<LargeFontSize> largeFontSizeProvider;

  public ThemeModule_ProvideThemeManagerFactory(Provider<Context> contextProvider,
      Provider<LightTheme> lightThemeProvider, Provider<DarkTheme> darkThemeProvider,
      Provider<SmallFontSize> smallFontProvider, Provider<DefaultFontSize> defaultFontSizeProvider,
      Provider<LargeFontSize> largeFontSizeProvider) {
    this.contextProvider = contextProvider;
    this.lightThemeProvider = lightThemeProvider;
    this.darkThemeProvider = darkThemeProvider;
    this.smallFontProvider = smallFontProvider;
    this.defaultFontSizeProvider = defaultFontSizeProvider;
    this.largeFontSizeProvider = largeFontSizeProvider;
  }

  @Override
  public ThemeManager get() {
    // Arguments are evaluated left to right, so the Context is fetched first and the large font
    // size last; if one provider throws, the later ones are not asked and no ThemeManager is
    // built.
    return provideThemeManager(contextProvider.get(), lightThemeProvider.get(), darkThemeProvider.get(), smallFontProvider.get(), defaultFontSizeProvider.get(), largeFontSizeProvider.get());
  }

  public static ThemeModule_ProvideThemeManagerFactory create(Provider<Context> contextProvider,
      Provider<LightTheme> lightThemeProvider, Provider<DarkTheme> darkThemeProvider,
      Provider<SmallFontSize> smallFontProvider, Provider<DefaultFontSize> defaultFontSizeProvider,
      Provider<LargeFontSize> largeFontSizeProvider) {
    // Providers go in the order the constructor expects; each has a distinct type, so mixing them
    // up fails to compile rather than wiring the wrong value.
    return new ThemeModule_ProvideThemeManagerFactory(contextProvider, lightThemeProvider, darkThemeProvider, smallFontProvider, defaultFontSizeProvider, largeFontSizeProvider);
  }

  public static ThemeManager provideThemeManager(Context context, LightTheme lightTheme,
      DarkTheme darkTheme, SmallFontSize smallFont, DefaultFontSize defaultFontSize,
      LargeFontSize largeFontSize) {
    return Preconditions.checkNotNullFromProvides(ThemeModule.INSTANCE.provideThemeManager(context, lightTheme, darkTheme, smallFont, defaultFontSize, largeFontSize));
  }
}
