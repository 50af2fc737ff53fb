// Replacement for the Realm object store: rows are copies of the stored objects, kept in memory for
// the life of the process, per (files dir of the Realm.init context, realm name), in insertion order.
package io.realm;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps rows only in process memory, shared by every instance opened on the same files dir and
 * name, and lets any thread use an instance, unlike Realm, which stores to disk and throws when an
 * instance is used on a thread other than the one that opened it. copyToRealm returns a plain
 * copy, not a managed object, so setting its fields later changes the stored row without a
 * transaction.
 */
public class Realm {

    /** Store key (files dir + "/" + realm name) to class to rows. */
    private static final Map<String, Map<Class<?>, List<Object>>> STORES = new HashMap<>();
    private static String filesDir;

    private final Map<Class<?>, List<Object>> store;
    private boolean inTransaction;
    private boolean closed;

    private Realm(Map<Class<?>, List<Object>> store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        filesDir = context.getFilesDir().getAbsolutePath();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (Realm.class) {
            if (filesDir == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            String key = filesDir + "/" + configuration.getRealmFileName();
            Map<Class<?>, List<Object>> store = STORES.get(key);
            if (store == null) {
                store = new HashMap<>();
                STORES.put(key, store);
            }
            return new Realm(store);
        }
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction.");
        inTransaction = true;
    }

    public void commitTransaction() {
        checkOpen();
        if (!inTransaction) throw new IllegalStateException("Not in a write transaction.");
        inTransaction = false;
    }

    /** Stores a copy of the object and returns that copy. */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkOpen();
        if (!inTransaction) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        E copy = copyOf(object);
        synchronized (Realm.class) {
            List<Object> rows = store.get(object.getClass());
            if (rows == null) {
                rows = new ArrayList<>();
                store.put(object.getClass(), rows);
            }
            rows.add(copy);
        }
        return copy;
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyToRealm(object));
        }
        return copies;
    }

    /** Removes every stored row of the class. */
    public void delete(Class<? extends RealmObject> clazz) {
        checkOpen();
        if (!inTransaction) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        synchronized (Realm.class) {
            store.remove(clazz);
        }
    }

    /**
     * Rows are read once here, so unlike Realm's live results, a query or its results never show
     * rows written or deleted after where() was called.
     */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(clazz, rowsOf(clazz));
    }

    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed.");
    }

    private <E> List<E> rowsOf(Class<E> clazz) {
        List<E> result = new ArrayList<>();
        synchronized (Realm.class) {
            List<Object> rows = store.get(clazz);
            if (rows != null) {
                for (Object row : rows) {
                    result.add(clazz.cast(row));
                }
            }
        }
        return result;
    }

    /** A new instance of the same class with each declared non-static field copied. */
    @SuppressWarnings("unchecked")
    private static <E> E copyOf(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            // Field values are copied by reference, so a stored row shares any list or linked
            // object with the original, unlike Realm, which copies linked objects too.
            for (Class<?> c = object.getClass(); c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) continue;
                    field.setAccessible(true);
                    field.set(copy, field.get(object));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName(), e);
        }
    }
}
