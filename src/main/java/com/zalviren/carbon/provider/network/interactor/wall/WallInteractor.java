package com.zalviren.carbon.provider.network.interactor.wall;

import com.zalviren.carbon.model.entity.Post;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface WallInteractor {

    /** Likes (like true) or unlikes the post; gives the post with its likers. */
    Single<Post> updateLikeStatus(long eventId, long componentId, long postId, boolean like);

    /** Deletes one of the user's own posts. */
    Completable deletePost(long eventId, long componentId, long postId);

    /** Reports the post; the user no longer sees it. */
    Completable reportPost(long eventId, long componentId, long postId);
}
