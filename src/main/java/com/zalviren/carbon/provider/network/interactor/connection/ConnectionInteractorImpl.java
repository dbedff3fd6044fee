/*
 * Wraps the connect and disconnect calls so that the local Realm store and an event-bus
 * notification follow a backend success. The request and the store work run on the io scheduler
 * and the outcome arrives on the main thread. A failed request leaves the store and the bus
 * untouched.
 */
package com.zalviren.carbon.provider.network.interactor.connection;

import com.zalviren.carbon.model.entity.Attendee;
import com.zalviren.carbon.model.entity.Connection;
import com.zalviren.carbon.model.event.UpdateConnectionEvent;
import com.zalviren.carbon.provider.manager.realtimedatabase.RealTimeManager;
import com.zalviren.carbon.provider.network.CarbonNetworkManager;
import com.socio.frame.view.base.BasePresenterImpl;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

/**
 * Keeps the stored Connection rows and the attendees' friend and pending flags in step with the
 * backend, then posts an UpdateConnectionEvent.
 */
public class ConnectionInteractorImpl implements ConnectionInteractor {
    private final Single<CarbonNetworkManager> networkManager;
    private final RealTimeManager realTimeManager;

    public ConnectionInteractorImpl(Single<CarbonNetworkManager> networkManager, RealTimeManager realTimeManager) {
        this.networkManager = networkManager;
        this.realTimeManager = realTimeManager;
    }

    @Override
    public Single<Connection> addConnection(long userId) {
        return networkManager.flatMap(network -> network.addConnection(userId))
                .subscribeOn(Schedulers.io())
                .doOnSuccess(connection -> {
                    // Opened here on the io thread and closed by try-with-resources, since Realm
                    // instances cannot be shared across threads.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(r -> {
                            r.copyToRealmOrUpdate(connection);
                            // A friend connection sets friend true and pending false; otherwise
                            // the request is still waiting, which gives friend false and pending
                            // true.
                            updateAttendees(r, userId, connection.isFriend(), !connection.isFriend());
                        });
                    }
                    // Posted after the transaction has committed and the Realm has closed, so
                    // listeners that read the store see the new rows.
                    BasePresenterImpl.getEventBusManager().post(new UpdateConnectionEvent(connection));
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable removeConnection(long userId) {
        return networkManager.flatMapCompletable(network -> network.removeConnection(userId))
                .subscribeOn(Schedulers.io())
                .doOnComplete(() -> {
                    Connection removed;
                    try (Realm realm = Realm.getDefaultInstance()) {
                        // An unmanaged copy is taken before the delete, because the managed object
                        // becomes invalid once deleted and the copy is what the event carries.
                        removed = realm.copyFromRealm(realm.where(Connection.class).equalTo("user.id", userId).findFirst());
                        realm.executeTransaction(r -> {
                            r.where(Connection.class).equalTo("user.id", userId).findAll().deleteAllFromRealm();
                            updateAttendees(r, userId, false, false);
                        });
                    }
                    BasePresenterImpl.getEventBusManager().post(new UpdateConnectionEvent(removed));
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Must run inside a write transaction, as copyToRealmOrUpdate requires; both callers pass the
     * Realm of an executeTransaction block.
     */
    private void updateAttendees(Realm realm, long userId, boolean friend, boolean pending) {
        // Each attendee of that user is copied out, edited and written back by primary key, so
        // every matching row gets the same flags.
        for (Attendee attendee : realm.copyFromRealm(realm.where(Attendee.class).equalTo("user.id", userId).findAll())) {
            attendee.setFriend(friend);
            attendee.setPending(pending);
            realm.copyToRealmOrUpdate(attendee);
        }
    }
}
