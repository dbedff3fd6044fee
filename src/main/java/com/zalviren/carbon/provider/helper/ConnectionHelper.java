package com.zalviren.carbon.provider.helper;

import com.zalviren.carbon.model.entity.Connection;

import io.realm.Realm;

public class ConnectionHelper {

    /** The stored connection with this user, or null when not connected. */
    public static Connection getConnectionByUserId(Realm realm, long userId) {
        return realm.where(Connection.class).equalTo("user.id", userId).findFirst();
    }
}
