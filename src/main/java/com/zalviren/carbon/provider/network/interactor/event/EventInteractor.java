package com.zalviren.carbon.provider.network.interactor.event;

import com.zalviren.carbon.model.entity.Attendee;

import io.reactivex.Single;

public interface EventInteractor {

    Single<Attendee> getAttendee(long eventId, long attendeeId);
}
