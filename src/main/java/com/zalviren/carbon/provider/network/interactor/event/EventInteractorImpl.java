/*
 * Serves the event screens from two sources. The network methods fetch from the backend on the io
 * scheduler, write what they receive into Realm in a transaction of their own, and hand the result
 * to the main thread. The store methods query the caller's Realm at once and wrap the result in
 * Single.just, so the query has already run on the calling thread when the Single is returned.
 * loadUserEvent fills the tables that most of those store methods read.
 */
package com.zalviren.carbon.provider.network.interactor.event;

import com.zalviren.carbon.model.entity.Announcement;
import com.zalviren.carbon.model.entity.Attendee;
import com.zalviren.carbon.model.entity.Component;
import com.zalviren.carbon.model.entity.Event;
import com.zalviren.carbon.model.entity.Item;
import com.zalviren.carbon.model.entity.Post;
import com.zalviren.carbon.model.entity.Session;
import com.zalviren.carbon.provider.manager.realm.RealmInteractor;
import com.zalviren.carbon.provider.manager.realm.RealmInteractorImpl;
import com.zalviren.carbon.provider.manager.realtimedatabase.RealTimeManager;
import com.zalviren.carbon.provider.manager.review.CarbonReviewManager;
import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.zalviren.carbon.provider.network.CarbonNetworkManager;
import com.socio.frame.provider.widget.OnAsyncSetter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class EventInteractorImpl implements EventInteractor {
    /**
     * Receives the id of the event that loadUserEvent stored.
     */
    private final SessionManager sessionManager;
    private final RealmInteractor realmInteractor;
    private final Single<CarbonNetworkManager> networkManager;
    private final RealTimeManager realTimeManager;
    private final CarbonReviewManager carbonReviewManager;

    public EventInteractorImpl(SessionManager sessionManager, RealmInteractor realmInteractor,
                               Single<CarbonNetworkManager> networkManager, RealTimeManager realTimeManager,
                               CarbonReviewManager carbonReviewManager) {
        this.sessionManager = sessionManager;
        this.realmInteractor = realmInteractor;
        this.networkManager = networkManager;
        this.realTimeManager = realTimeManager;
        this.carbonReviewManager = carbonReviewManager;
    }

    @Override
    public Single<Event> loadUserEvent() {
        return networkManager.flatMap(CarbonNetworkManager::getUserEvent)
                .subscribeOn(Schedulers.io())
                .map(userEvent -> {
                    // Realm instances are confined to the thread that opened them, so this one is
                    // opened on the io thread and closed when the block ends.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        // All six parts go in one transaction: if any write throws, none of them
                        // is committed.
                        realm.executeTransaction(r -> {
                            r.copyToRealmOrUpdate(userEvent.event);
                            r.copyToRealmOrUpdate(userEvent.components);
                            r.copyToRealmOrUpdate(userEvent.sessions);
                            r.copyToRealmOrUpdate(userEvent.attendees);
                            r.copyToRealmOrUpdate(userEvent.announcements);
                            r.copyToRealmOrUpdate(userEvent.items);
                        });
                    }
                    // Set after the commit, so readers that use the id find the event already
                    // stored.
                    sessionManager.setCurrentEventId(userEvent.event.getId());
                    return userEvent.event;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<Attendee> getAttendee(long eventId, long attendeeId) {
        // The attendee is written to the store on the io thread before the main-thread subscriber
        // receives it.
        return networkManager.flatMap(network -> network.getAttendee(eventId, attendeeId))
                .subscribeOn(Schedulers.io())
                .doOnSuccess(RealmInteractorImpl::copyToRealmOrUpdateSync)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<List<Post>> getWallPosts(long eventId, long componentId, String lastId, OnAsyncSetter<String> setter) {
        // The cursor is appended as given: eventId 7, componentId 3 and lastId "?last_id=512" give
        // api/events/7/components/3/posts?last_id=512, while "" asks for the newest page.
        String url = "api/events/" + eventId + "/components/" + componentId + "/posts" + lastId;
        return networkManager.flatMap(network -> network.getWallPosts(url))
                .subscribeOn(Schedulers.io())
                .map(page -> {
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(r -> r.copyToRealmOrUpdate(page.posts));
                    }
                    // The next cursor reaches the setter on the io thread before the posts reach
                    // the subscriber; the caller passes it back as lastId for the following page.
                    setter.onStringResult(page.next);
                    return page.posts;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<RealmResults<Post>> getComponentPosts(Realm realm, long componentId) {
        // Returns live RealmResults tied to the caller's Realm: they follow later writes and must
        // stay on that Realm's thread.
        return Single.just(posts(realm, componentId));
    }

    @Override
    public Single<List<Post>> getComponentPosts(Realm realm, long componentId, int limit) {
        RealmResults<Post> posts = posts(realm, componentId);
        // Any negative limit returns the live results; otherwise it returns a snapshot list of the
        // first rows, so limit 3 of 10 posts gives the three highest ids and limit 10 of 4 posts
        // gives all 4.
        return Single.just(limit < 0 ? posts : new ArrayList<>(posts.subList(0, Math.min(limit, posts.size()))));
    }

    @Override
    public Single<List<Session>> getEventSessions(Realm realm, long eventId) {
        // notWatched false selects the rows whose watched flag is true.
        return getEventSessions(realm, eventId, false);
    }

    @Override
    public Single<List<Session>> getEventSessions(Realm realm, long eventId, boolean notWatched) {
        // Sorted by startTime ascending, earliest session first.
        return Single.just(realm.where(Session.class)
                .equalTo("eventId", eventId)
                .equalTo("watched", !notWatched)
                .sort("startTime", Sort.ASCENDING)
                .findAll());
    }

    @Override
    public Single<List<Attendee>> getEventAttendees(Realm realm, long eventId) {
        return getEventAttendees(realm, eventId, false);
    }

    @Override
    public Single<List<Attendee>> getEventAttendees(Realm realm, long eventId, boolean notWatched) {
        // Filters through the eventId of each attendee's linked component.
        return Single.just(realm.where(Attendee.class)
                .equalTo("component.eventId", eventId)
                .equalTo("watched", !notWatched)
                .findAll());
    }

    @Override
    public Single<List<Announcement>> getEventAnnouncements(Realm realm, long eventId) {
        return getEventAnnouncements(realm, eventId, false);
    }

    @Override
    public Single<List<Announcement>> getEventAnnouncements(Realm realm, long eventId, boolean notWatched) {
        // Announcements are matched by component: first the ids of every stored component of the
        // event are collected, then the announcements whose componentId is among them are kept.
        Long[] componentIds = realm.where(Component.class).equalTo("eventId", eventId).findAll().stream()
                .map(Component::getId).toArray(Long[]::new);
        return Single.just(realm.where(Announcement.class)
                .in("componentId", componentIds)
                .equalTo("watched", !notWatched)
                .findAll());
    }

    @Override
    public Single<List<Item>> getEventItems(Realm realm, long eventId, int type) {
        return getEventItems(realm, eventId, type, false);
    }

    @Override
    public Single<List<Item>> getEventItems(Realm realm, long eventId, int type, boolean notWatched) {
        // type narrows the items to one kind within the event.
        return Single.just(realm.where(Item.class)
                .equalTo("eventId", eventId)
                .equalTo("type", type)
                .equalTo("watched", !notWatched)
                .findAll());
    }

    private RealmResults<Post> posts(Realm realm, long componentId) {
        // Shared by both getComponentPosts overloads; highest id first.
        return realm.where(Post.class).equalTo("componentId", componentId).sort("id", Sort.DESCENDING).findAll();
    }
}
