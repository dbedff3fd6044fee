package com.zalviren.carbon.provider.network.interactor.event;

import com.zalviren.carbon.model.entity.Announcement;
import com.zalviren.carbon.model.entity.Attendee;
import com.zalviren.carbon.model.entity.Event;
import com.zalviren.carbon.model.entity.Item;
import com.zalviren.carbon.model.entity.Post;
import com.zalviren.carbon.model.entity.Session;
import com.socio.frame.provider.widget.OnAsyncSetter;

import java.util.List;

import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Network calls write what they get to the local store. The store reads run on the calling thread;
 * each plain read gives the watched items and its overload with true the not-watched ones.
 */
public interface EventInteractor {

    /** The signed-in user's event with its components, sessions, attendees, announcements and items. */
    Single<Event> loadUserEvent();

    Single<Attendee> getAttendee(long eventId, long attendeeId);

    /**
     * A page of 50 posts after the cursor lastId ("" for the newest); the next cursor goes to setter, "" at the end.
     */
    Single<List<Post>> getWallPosts(long eventId, long componentId, String lastId, OnAsyncSetter<String> setter);

    /** The component's stored posts, newest first. */
    Single<RealmResults<Post>> getComponentPosts(Realm realm, long componentId);

    /** The newest limit stored posts of the component, or all of them for -1. */
    Single<List<Post>> getComponentPosts(Realm realm, long componentId, int limit);

    Single<List<Session>> getEventSessions(Realm realm, long eventId);

    Single<List<Session>> getEventSessions(Realm realm, long eventId, boolean notWatched);

    Single<List<Attendee>> getEventAttendees(Realm realm, long eventId);

    Single<List<Attendee>> getEventAttendees(Realm realm, long eventId, boolean notWatched);

    Single<List<Announcement>> getEventAnnouncements(Realm realm, long eventId);

    Single<List<Announcement>> getEventAnnouncements(Realm realm, long eventId, boolean notWatched);

    Single<List<Item>> getEventItems(Realm realm, long eventId, int type);

    Single<List<Item>> getEventItems(Realm realm, long eventId, int type, boolean notWatched);
}
