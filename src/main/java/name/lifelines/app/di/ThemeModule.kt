package name.lifelines.app.di

import android.content.Context

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import name.lifelines.app.utils.DarkTheme
import name.lifelines.app.utils.DefaultFontSize
import name.lifelines.app.utils.LargeFontSize
import name.lifelines.app.utils.LightTheme
import name.lifelines.app.utils.SmallFontSize
import name.lifelines.app.utils.ThemeManager

/**
 * Builds the ThemeManager from two theme objects and three font-size objects, each a singleton
 * supplied below. Code that injects LightTheme or a font size directly gets the same instance the
 * ThemeManager holds. Dagger resolves the graph, so the order of these providers does not matter.
 */
@Module
@InstallIn(SingletonComponent::class)
object ThemeModule {

    @Singleton
    @Provides
    fun provideThemeManager(
        @ApplicationContext context: Context,
        lightTheme: LightTheme,
        darkTheme: DarkTheme,
        smallFont: SmallFontSize,
        defaultFontSize: DefaultFontSize,
        largeFontSize: LargeFontSize
    ): ThemeManager {
        // Arguments are positional: light, dark, then small, default and large font sizes; a swap
        // between same-typed parameters would not be caught.
        return ThemeManager(context, lightTheme, darkTheme, smallFont, defaultFontSize, largeFontSize)
    }

    /**
     * Both themes take the application context; the font sizes need none.
     */
    @Singleton
    @Provides
    fun provideLightTheme(
        @ApplicationContext context: Context
    ): LightTheme = LightTheme(context)

    @Singleton
    @Provides
    fun provideDarkTheme(
        @ApplicationContext context: Context
    ): DarkTheme = DarkTheme(context)

    @Singleton
    @Provides
    fun provideSmallFontSize(): SmallFontSize = SmallFontSize()

    @Singleton
    @Provides
    fun provideDefaultFontSize(): DefaultFontSize = DefaultFontSize()

    @Singleton
    @Provides
    fun provideLargeFontSize(): LargeFontSize = LargeFontSize()
}
