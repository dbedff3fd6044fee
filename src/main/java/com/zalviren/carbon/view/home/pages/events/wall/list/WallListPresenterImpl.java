/*
 * Drives a paged list of wall posts for one event component by combining network requests with
 * posts stored in Realm. executeWallPostList first makes sure a Realm change listener is
 * registered, which yields the paging query string. It then asks the event interactor for posts,
 * passing a DynamicUrlSetter so the next paging string can be stored back. Whenever a page arrives
 * or the stored posts change, executeListUpdate waits briefly and reloads a copy of the stored
 * posts into the view. attachView must run before any load, since it opens Realm and reads the
 * session user; detachView removes the listener and closes Realm.
 */
package com.zalviren.carbon.view.home.pages.events.wall.list;

import com.zalviren.carbon.model.entity.Attendee;
import com.zalviren.carbon.model.entity.AttendeeItem;
import com.zalviren.carbon.model.entity.Post;
import com.zalviren.carbon.model.entity.User;
import com.zalviren.carbon.model.event.OpenMePageWithEditEvent;
import com.zalviren.carbon.model.event.OpenPostDetailEvent;
import com.zalviren.carbon.model.event.RemoveChangeListenerEvent;
import com.zalviren.carbon.model.event.UpdateAttendeeEvent;
import com.zalviren.carbon.model.event.UpdateConnectionEvent;
import com.zalviren.carbon.model.event.UpdatePostItemEvent;
import com.zalviren.carbon.provider.helper.AttendeeHelper;
import com.zalviren.carbon.provider.helper.ConnectionHelper;
import com.zalviren.carbon.provider.manager.realm.RealmInteractorImpl;
import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.zalviren.carbon.provider.network.interactor.connection.ConnectionInteractor;
import com.zalviren.carbon.provider.network.interactor.event.EventInteractor;
import com.zalviren.carbon.provider.network.interactor.wall.WallInteractor;
import com.zalviren.carbon.view.home.HomeActivity;
import com.google.common.eventbus.Subscribe;
import com.socio.frame.provider.helper.Logger;
import com.socio.frame.provider.utils.ListUtils;
import com.socio.frame.provider.utils.TextUtilsFrame;
import com.socio.frame.provider.widget.WorkerDisposableCompletableObserver;
import com.socio.frame.provider.widget.WorkerDisposableSingleObserver;
import com.socio.frame.view.fragment.list.BaseListFragmentPresenterImpl;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WallListPresenterImpl extends BaseListFragmentPresenterImpl<Post, WallListView>
        implements WallListPresenter {
    private final ConnectionInteractor connectionInteractor;
    private final EventInteractor eventInteractor;
    private final WallInteractor wallInteractor;
    private long eventId;
    private long componentId;
    /**
     * Null until the first load registers its change listener; while non-null the listener is
     * active and initChangeListener skips the Realm query.
     */
    private RealmResults<Post> listRealmResults = null;
    private Realm realm;
    private User user;
    /**
     * Paging query string sent as lastId; read and written through synchronized methods on the
     * presenter.
     */
    private String dynamicUrl;

    public WallListPresenterImpl(EventInteractor eventInteractor, WallInteractor wallInteractor, ConnectionInteractor connectionInteractor) {
        this.eventInteractor = eventInteractor;
        this.wallInteractor = wallInteractor;
        this.connectionInteractor = connectionInteractor;
    }

    @Override
    public void attachView(WallListView view, CompositeDisposable subscription) {
        // Opened here and closed in detachView; every Realm query below uses this instance, so
        // loading before attachView would pass a null Realm.
        realm = Realm.getDefaultInstance();
        user = SessionManager.getCurrentUser();
        super.attachView(view, subscription);
    }

    @Override
    public void executeWallPostList(long eventId, long componentId) {
        // Stored so that loadMore and refresh, which take no arguments, can repeat the same
        // request.
        this.eventId = eventId;
        this.componentId = componentId;
        executeWallPostList();
    }

    private void executeWallPostList() {
        // lastId is the paging string from initChangeListener: an empty string on a first load
        // with no stored posts, or for example "?last_id=42" when the last stored post has id 42.
        addDisposable(initChangeListener(componentId).flatMap(lastId -> eventInteractor.getWallPosts(eventId,
                componentId,
                lastId,
                new DynamicUrlSetter(this))
        ).map(ArrayList::new).subscribeWith(new WorkerDisposableSingleObserver<ArrayList<Post>>(view, false) {
            @Override
            public void onSuccess(ArrayList<Post> list) {
                super.onSuccess(list);
                // Only a non-empty page adds to the item count and page handling; the list is
                // reloaded from Realm either way, so an empty response still re-renders the stored
                // posts.
                int listSize = list.size();
                if (listSize > 0) {
                    addItemCount(listSize);
                    handlePageCount();
                }
                executeListUpdate();
            }
        }));
    }

    @Override
    public void loadMore() {
        // Base paging bookkeeping runs first, then the request repeats with the stored ids and
        // whatever dynamic URL is current.
        super.loadMore();
        executeWallPostList();
    }

    @Override
    public void updateLikeStatus(final Post post) {
        // Works as a toggle: likeFlag starts true (like) and becomes false when the current user
        // already appears among the likers, so the request unlikes instead; with no likers the
        // post is liked.
        boolean likeFlag = true;
        List<Attendee> likers = post.getLikers();
        if (ListUtils.isListNotEmpty(likers)) {
            for (int i = 0, c = likers.size(); i < c; i++) {
                User likerUser = likers.get(i).getUser();
                if (user.equals(likerUser)) {
                    likeFlag = false;
                }
            }
        }

        addDisposable(wallInteractor.updateLikeStatus(eventId,
                post.getComponentId(),
                post.getId(),
                likeFlag).subscribeWith(new WorkerDisposableSingleObserver<Post>(view, true) {
            @Override
            public void onSuccess(Post post) {
                super.onSuccess(post);
                // The post returned by the server replaces the local item, and the event is
                // broadcast on the bus for other subscribers.
                updateItem(post, false);
                eventBusManager.post(new UpdatePostItemEvent(post));
            }
        }));
    }

    @Override
    public void deletePost(final Post post) {
        addDisposable(wallInteractor.deletePost(eventId, componentId, post.getId())
                .subscribeWith(new WorkerDisposableCompletableObserver(view, true) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Once the server confirms, the post is removed from the view and a
                        // removal event is broadcast.
                        updateItem(post, true);
                        eventBusManager.post(new UpdatePostItemEvent(post, true));
                    }
                }));
    }

    @Override
    public void reportPost(final Post post) {
        addDisposable(wallInteractor.reportPost(eventId, componentId, post.getId()).subscribeWith(new WorkerDisposableCompletableObserver(view, true) {
            @Override
            public void onComplete() {
                super.onComplete();
                // A reported post leaves this list the same way a deleted one does, with the same
                // removal event.
                updateItem(post, true);
                eventBusManager.post(new UpdatePostItemEvent(post, true));
            }
        }));
    }

    @Override
    public void refresh() {
        super.refresh();
        // Repeats the load after the base class resets its paging state.
        executeWallPostList();
    }

    @Override
    public void addConnection(long userId) {
        Logger.d(TAG, "addConnection() called with: userId = [" + userId + "]");
        addDisposable(connectionInteractor.addConnection(userId).subscribeWith(new WorkerDisposableSingleObserver<>(view, true)));
    }

    @Override
    public void removeConnection(final long userId) {
        Logger.d(TAG, "removeConnection() called with: userId = [" + userId + "]");
        // The server is called only when a connection to this user is stored in Realm; otherwise
        // nothing happens.
        if (ConnectionHelper.getConnectionByUserId(realm, userId) != null) {
            addDisposable(connectionInteractor.removeConnection(userId).subscribeWith(new WorkerDisposableCompletableObserver(view, true)));
        }
    }

    @Override
    public void openMeWithEdit() {
        // Inside HomeActivity the event is posted at once; elsewhere the view first navigates
        // home, then waits 800 ms on the main thread, and only then posts the event.
        if (view.getBaseActivity() instanceof HomeActivity) {
            eventBusManager.post(new OpenMePageWithEditEvent());
        } else {
            // Open Home Page
            Completable.create(emitter -> {
                view.goToHome();
                emitter.onComplete();
            }).concatWith(Completable.timer(800, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()))
                    .concatWith(Completable.create(emitter -> {
                        // post delayed event
                        eventBusManager.post(new OpenMePageWithEditEvent());
                        emitter.onComplete();
                    }))
                    .subscribe(new WorkerDisposableCompletableObserver(view, true));
        }
    }

    private Single<String> initChangeListener(long componentId) {
        // Realm is queried and the listener attached only on the first call; later calls reuse the
        // current dynamic URL, which DynamicUrlSetter may have updated after the previous page.
        if (listRealmResults == null) {
            return eventInteractor.getComponentPosts(realm, componentId).flatMap(this::addChangeListener);
        } else {
            return Single.just(getDynamicUrl());
        }
    }

    private synchronized String getDynamicUrl() {
        // Null or empty becomes "", so the request never receives null as lastId.
        return TextUtilsFrame.isNotEmpty(dynamicUrl) ? dynamicUrl : "";
    }

    final synchronized void setDynamicUrl(String dynamicUrl) {
        this.dynamicUrl = dynamicUrl;
    }

    private Single<String> addChangeListener(RealmResults<Post> postRealmResults) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                synchronized (this) {
                    // Rechecked here because the Single body runs at subscription time, which is
                    // after initChangeListener's null test.
                    if (listRealmResults == null) {
                        Logger.d(TAG, "subscribe: addChangeListener added");
                        listRealmResults = postRealmResults;
                        Post lastPost;
                        // When posts are already stored, their count seeds the item count and the
                        // last one's id seeds the paging string, so the first request continues
                        // after them; with an empty store the URL is left unchanged.
                        if (ListUtils.isListNotEmpty(postRealmResults)
                                && (lastPost = RealmInteractorImpl.copyObjectProperties(realm, postRealmResults.last())) != null) {
                            addItemCount(postRealmResults.size());
                            setDynamicUrl("?last_id=" + lastPost.getId());
                        }

                        // Any later change to the stored posts triggers a delayed list reload.
                        listRealmResults.addChangeListener(posts -> {
                            Logger.d(TAG, "onChange() called with: posts = [" + posts + "]");
                            executeListUpdate();
                        });
                    }
                    emitter.onSuccess(getDynamicUrl());
                }
            }
        });
    }

    private synchronized void removeChangeListener() {
        RealmInteractorImpl.removeAllChangeListeners(listRealmResults);
        // Clearing the field makes the next load query Realm again and register a fresh listener.
        listRealmResults = null;
    }

    private synchronized void executeListUpdate() {
        // Cancelling the pending update first means a burst of calls within 750 ms produces a
        // single reload.
        clearListOperationsDisposable();
        // The query limit is the loaded item count, or -1 once isMoreDataFinished is true; for
        // example, after two 50-post pages it is 100. Posts are copied out of Realm before they
        // reach the view.
        addListOperationsDisposable(Completable.timer(750, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .andThen(eventInteractor.getComponentPosts(realm, componentId, isMoreDataFinished() ? -1 : getItemCount()))
                .flatMap(posts -> Single.just(RealmInteractorImpl.copyArrayListProperties(realm, posts)))
                .map(ArrayList::new)
                .subscribeWith(new WorkerDisposableSingleObserver<ArrayList<Post>>(view, true) {
                    @Override
                    public void onSuccess(ArrayList<Post> list) {
                        super.onSuccess(list);
                        view.fillItemList(list);
                    }

                    @Override
                    protected void onStart() {
                        // silent background update
                    }
                }));
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The listener is detached while Realm is still open, then the instance is closed before
        // the base detach runs.
        removeChangeListener();
        RealmInteractorImpl.closeRealmInstance(realm);
        super.detachView(retainInstance);
    }

    @Override
    protected int getContentsPerPage() {
        // Page size used by the base list paging.
        return 50;
    }

    private synchronized void updateItem(Post post, boolean isRemove) {
        // Null posts are ignored, and view exceptions are logged rather than thrown, so one failed
        // update does not stop a loop such as the one in handleUpdateAttendeeEvent.
        if (post != null) {
            try {
                view.updateItem(post, isRemove);
            } catch (Exception e) {
                Logger.e(TAG, "updateItem: ", e);
            }
        }
    }

    @Subscribe
    protected void handleRemoveChangeListenerEvent(RemoveChangeListenerEvent removeChangeListenerEvent) {
        Logger.d(TAG, "handleRemoveChangeListenerEvent() called with: removeChangeListenerEvent = [" + removeChangeListenerEvent + "]");
        // Lets another component force the next load to rebuild the Realm listener.
        removeChangeListener();
    }

    @Subscribe
    protected void handleOpenPostDetailEvent(OpenPostDetailEvent openPostDetailEvent) {
        Logger.d(TAG, "handleOpenPostDetailEvent() called with: openPostDetailEvent = [" + openPostDetailEvent + "]");
        view.openPostDetail(openPostDetailEvent.getPost(), openPostDetailEvent.isFocusCommentInput());
    }

    @Subscribe
    protected void handleUpdateConnectionEvent(UpdateConnectionEvent updateConnectionEvent) {
        Logger.d(TAG, "handleUpdateConnectionEvent() called with: updateConnectionEvent = [" + updateConnectionEvent + "]");
        // Only the user id from the event is used; the helper receives this presenter's Realm and
        // event bus.
        AttendeeHelper.updateConnectionInteract(realm,
                eventBusManager,
                updateConnectionEvent.getObject().getUser().getId());
    }

    @Subscribe
    protected void handleUpdateAttendeeEvent(UpdateAttendeeEvent updateAttendeeEvent) {
        Logger.d(TAG, "handleUpdateAttendeeEvent() called with: updateAttendeeEvent = [" + updateAttendeeEvent + "]");
        AttendeeItem attendeeItem = updateAttendeeEvent.getObject();
        boolean isRemove = updateAttendeeEvent.isRemoved();
        // Only Attendee items are handled: each stored post by that attendee is updated, and it is
        // removed when the attendee was removed or the post is being reported.
        if (attendeeItem instanceof Attendee) {
            Attendee attendee = (Attendee) attendeeItem;
            List<Post> posts = RealmInteractorImpl.copyArrayListProperties(realm, realm.where(Post.class)
                    .equalTo("attendeeId", attendee.getId())
                    .findAll());
            if (ListUtils.isListNotEmpty(posts)) {
                int postSize = posts.size();
                for (int i = 0; i < postSize; i++) {
                    Post post = posts.get(i);
                    updateItem(post, isRemove || post.isReporting());
                }
            }
        }
    }

    @Override
    protected boolean isContentPerPageCheckEnabled() {
        // Turns off the base class's per-page content check for this list.
        return false;
    }
}
