// Stands in for io.realm.RealmResults (Realm Java), part of an in-memory replacement: Realm's
// library cannot run on a JVM. The results are live: each read runs the query again, so they show
// what the Realm holds now; iterating goes over a snapshot.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    final RealmQuery<E> query;
    private volatile boolean loaded;

    RealmResults(RealmQuery<E> query, boolean loaded) {
        this.query = query;
        this.loaded = loaded;
        Looper looper = Looper.myLooper();
        if (!loaded && looper != null) {
            new Handler(looper).post(this::load);
        } else {
            this.loaded = true;
        }
    }

    private void load() {
        loaded = true;
        List<Realm.Store.Listener> listeners = new ArrayList<>();
        synchronized (query.realm.store) {
            for (Realm.Store.Listener listener : query.realm.store.listeners) {
                if (listener.results == this) {
                    listeners.add(listener);
                }
            }
        }
        for (Realm.Store.Listener listener : listeners) {
            listener.listener.onChange(this);
        }
    }

    private List<E> snapshot() {
        return loaded ? query.evaluate() : new ArrayList<>();
    }

    @Override
    public E get(int index) {
        return snapshot().get(index);
    }

    @Override
    public int size() {
        return snapshot().size();
    }

    @Override
    public Iterator<E> iterator() {
        return java.util.Collections.unmodifiableList(snapshot()).iterator();
    }

    public boolean deleteAllFromRealm() {
        query.realm.checkInTransaction();
        List<E> objects = snapshot();
        synchronized (query.realm.store) {
            for (E object : objects) {
                query.realm.store.remove(object);
            }
        }
        return !objects.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        synchronized (query.realm.store) {
            // Realm throws IllegalStateException on a thread without a looper; this stub accepts
            // the listener and calls it on the committing thread.
            query.realm.store.listeners.add(new Realm.Store.Listener(this, listener));
        }
    }
}
