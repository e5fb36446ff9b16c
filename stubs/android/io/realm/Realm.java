// Stands in for io.realm.Realm (Realm Java), an in-memory replacement: Realm's library cannot run
// on a JVM. Objects are kept per configuration name for the life of the process.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Realm {

    private static final Map<String, Store> STORES = new LinkedHashMap<>();

    final Store store;
    private boolean inTransaction;

    private Realm(Store store) {
        this.store = store;
    }

    /** Nothing to set up: the objects live in memory, not in files under the app's directory. */
    public static void init(Context context) {
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (STORES) {
            Store store = STORES.get(configuration.name);
            if (store == null) {
                store = new Store();
                STORES.put(configuration.name, store);
            }
            // Realm hands a thread the same cached instance until it is closed; here every call
            // makes a new Realm over the shared store, so each has its own transaction flag.
            return new Realm(store);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        // Realm blocks here while another instance holds a write transaction; nothing is locked
        // here, so two instances can write at once.
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
        List<Store.Listener> toNotify = new ArrayList<>();
        synchronized (store) {
            for (Store.Listener listener : store.listeners) {
                if (store.changedClasses.contains(listener.results.query.clazz)) {
                    toNotify.add(listener);
                }
            }
            store.changedClasses.clear();
        }
        for (Store.Listener listener : toNotify) {
            listener.deliver();
        }
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkInTransaction();
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E object = constructor.newInstance();
            synchronized (store) {
                // The object joins the shared store at once, so other Realms on this configuration
                // see it before the commit, whereas Realm shows them a write only once it is
                // committed.
                store.add(object, this);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an object of " + clazz.getName(), e);
        }
    }

    /**
     * A detached object is copied in with every object it refers to; an object this Realm already
     * holds stays as it is.
     */
    public void insertOrUpdate(RealmObject object) {
        checkInTransaction();
        synchronized (store) {
            // Realm updates a held object with the same primary key; here keys are not compared,
            // so a detached object is always added as a new copy.
            copy(object, this, new IdentityHashMap<>());
        }
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        checkInTransaction();
        synchronized (store) {
            Map<Object, Object> copies = new IdentityHashMap<>();
            for (RealmObject object : objects) {
                copy(object, this, copies);
            }
        }
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        Map<Object, Object> copied = new IdentityHashMap<>();
        synchronized (store) {
            for (E object : objects) {
                // Realm throws IllegalArgumentException for an object it does not hold; here a
                // detached object is copied like a held one.
                copies.add(copy(object, null, copied));
            }
        }
        return copies;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        synchronized (store) {
            for (RealmObject object : new ArrayList<>(store.table(clazz))) {
                store.remove(object);
            }
        }
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * Deep copy of a model object. With a target Realm the copies (and the objects they refer to)
     * are added to it, objects it already holds are kept; without one the copies are detached.
     */
    @SuppressWarnings("unchecked")
    private <E> E copy(E object, Realm target, Map<Object, Object> copied) {
        if (object == null) {
            return null;
        }
        if (object instanceof RealmObject) {
            RealmObject model = (RealmObject) object;
            if (target != null && model.realm != null && model.realm.store == target.store) {
                return object;
            }
            Object done = copied.get(object);
            if (done != null) {
                return (E) done;
            }
            try {
                java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
                constructor.setAccessible(true);
                RealmObject copy = (RealmObject) constructor.newInstance();
                copied.put(object, copy);
                for (Field field : fields(object.getClass())) {
                    field.set(copy, copy(field.get(object), target, copied));
                }
                if (target != null) {
                    target.store.add(copy, target);
                }
                return (E) copy;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not copy an object of " + object.getClass().getName(), e);
            }
        }
        if (object instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<Object>) object) {
                list.add(copy(element, target, copied));
            }
            return (E) list;
        }
        if (object instanceof byte[]) {
            return (E) ((byte[]) object).clone();
        }
        return object;
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    /** The objects of one configuration, by class in insertion order. */
    static final class Store {
        final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
        final Set<Class<?>> changedClasses = new HashSet<>();
        final List<Listener> listeners = new ArrayList<>();

        List<RealmObject> table(Class<?> clazz) {
            List<RealmObject> table = tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(clazz, table);
            }
            return table;
        }

        void add(RealmObject object, Realm realm) {
            object.realm = realm;
            table(object.getClass()).add(object);
            changedClasses.add(object.getClass());
        }

        void remove(RealmObject object) {
            List<RealmObject> table = table(object.getClass());
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    break;
                }
            }
            object.realm = null;
            changedClasses.add(object.getClass());
        }

        /** A change listener, called on the looper of the thread that added it. */
        static final class Listener {
            final RealmResults<?> results;
            final RealmChangeListener<RealmResults<?>> listener;
            final Handler handler;

            @SuppressWarnings("unchecked")
            Listener(RealmResults<?> results, RealmChangeListener<?> listener) {
                this.results = results;
                this.listener = (RealmChangeListener<RealmResults<?>>) listener;
                Looper looper = Looper.myLooper();
                this.handler = looper != null ? new Handler(looper) : null;
            }

            void deliver() {
                if (handler != null) {
                    handler.post(() -> listener.onChange(results));
                } else {
                    listener.onChange(results);
                }
            }
        }
    }
}
