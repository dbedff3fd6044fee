/*
 * Stored wall post; its author and component are kept as raw ids, while the likers are linked
 * Attendee objects.
 */
package com.zalviren.carbon.model.entity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A wall post of a component, written by the attendee attendeeId. */
public class Post extends RealmObject {

    @PrimaryKey
    private long id;
    private long componentId;
    private long attendeeId;
    private String text;
    /**
     * This is a RealmList, so on a managed post any change to the likers must happen inside a
     * write transaction.
     */
    private RealmList<Attendee> likers;
    private boolean isReporting;

    public long getId() {
        return id;
    }

    public long getComponentId() {
        return componentId;
    }

    public RealmList<Attendee> getLikers() {
        return likers;
    }

    public boolean isReporting() {
        return isReporting;
    }

    public long getAttendeeId() {
        return attendeeId;
    }

    public String getText() {
        return text;
    }
}
