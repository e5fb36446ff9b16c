/*
 * Supplies one app-wide event bus, a CustomBus exposed as Otto's Bus and built with Otto's
 * main-thread enforcer.
 */
package name.lifelines.app.di

import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import javax.inject.Singleton

import name.lifelines.app.utils.CustomBus

@Module
@InstallIn(SingletonComponent::class)
object BusModule {

    @Provides
    @Singleton
    fun provideBus(): Bus =
        CustomBus(ThreadEnforcer.MAIN)
}
