/* Stand-in for Realm (io.realm), whose native core can't run here: callback for live results. */
package io.realm;

public interface RealmChangeListener<T> {

    void onChange(T t);
}
