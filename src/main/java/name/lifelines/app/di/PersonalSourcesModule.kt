/*
 * Supplies one PersonalSourcesManager built on the shared singleton Realm from RealmModule, the
 * same Realm instance UserRepositoryImpl receives.
 */
package name.lifelines.app.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import io.realm.Realm

import javax.inject.Singleton

import name.lifelines.app.utils.PersonalSourcesManager

@Module
@InstallIn(SingletonComponent::class)
object PersonalSourcesModule {

    @Singleton
    @Provides
    fun providesPersonalSourcesManager(realm: Realm): PersonalSourcesManager {
        return PersonalSourcesManager(realm)
    }
}
