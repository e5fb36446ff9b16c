/*
 * Opens the app's single local Realm database, named lifelines, once per process and shares it
 * with every consumer that injects Realm.
 */
package name.lifelines.app.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import io.realm.Realm
import io.realm.RealmConfiguration

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RealmModule {

    @Singleton
    @Provides
    fun provideRealm(): Realm {
        // With deleteRealmIfMigrationNeeded, a model change or schemaVersion bump wipes the stored
        // data instead of migrating it.
        val config = RealmConfiguration.Builder()
            .name("lifelines")
            .schemaVersion(1)
            .deleteRealmIfMigrationNeeded()
            .build()

        // Realm instances are confined to the thread that opens them, here whichever thread first
        // resolves this binding.
        return Realm.getInstance(config)
    }
}
