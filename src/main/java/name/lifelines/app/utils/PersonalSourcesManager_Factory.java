/*
 * Creates PersonalSourcesManager objects around a Realm handle taken from a Provider at the moment
 * get is called, not when the factory is built.
 */
package name.lifelines.app.utils;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class PersonalSourcesManager_Factory implements Factory<PersonalSourcesManager> {
  private final Provider<Realm> realmProvider;

  public PersonalSourcesManager_Factory(Provider<Realm> realmProvider) {
    this.realmProvider = realmProvider;
  }

  @Override
  public PersonalSourcesManager get() {
    // Whether every manager shares one Realm or gets its own depends on the Provider passed in,
    // not on this factory.
    return newInstance(realmProvider.get());
  }

  public static PersonalSourcesManager_Factory create(Provider<Realm> realmProvider) {
    return new PersonalSourcesManager_Factory(realmProvider);
  }

  public static PersonalSourcesManager newInstance(Realm realm) {
    return new PersonalSourcesManager(realm);
  }
}
