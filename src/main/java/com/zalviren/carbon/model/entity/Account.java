package com.zalviren.carbon.model.entity;

import io.realm.RealmObject;

/** One social or contact handle of a user: the type id that AccountHelper maps, and the detail. */
public class Account extends RealmObject {

    private int typeId;
    private String detail;

    public int getTypeId() {
        return typeId;
    }

    public String getDetail() {
        return detail;
    }
}
