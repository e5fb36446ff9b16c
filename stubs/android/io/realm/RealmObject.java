// Stands in for io.realm.RealmObject (Realm Java), part of an in-memory replacement: Realm's
// library cannot run on a JVM. An object is held by a Realm from createObject/insertOrUpdate until
// it is deleted; copies from copyFromRealm are held by none.
package io.realm;

public abstract class RealmObject {

    transient Realm realm;

    public void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("This object is not held by a Realm.");
        }
        realm.checkInTransaction();
        synchronized (realm.store) {
            realm.store.remove(this);
        }
    }
}
