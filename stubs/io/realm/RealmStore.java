/* Stand-in for Realm's native storage core, which can't load on the JVM: one shared in-memory store, a table per model class keyed by primary key. */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A write replaces the fields of the stored instance with the same primary key (or adds one), so
 * links stay shared like Realm rows; a linked model without a key is kept as an embedded copy.
 * Writes are serialized by one lock; when the outermost ends, listeners are checked on main.
 */
final class RealmStore {

    static final RealmStore INSTANCE = new RealmStore();

    private static final Map<Class<?>, Map<String, Field>> FIELDS = new HashMap<>();

    private final ReentrantLock lock = new ReentrantLock();
    private final Map<Class<?>, LinkedHashMap<Object, RealmModel>> tables = new HashMap<>();
    private final Set<RealmModel> written = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<RealmResults<?>> watched = Collections.newSetFromMap(new IdentityHashMap<>());
    private boolean dirty;
    private long nextRowKey;
    private volatile long version;

    private RealmStore() {
    }

    long version() {
        return version;
    }

    /** Runs the writes as one transaction; nested calls join the outer one. */
    void write(Runnable writes) {
        // Every upsert, delete and remove takes its own transaction here, so none of them needs
        // executeTransaction around it; Realm throws IllegalStateException for such writes outside
        // a write transaction.
        lock.lock();
        try {
            writes.run();
        } finally {
            // A write begun while another is open joins it, and only the outermost one commits;
            // Realm throws IllegalStateException when a transaction begins inside another.
            if (lock.getHoldCount() == 1 && dirty) {
                commit();
            }
            lock.unlock();
        }
    }

    private void commit() {
        version++;
        dirty = false;
        final Set<RealmModel> changed = Collections.newSetFromMap(new IdentityHashMap<>());
        changed.addAll(written);
        written.clear();
        final List<RealmResults<?>> toCheck;
        synchronized (watched) {
            toCheck = new ArrayList<>(watched);
        }
        if (!toCheck.isEmpty()) {
            // Listeners run on the main thread whatever thread added them; Realm calls each
            // listener on the thread that added it, which must have a Looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                for (RealmResults<?> results : toCheck) {
                    results.onCommit(changed);
                }
            });
        }
    }

    void watch(RealmResults<?> results) {
        synchronized (watched) {
            watched.add(results);
        }
    }

    void unwatch(RealmResults<?> results) {
        synchronized (watched) {
            watched.remove(results);
        }
    }

    /** The stored objects of the class that pass the query, in insertion order unless sorted. */
    <E> List<E> find(RealmQuery<E> query) {
        lock.lock();
        try {
            final LinkedHashMap<Object, RealmModel> table = tables.get(query.getModelClass());
            final List<E> rows = new ArrayList<>();
            if (table != null) {
                for (RealmModel row : table.values()) {
                    final E e = query.getModelClass().cast(row);
                    if (query.matches(e)) {
                        rows.add(e);
                    }
                }
            }
            query.sortRows(rows);
            return rows;
        } finally {
            lock.unlock();
        }
    }

    @SuppressWarnings("unchecked")
    <E> E upsert(E object) {
        final Object[] result = new Object[1];
        write(() -> result[0] = store(object, new IdentityHashMap<>()));
        return (E) result[0];
    }

    void delete(Class<?> modelClass) {
        write(() -> {
            tables.remove(modelClass);
            dirty = true;
        });
    }

    /** Removes these stored objects from their tables. */
    void remove(List<?> rows) {
        write(() -> {
            for (Object row : rows) {
                final LinkedHashMap<Object, RealmModel> table = tables.get(row.getClass());
                if (table != null) {
                    table.values().removeIf(stored -> stored == row);
                }
            }
            dirty = true;
        });
    }

    void deleteAll() {
        write(() -> {
            tables.clear();
            dirty = true;
        });
    }

    private Object store(Object object, IdentityHashMap<Object, Object> done) {
        final Object known = done.get(object);
        if (known != null) {
            return known;
        }
        final Class<?> modelClass = object.getClass();
        final LinkedHashMap<Object, RealmModel> table = tables.computeIfAbsent(modelClass, c -> new LinkedHashMap<>());
        final Field primaryKey = primaryKeyField(modelClass);
        // A class without @PrimaryKey gets a fresh key on every write, so each upsert of it adds a
        // new row; Realm's copyToRealmOrUpdate throws IllegalArgumentException for such a class.
        final Object key = primaryKey != null ? get(primaryKey, object) : "row" + (nextRowKey++);
        RealmModel target = table.get(key);
        if (target == null) {
            target = (RealmModel) newInstance(modelClass);
            fillBacklinks(target);
            table.put(key, target);
        }
        done.put(object, target);
        for (Field field : fields(modelClass).values()) {
            if (field.isAnnotationPresent(LinkingObjects.class)) {
                continue;
            }
            set(field, target, storedValue(get(field, object), done));
        }
        written.add(target);
        dirty = true;
        return target;
    }

    private Object storedValue(Object value, IdentityHashMap<Object, Object> done) {
        if (value instanceof RealmModel) {
            return primaryKeyField(value.getClass()) != null ? store(value, done) : copy(value, new IdentityHashMap<>());
        }
        if (value instanceof RealmList) {
            final RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) {
                list.add(storedValue(item, done));
            }
            return list;
        }
        return value;
    }

    /** A backlink of a stored object is a live query for the objects whose field holds that object. */
    private void fillBacklinks(RealmModel target) {
        for (Field field : fields(target.getClass()).values()) {
            final LinkingObjects link = field.getAnnotation(LinkingObjects.class);
            if (link != null) {
                final Class<?> source = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                set(field, target, new RealmQuery<>(source).linkingTo(link.value(), target).findAll());
            }
        }
    }

    /** Deep copy of a model graph: links and lists are copied too, backlinks are left null. */
    static Object copy(Object value, IdentityHashMap<Object, Object> done) {
        if (value instanceof RealmModel) {
            final Object known = done.get(value);
            if (known != null) {
                return known;
            }
            final Object target = newInstance(value.getClass());
            done.put(value, target);
            for (Field field : fields(value.getClass()).values()) {
                if (!field.isAnnotationPresent(LinkingObjects.class)) {
                    set(field, target, copy(get(field, value), done));
                }
            }
            return target;
        }
        if (value instanceof RealmList) {
            final RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) {
                list.add(copy(item, done));
            }
            return list;
        }
        return value;
    }

    /** The value at a field name of a stored object. */
    static Object fieldValue(Object object, String name) {
        final Field field = fields(object.getClass()).get(name);
        if (field == null) {
            throw new IllegalArgumentException("No field '" + name + "' in " + object.getClass().getName());
        }
        return get(field, object);
    }

    private static Field primaryKeyField(Class<?> modelClass) {
        for (Field field : fields(modelClass).values()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static synchronized Map<String, Field> fields(Class<?> modelClass) {
        Map<String, Field> map = FIELDS.get(modelClass);
        if (map == null) {
            map = new LinkedHashMap<>();
            for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        map.putIfAbsent(field.getName(), field);
                    }
                }
            }
            FIELDS.put(modelClass, map);
        }
        return map;
    }

    private static Object newInstance(Class<?> modelClass) {
        try {
            return modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Model without a no-arg constructor: " + modelClass.getName(), e);
        }
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
