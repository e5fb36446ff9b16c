package name.lifelines.app.di

import android.content.Context

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
object MediaModule {

    /**
     * No scope annotation, so each injection gets a new ExoPlayer built on the application
     * context, and its holder must release it.
     */
    @Provides
    fun providePlayer(
        @ApplicationContext context: Context
    ): Player = ExoPlayer.Builder(context).build()
}
