/*
 * Sends a contact message through the backend as the single-entry body {"message": message}. The
 * request runs on the io scheduler and completion or error arrives on the Android main thread;
 * nothing is written to the local store.
 */
package com.zalviren.carbon.provider.network.interactor.attendee;

import com.zalviren.carbon.provider.network.CarbonNetworkManager;

import java.util.Collections;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AttendeeInteractorImpl implements AttendeeInteractor {
    private final Single<CarbonNetworkManager> networkManager;

    public AttendeeInteractorImpl(Single<CarbonNetworkManager> networkManager) {
        this.networkManager = networkManager;
    }

    @Override
    public Completable contact(long eventId, long userId, String message) {
        return networkManager.flatMapCompletable(network -> network.contact(eventId, userId,
                Collections.<String, Object>singletonMap("message", message)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
