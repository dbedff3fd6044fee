package com.zalviren.carbon.model.entity;

import com.zalviren.carbon.model.base.WhatsUpItem;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A marketplace item of the event (sponsors are type 8). */
public class Item extends RealmObject implements WhatsUpItem {

    @PrimaryKey
    private long id;
    private long eventId;
    private int type;
    private String name;
    private boolean watched;

    public String getName() {
        return name;
    }
}
