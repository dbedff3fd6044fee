/*
 * Callbacks the wall presenter uses to fill, update or leave the list, and to open a post's
 * detail.
 */
package com.zalviren.carbon.view.home.pages.events.wall.list;

import com.zalviren.carbon.model.entity.Post;
import com.socio.frame.view.fragment.list.BaseListFragmentView;

import java.util.ArrayList;

public interface WallListView extends BaseListFragmentView {

    void goToHome();

    void fillItemList(ArrayList<Post> posts);

    void updateItem(Post post, boolean isRemove);

    void openPostDetail(Post post, boolean focusCommentInput);
}
