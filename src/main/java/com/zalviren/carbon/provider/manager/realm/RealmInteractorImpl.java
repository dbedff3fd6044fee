package com.zalviren.carbon.provider.manager.realm;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads from the store return copies, which stay valid after the Realm is closed and don't change
 * with later writes.
 */
public class RealmInteractorImpl implements RealmInteractor {

    public RealmInteractorImpl() {
    }

    /** A copy of the stored object with this id, or null. */
    public static <E extends RealmModel> E getAndCopyFromRealmById(Realm realm, Class<E> modelClass, long id) {
        final E object = realm.where(modelClass).equalTo("id", id).findFirst();
        return object != null ? realm.copyFromRealm(object) : null;
    }

    /** Copies of the stored objects with these ids, in store order; ids with none are skipped. */
    public static <E extends RealmModel> List<E> getAndCopyListFromRealmByIds(Realm realm, Class<E> modelClass, List<Long> ids) {
        return realm.copyFromRealm(realm.where(modelClass).in("id", ids.toArray(new Long[0])).findAll());
    }

    /** Stores the object (insert, or replace by primary key) in its own transaction. */
    public static <E extends RealmModel> void copyToRealmOrUpdateSync(E object) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transaction -> transaction.copyToRealmOrUpdate(object));
        }
    }

    public static <E extends RealmModel> E copyObjectProperties(Realm realm, E object) {
        return object != null ? realm.copyFromRealm(object) : null;
    }

    public static <E extends RealmModel> ArrayList<E> copyArrayListProperties(Realm realm, List<E> objects) {
        return new ArrayList<>(realm.copyFromRealm(objects));
    }

    public static void closeRealmInstance(Realm realm) {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /** Accepts null: a presenter may detach before its first load. */
    public static <E> void removeAllChangeListeners(RealmResults<E> results) {
        if (results != null) {
            results.removeAllChangeListeners();
        }
    }
}
