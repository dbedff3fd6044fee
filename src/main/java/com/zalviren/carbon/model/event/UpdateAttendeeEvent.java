/*
 * Event payload carrying a changed attendee and a removed flag; the one-argument constructor sets
 * removed to false, so plain updates don't need to pass it.
 */
package com.zalviren.carbon.model.event;

import com.zalviren.carbon.model.entity.Attendee;

public class UpdateAttendeeEvent {

    private final Attendee object;
    private final boolean removed;

    public UpdateAttendeeEvent(Attendee object) {
        this(object, false);
    }

    public UpdateAttendeeEvent(Attendee object, boolean removed) {
        this.object = object;
        this.removed = removed;
    }

    public Attendee getObject() {
        return object;
    }

    public boolean isRemoved() {
        return removed;
    }
}
