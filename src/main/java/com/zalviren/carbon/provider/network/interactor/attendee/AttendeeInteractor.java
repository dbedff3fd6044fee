package com.zalviren.carbon.provider.network.interactor.attendee;

import io.reactivex.Completable;

public interface AttendeeInteractor {

    /** Sends a message to a user of the event. */
    Completable contact(long eventId, long userId, String message);
}
