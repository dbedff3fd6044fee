/*
 * Stored event record. EventHelper reads referUrl for the current event and falls back to an empty
 * string when it is null, and the location comes from a linked EventLocation.
 */
package com.zalviren.carbon.model.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Event extends RealmObject {

    @PrimaryKey
    private long id;
    private String name;
    private EventLocation eventLocation;
    private boolean referEnabled;
    private String referUrl;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public EventLocation getEventLocation() {
        return eventLocation;
    }

    public boolean isReferEnabled() {
        return referEnabled;
    }

    public String getReferUrl() {
        return referUrl;
    }
}
