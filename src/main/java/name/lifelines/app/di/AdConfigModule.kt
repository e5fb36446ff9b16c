/*
 * Hilt module that gives the app one AdConfigManager, built over the private "LifeLines"
 * SharedPreferences file, so every injection shares the same stored values.
 */
package name.lifelines.app.di

import android.content.Context

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import name.lifelines.app.utils.AdConfigManager

@Module
@InstallIn(SingletonComponent::class)
object AdConfigModule {

    @Provides
    @Singleton
    fun provideAdConfigManager(
        @ApplicationContext context: Context
    ): AdConfigManager {
        // The application context keeps this singleton from holding on to a destroyed activity.
        val prefs = context.getSharedPreferences("LifeLines", Context.MODE_PRIVATE)
        return AdConfigManager(prefs)
    }
}
