/*
 * Sends like, delete and report requests for wall posts and keeps the local store in step once the
 * backend succeeds. Every method runs on the io scheduler and delivers on the main thread; delete
 * and report share removeFromStore.
 */
package com.zalviren.carbon.provider.network.interactor.wall;

import com.zalviren.carbon.model.entity.Post;
import com.zalviren.carbon.provider.manager.realm.RealmInteractorImpl;
import com.zalviren.carbon.provider.network.CarbonNetworkManager;

import java.util.Collections;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

/** The store follows each call: a liked post is rewritten, deleted and reported posts are removed. */
public class WallInteractorImpl implements WallInteractor {
    private final Single<CarbonNetworkManager> networkManager;

    public WallInteractorImpl(Single<CarbonNetworkManager> networkManager) {
        this.networkManager = networkManager;
    }

    @Override
    public Single<Post> updateLikeStatus(long eventId, long componentId, long postId, boolean like) {
        // The body is the single entry {"like": like}; the post the backend returns is written to
        // the store before the subscriber gets it.
        return networkManager.flatMap(network -> network.updateLikeStatus(eventId, componentId, postId,
                Collections.<String, Object>singletonMap("like", like)))
                .subscribeOn(Schedulers.io())
                .doOnSuccess(RealmInteractorImpl::copyToRealmOrUpdateSync)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable deletePost(long eventId, long componentId, long postId) {
        return removeFromStore(networkManager.flatMapCompletable(network -> network.deletePost(eventId, componentId, postId)), postId);
    }

    @Override
    public Completable reportPost(long eventId, long componentId, long postId) {
        return removeFromStore(networkManager.flatMapCompletable(network -> network.reportPost(eventId, componentId, postId)), postId);
    }

    /**
     * The store delete runs only in doOnComplete, so a failed request leaves the post stored and
     * the error goes to the subscriber.
     */
    private Completable removeFromStore(Completable call, long postId) {
        return call.subscribeOn(Schedulers.io())
                .doOnComplete(() -> {
                    try (Realm realm = Realm.getDefaultInstance()) {
                        // Deletes every stored Post with this id, in its own Realm on the io
                        // thread; when nothing matches, nothing is deleted.
                        realm.executeTransaction(r -> r.where(Post.class).equalTo("id", postId).findAll().deleteAllFromRealm());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
