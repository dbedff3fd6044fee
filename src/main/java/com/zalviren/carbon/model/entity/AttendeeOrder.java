package com.zalviren.carbon.model.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** The order type chosen for one attendee component; id is the component's id. */
public class AttendeeOrder extends RealmObject {

    @PrimaryKey
    private long id;
    private int orderType;

    public void setId(long id) {
        this.id = id;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
