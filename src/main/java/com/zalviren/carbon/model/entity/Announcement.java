/*
 * Stored announcement shown as a What's Up card; it refers to its component by a raw id rather
 * than a link, so the component is looked up when needed.
 */
package com.zalviren.carbon.model.entity;

import com.zalviren.carbon.model.base.WhatsUpItem;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Announcement extends RealmObject implements WhatsUpItem {

    @PrimaryKey
    private long id;
    private long componentId;
    private String title;
    private String text;
    private long createdAt;
    private boolean watched;

    /**
     * Queries the given open Realm by componentId and returns null when no such component is
     * stored; a found result is a managed object tied to that Realm.
     */
    public Component getComponent(Realm realm) {
        return realm.where(Component.class).equalTo("id", componentId).findFirst();
    }

    public String getText() {
        return text;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
