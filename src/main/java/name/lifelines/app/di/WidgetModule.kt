/*
 * Hilt module in the singleton component that provides the widget renderer, a factory for
 * per-widget preferences and the widget updater, each built from the application context. Because
 * every provider is scoped @Singleton, the whole app shares one instance of each.
 */
package name.lifelines.app.di

import android.content.Context
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import name.lifelines.app.widget.AppWidgetUpdater
import name.lifelines.app.widget.WidgetUpdater
import name.lifelines.app.widget.renderer.BaseWidgetRenderer
import name.lifelines.app.widget.renderer.WidgetRenderer
import name.lifelines.app.widget.utils.WidgetPreferences
import name.lifelines.app.widget.utils.WidgetPreferencesFactory

@Module
@InstallIn(SingletonComponent::class)
object WidgetModule {
    @Singleton
    @Provides
    fun provideWidgetRenderer(@ApplicationContext context: Context): WidgetRenderer =
        BaseWidgetRenderer(context)

    @Singleton
    @Provides
    fun provideWidgetPreferencesFactory(
        @ApplicationContext context: Context,
    ): WidgetPreferencesFactory = object : WidgetPreferencesFactory {
        // Each call builds a new WidgetPreferences for the given widget id, so only the factory is
        // shared and the preferences objects are not cached.
        override fun create(widgetId: Int): WidgetPreferences =
            WidgetPreferences(context, widgetId)
    }

    /**
     * Hilt passes in the singleton renderer from provideWidgetRenderer, so the updater and other
     * users share one renderer.
     */
    @Singleton
    @Provides
    fun provideWidgetUpdater(
        @ApplicationContext context: Context,
        widgetRenderer: WidgetRenderer,
    ): WidgetUpdater = AppWidgetUpdater(context, widgetRenderer)
}
