/*
 * Supplies one SessionManager for the whole process, built from the application context, not an
 * Activity's, so it never holds on to a finished screen.
 */
package name.lifelines.app.di

import android.content.Context

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import name.lifelines.app.utils.SessionManager

@Module
@InstallIn(SingletonComponent::class)
object SessionModule {

    /**
     * Singleton, so every injector sees the same SessionManager and any session state it keeps.
     */
    @Singleton
    @Provides
    fun provideSessionManager(
        @ApplicationContext context: Context
    ): SessionManager {
        return SessionManager(context)
    }
}
