/*
 * Wall actions: load a component's posts for an event, toggle a like, delete a post or report it.
 */
package com.zalviren.carbon.view.home.pages.events.wall.list;

import com.zalviren.carbon.model.entity.Post;
import com.zalviren.carbon.view.home.pages.events.HomePagePresenter;

public interface WallListPresenter extends HomePagePresenter<WallListView> {

    void executeWallPostList(long eventId, long componentId);

    void updateLikeStatus(Post post);

    void deletePost(Post post);

    void reportPost(Post post);
}
