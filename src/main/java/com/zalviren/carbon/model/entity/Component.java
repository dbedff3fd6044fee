package com.zalviren.carbon.model.entity;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** One part of an event (attendees, wall, announcements...), named by its type. */
public class Component extends RealmObject {

    @PrimaryKey
    private long id;
    private long eventId;
    private String type;
    private String name;

    public long getId() {
        return id;
    }

    public long getEventId() {
        return eventId;
    }

    public Event getEvent(Realm realm) {
        return realm.where(Event.class).equalTo("id", eventId).findFirst();
    }
}
