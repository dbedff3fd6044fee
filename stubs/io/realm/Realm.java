/* Stand-in for Realm (io.realm), whose native core can't run here: a handle on the one shared in-memory store. */
package io.realm;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Every instance reads and writes the same thread-safe store. Objects read through queries are the
 * stored instances; copyFromRealm gives deep copies that later writes don't change.
 */
public class Realm implements Closeable {

    private volatile boolean closed;

    private Realm() {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    @Override
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> modelClass) {
        return new RealmQuery<>(modelClass);
    }

    /** Runs the transaction's writes as one; listeners hear of them once it ends. */
    public void executeTransaction(Transaction transaction) {
        RealmStore.INSTANCE.write(() -> transaction.execute(this));
    }

    /** Stores a deep copy, replacing the stored object with the same primary key; returns the stored object. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return RealmStore.INSTANCE.upsert(object);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        final List<E> stored = new ArrayList<>();
        RealmStore.INSTANCE.write(() -> {
            for (E object : objects) {
                stored.add(copyToRealmOrUpdate(object));
            }
        });
        return stored;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        return (E) RealmStore.copy(object, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        final IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        final List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add((E) RealmStore.copy(object, done));
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> modelClass) {
        RealmStore.INSTANCE.delete(modelClass);
    }

    public void deleteAll() {
        RealmStore.INSTANCE.deleteAll();
    }

    public interface Transaction {

        void execute(Realm realm);
    }
}
