// Stands in for io.realm.RealmList (Realm Java), part of an in-memory replacement: Realm's library
// cannot run on a JVM. A plain list of the model objects or values a model holds.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }
}
