// Stands in for io.realm.Sort (Realm Java), part of an in-memory replacement: Realm's library
// cannot run on a JVM.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
