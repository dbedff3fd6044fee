/*
 * Wall page: loads the current event's wall posts as cards and pages more in when scrolled to the
 * bottom. postCreateView finds the event's wall component in Realm and asks the presenter for its
 * posts. fillItemList receives them and ends both loading and refreshing. Each card shows the
 * author, the text, the likes and a delete or report button, and updateItem swaps or drops a post
 * by id.
 */
package com.zalviren.carbon.view.home.pages.events.wall.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalviren.carbon.R;
import com.zalviren.carbon.model.entity.Attendee;
import com.zalviren.carbon.model.entity.Component;
import com.zalviren.carbon.model.entity.Post;
import com.zalviren.carbon.model.event.OpenPostDetailEvent;
import com.zalviren.carbon.provider.manager.realm.RealmInteractorImpl;
import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.zalviren.carbon.view.home.pages.events.CardListFragment;
import com.socio.frame.view.base.BasePresenterImpl;

import java.util.ArrayList;

import io.realm.Realm;

public class WallListFragment extends CardListFragment<Post, WallListView, WallListPresenter> implements WallListView {

    private SwipeRefreshLayout swipeRefresh;
    /**
     * Starts true so that no page loads before the first fillItemList clears it.
     */
    private boolean loading = true;

    @Override
    protected WallListPresenter initPresenter() {
        return new WallListPresenterImpl(home().eventInteractor(), home().wallInteractor(), home().connectionInteractor());
    }

    @Override
    protected View postCreateView(View layout) {
        super.postCreateView(layout);
        // The fragment_list root must be a SwipeRefreshLayout here.
        swipeRefresh = (SwipeRefreshLayout) layout;
        swipeRefresh.setEnabled(true);
        swipeRefresh.setOnRefreshListener(presenter::refresh);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // At the bottom, with no load running and more data left, the flag is set before
                // loadMore. This stops further scroll events from requesting the same page again.
                if (!loading && !view.canScrollVertically(1) && !presenter.isMoreDataFinished()) {
                    loading = true;
                    presenter.loadMore();
                }
            }
        });
        // Needs a Component of type wall for the current event; the Realm closes once the call
        // returns.
        long eventId = SessionManager.getCurrentEventId();
        try (Realm realm = Realm.getDefaultInstance()) {
            presenter.executeWallPostList(eventId, realm.where(Component.class).equalTo("eventId", eventId)
                    .equalTo("type", "wall").findFirst().getId());
        }
        return layout;
    }

    @Override
    protected void bind(View card, Post post) {
        Attendee author = author(post);
        // Own posts get a clickable name, no connect button, and delete instead of report.
        boolean mine = author.getUser().equals(SessionManager.getCurrentUser());
        showAttendee(card, author, mine);
        show(card, R.id.text_body, post.getText(), v -> BasePresenterImpl.getEventBusManager()
                .post(new OpenPostDetailEvent(post, false)));
        show(card, R.id.button_action, getString(R.string.like, post.getLikers().size()),
                v -> presenter.updateLikeStatus(post));
        show(card, R.id.button_other, getString(mine ? R.string.delete : R.string.report), v -> {
            if (mine) {
                presenter.deletePost(post);
            } else {
                presenter.reportPost(post);
            }
        });
    }

    /**
     * The Realm closes on return, so the result must be usable without it.
     */
    private static Attendee author(Post post) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return RealmInteractorImpl.getAndCopyFromRealmById(realm, Attendee.class, post.getAttendeeId());
        }
    }

    @Override
    public void fillItemList(ArrayList<Post> posts) {
        super.fillItemList(posts);
        loading = false;
        // Stops the pull-to-refresh spinner whether the list came from refresh or from loadMore.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void updateItem(Post post, boolean isRemove) {
        // Posts match by id; every match is replaced, or dropped when isRemove is set.
        update(old -> old.getId() == post.getId(), post, isRemove);
    }

    @Override
    public void openPostDetail(Post post, boolean focusCommentInput) {
        // Shows the author's first name, the text and the like count in a plain dialog.
        dialog().setTitle(author(post).getUser().getFirstName()).setMessage(post.getText() + "\n"
                + getString(R.string.like, post.getLikers().size())).show();
    }
}
