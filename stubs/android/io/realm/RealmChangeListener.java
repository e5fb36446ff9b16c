// Stands in for io.realm.RealmChangeListener (Realm Java), part of an in-memory replacement:
// Realm's library cannot run on a JVM.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
