/*
 * Base for the home pages: a RecyclerView over items in which every row inflates item_card. Each
 * bind first hides all of a card's children, then the subclass's bind shows only the views its
 * item needs through show. fillItemList replaces the whole list, and update replaces or removes
 * matching entries, each with the matching adapter notification. home() gives subclasses the
 * component that HomeActivity publishes.
 */
package com.zalviren.carbon.view.home.pages.events;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviren.carbon.R;
import com.zalviren.carbon.dagger.controller.home.HomeControllerComponent;
import com.zalviren.carbon.model.entity.Attendee;
import com.zalviren.carbon.model.entity.User;
import com.zalviren.carbon.view.home.HomeActivity;
import com.socio.frame.view.fragment.BaseFragment;
import com.socio.frame.view.fragment.list.BaseListFragmentView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** A home page: its items as item_card cards in a RecyclerView. */
public abstract class CardListFragment<T, V extends BaseListFragmentView, P extends HomePagePresenter<V>>
        extends BaseFragment<V, P> {

    /**
     * The adapter's only data; change it only together with a matching notify call.
     */
    protected final List<T> items = new ArrayList<>();
    protected RecyclerView recyclerView;

    protected final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_card, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Holders are recycled, so without hiding every child, a button shown for an earlier
            // item would stay on this card.
            ViewGroup card = (ViewGroup) holder.itemView;
            for (int i = 0; i < card.getChildCount(); i++) {
                card.getChildAt(i).setVisibility(View.GONE);
            }
            bind(card, items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    /**
     * Called with all children of the card hidden; show is how a subclass makes one visible.
     */
    protected abstract void bind(View card, T item);

    /**
     * Null until HomeActivity.initDagger has run.
     */
    protected static HomeControllerComponent home() {
        return HomeActivity.getHomeControllerComponent();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_list;
    }

    /**
     * Unchecked cast: a subclass must itself implement V, as WallListFragment and WhatsUpFragment
     * do.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected V initBaseView() {
        return (V) this;
    }

    @Override
    protected View postCreateView(View layout) {
        // fragment_list must contain recycler_view.
        recyclerView = layout.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return layout;
    }

    public void fillItemList(ArrayList<T> list) {
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void goToHome() {
        new HomeActivity.Builder().start(getActivity());
    }

    /** Puts item in place of, or with remove drops, each item that same accepts. */
    protected void update(Predicate<T> same, T item, boolean remove) {
        // Walking backwards keeps unvisited indices valid after a removal. With matches at 2 and
        // 3, removing 3 leaves 2 in place. Every match is handled, not just the first.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (same.test(items.get(i))) {
                if (remove) {
                    items.remove(i);
                    adapter.notifyItemRemoved(i);
                } else {
                    items.set(i, item);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    protected static void show(View card, int id, CharSequence text, View.OnClickListener listener) {
        TextView view = card.findViewById(id);
        view.setVisibility(View.VISIBLE);
        view.setText(text);
        // A null listener clears any listener the recycled view had.
        view.setOnClickListener(listener);
    }

    /** The name (the user's own opens the profile editor), else Connect, or Remove once pending or a friend. */
    protected void showAttendee(View card, Attendee attendee, boolean mine) {
        User user = attendee.getUser();
        // Read once at bind time; the click handler uses this value until the card is bound again.
        boolean connected = attendee.isFriend() || attendee.isPending();
        show(card, R.id.text_title, user.getFirstName() + " " + user.getLastName(),
                mine ? v -> presenter.openMeWithEdit() : null);
        // No connect button on the user's own card, so it stays hidden.
        if (!mine) {
            show(card, R.id.button_connect, getString(connected ? R.string.remove : R.string.connect), v -> {
                if (connected) {
                    presenter.removeConnection(user.getId());
                } else {
                    presenter.addConnection(user.getId());
                }
            });
        }
    }

    protected AlertDialog.Builder dialog() {
        // requireContext throws if the fragment is not attached.
        return new AlertDialog.Builder(requireContext());
    }
}
