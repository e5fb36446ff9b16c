/*
 * Supplies one WorkManager for the whole Hilt singleton graph, fetched with the application
 * context so no shorter-lived context is kept, for injection wherever WorkManager is requested.
 */
package name.lifelines.app.di

import android.content.Context
import androidx.work.WorkManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object WorkManagerModule {

    /** WorkManager is initialized by its start-up provider, which the manifest declares. */
    @Singleton
    @Provides
    fun provideWorkManager(@ApplicationContext context: Context): WorkManager =
        WorkManager.getInstance(context)
}
