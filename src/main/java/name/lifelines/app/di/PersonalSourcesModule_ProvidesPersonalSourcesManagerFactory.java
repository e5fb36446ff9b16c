/*
 * Supplies a PersonalSourcesManager built around a Realm. get() takes a Realm from the injected
 * provider and hands it to PersonalSourcesModule.INSTANCE. Which Realm instance is passed, and on
 * what thread, is up to that provider, since this class stores only the provider.
 */
package name.lifelines.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import name.lifelines.app.utils.PersonalSourcesManager;

public final class PersonalSourcesModule_ProvidesPersonalSourcesManagerFactory implements Factory<PersonalSourcesManager> {
  private final Provider<Realm> realmProvider;

  public PersonalSourcesModule_ProvidesPersonalSourcesManagerFactory(Provider<Realm> realmProvider) {
    this.realmProvider = realmProvider;
  }

  @Override
  public PersonalSourcesManager get() {
    return providesPersonalSourcesManager(realmProvider.get());
  }

  public static PersonalSourcesModule_ProvidesPersonalSourcesManagerFactory create(
      Provider<Realm> realmProvider) {
    return new PersonalSourcesModule_ProvidesPersonalSourcesManagerFactory(realmProvider);
  }

  /**
   * Called by get() and usable directly with an existing Realm. If the module returns null,
   * checkNotNullFromProvides throws rather than returning it.
   */
  public static PersonalSourcesManager providesPersonalSourcesManager(Realm realm) {
    return Preconditions.checkNotNullFromProvides(PersonalSourcesModule.INSTANCE.providesPersonalSourcesManager(realm));
  }
}
