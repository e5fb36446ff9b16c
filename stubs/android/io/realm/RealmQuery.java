// Stands in for io.realm.RealmQuery (Realm Java), part of an in-memory replacement: Realm's library
// cannot run on a JVM. Conditions and order are kept and applied, by field name, each time the
// results are read.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    final Realm realm;
    final Class<E> clazz;
    private final List<Field> equalFields = new ArrayList<>();
    private final List<Object> equalValues = new ArrayList<>();
    private Field sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        equalFields.add(Realm.field(clazz, fieldName));
        equalValues.add(value);
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortField = Realm.field(clazz, fieldName);
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, true);
    }

    /** Loaded on the looper of the calling thread; its change listeners are called once then. */
    public RealmResults<E> findAllAsync() {
        // Realm throws IllegalStateException here on a thread without a looper; this stub then
        // loads the results at once and calls no listener.
        return new RealmResults<>(this, false);
    }

    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    /** The matching objects the Realm holds now, in insertion order unless sorted. */
    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<E> found = new ArrayList<>();
        try {
            synchronized (realm.store) {
                for (RealmObject object : realm.store.table(clazz)) {
                    boolean matches = true;
                    for (int i = 0; i < equalFields.size() && matches; i++) {
                        matches = Objects.equals(equalFields.get(i).get(object), equalValues.get(i));
                    }
                    if (matches) {
                        found.add((E) object);
                    }
                }
            }
            if (sortField != null) {
                Comparator<E> comparator = Comparator.comparing(object -> {
                    try {
                        return (Comparable<Object>) sortField.get(object);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }, Comparator.nullsFirst(Comparator.naturalOrder()));
                Collections.sort(found, sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }
}
