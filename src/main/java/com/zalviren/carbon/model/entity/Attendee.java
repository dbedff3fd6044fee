/*
 * Stored attendee record that serves both as an attendee list entry and as a What's Up card. It
 * keeps its component twice, as a link and as a raw componentId. Setters let callers change the
 * id, the user, the row type and the friend and pending flags.
 */
package com.zalviren.carbon.model.entity;

import com.zalviren.carbon.model.base.WhatsUpItem;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** An attendee of an event's attendee component. listItemType marks list rows: 1 header, 2 row. */
public class Attendee extends RealmObject implements AttendeeItem, WhatsUpItem {

    @PrimaryKey
    private long id;
    /**
     * User.realmAttendeeList is a backlink declared on this field's name, so every attendee linked
     * to a user here shows up in that user's list.
     */
    private User user;
    private Component component;
    private long componentId;
    private int listItemType;
    private boolean isFriend;
    private boolean isPending;
    private boolean watched;

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Component getComponent() {
        return component;
    }

    public int getListItemType() {
        return listItemType;
    }

    public void setListItemType(int listItemType) {
        this.listItemType = listItemType;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public boolean isPending() {
        return isPending;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public void setPending(boolean pending) {
        isPending = pending;
    }
}
