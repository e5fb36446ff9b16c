/*
 * Hands out the Router and NavigatorHolder of one shared Cicerone, so commands sent through the
 * Router reach whichever navigator is set on the holder.
 */
package name.lifelines.app.di

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NavigationModule {
    /**
     * Created once when the object initialises; both providers read this same instance, which
     * keeps the pair linked.
     */
    private val cicerone: Cicerone<Router> = Cicerone.create()

    @Provides
    @Singleton
    fun provideRouter(): Router = cicerone.router

    @Provides
    @Singleton
    fun provideNavigatorHolder(): NavigatorHolder = cicerone.getNavigatorHolder()
}
