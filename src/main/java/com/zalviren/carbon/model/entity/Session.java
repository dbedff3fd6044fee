package com.zalviren.carbon.model.entity;

import com.zalviren.carbon.model.base.WhatsUpItem;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A session of the event's agenda; startTime is in epoch milliseconds. */
public class Session extends RealmObject implements WhatsUpItem {

    @PrimaryKey
    private long id;
    private long eventId;
    private String name;
    private long startTime;
    private boolean watched;

    public long getStartTime() {
        return startTime;
    }

    public String getName() {
        return name;
    }
}
