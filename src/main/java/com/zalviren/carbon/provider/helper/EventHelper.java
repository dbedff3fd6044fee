package com.zalviren.carbon.provider.helper;

import com.zalviren.carbon.model.entity.Event;
import com.zalviren.carbon.provider.manager.realm.RealmInteractorImpl;
import com.zalviren.carbon.provider.manager.session.SessionManager;

import io.realm.Realm;

public class EventHelper {

    /** The refer URL of the stored current event, or "" when there is none. */
    public static String getReferUrl() {
        try (Realm realm = Realm.getDefaultInstance()) {
            final Event event = RealmInteractorImpl.getAndCopyFromRealmById(realm, Event.class, SessionManager.getCurrentEventId());
            return event != null && event.getReferUrl() != null ? event.getReferUrl() : "";
        }
    }
}
