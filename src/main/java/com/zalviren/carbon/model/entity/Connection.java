package com.zalviren.carbon.model.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Connection extends RealmObject {

    @PrimaryKey
    private long id;
    private User user;
    private boolean isFriend;

    public User getUser() {
        return user;
    }

    /** True once the other user has connected back. */
    public boolean isFriend() {
        return isFriend;
    }
}
