/* Stand-in for Realm (io.realm), whose native core can't run here: live query results over the in-memory store. */
package io.realm;

import java.util.AbstractList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list that re-runs its query whenever a write transaction has ended since the last read.
 * Change listeners run on the main thread after a write changes which objects match, or writes
 * one of them.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private List<E> rows;
    private long version = -1;
    private List<E> notified;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public E last() {
        final List<E> current = rows();
        return current.get(current.size() - 1);
    }

    /** Removes the matching objects from the store; true when there were any. */
    public boolean deleteAllFromRealm() {
        final List<E> current = rows();
        RealmStore.INSTANCE.remove(current);
        return !current.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listeners.isEmpty()) {
            notified = rows();
            RealmStore.INSTANCE.watch(this);
        }
        listeners.add(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        RealmStore.INSTANCE.unwatch(this);
    }

    /** Called on the main thread after a write transaction, with the stored objects it wrote. */
    void onCommit(Set<RealmModel> written) {
        if (listeners.isEmpty()) {
            return;
        }
        final List<E> current = rows();
        boolean changed = current.size() != notified.size();
        for (int i = 0; i < current.size() && !changed; i++) {
            changed = current.get(i) != notified.get(i) || written.contains(current.get(i));
        }
        notified = current;
        if (changed) {
            for (RealmChangeListener<RealmResults<E>> listener : listeners) {
                listener.onChange(this);
            }
        }
    }

    private synchronized List<E> rows() {
        final long storeVersion = RealmStore.INSTANCE.version();
        if (rows == null || version != storeVersion) {
            rows = RealmStore.INSTANCE.find(query);
            version = storeVersion;
        }
        return rows;
    }
}
