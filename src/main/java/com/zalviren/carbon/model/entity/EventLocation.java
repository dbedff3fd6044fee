package com.zalviren.carbon.model.entity;

import io.realm.RealmObject;

/** Where an event takes place; times of the event are read in its timezone. */
public class EventLocation extends RealmObject {

    private String timezone;

    public String getTimezone() {
        return timezone;
    }
}
