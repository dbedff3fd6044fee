/*
 * What's-up page: a horizontal row of cards for the current event, mixing different kinds of
 * WhatsUpItem. postCreateView switches the list to horizontal and asks the presenter for the
 * event's items, and bind picks each card's content by the item's class. The presenter can ask
 * whether the user has dragged the row yet, scroll to a position, or open the announcements dialog
 * and the refer link. updateItem replaces attendees by id.
 */
package com.zalviren.carbon.view.home.pages.events.whatsup;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviren.carbon.R;
import com.zalviren.carbon.core.CarbonApp;
import com.zalviren.carbon.model.base.ReferItem;
import com.zalviren.carbon.model.base.WelcomeItem;
import com.zalviren.carbon.model.base.WhatsUpItem;
import com.zalviren.carbon.model.entity.Announcement;
import com.zalviren.carbon.model.entity.Attendee;
import com.zalviren.carbon.model.entity.Item;
import com.zalviren.carbon.model.entity.Session;
import com.zalviren.carbon.model.entity.User;
import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.zalviren.carbon.view.home.pages.events.CardListFragment;
import com.socio.frame.provider.utils.DateHelper;

import io.realm.Realm;

public class WhatsUpFragment extends CardListFragment<WhatsUpItem, WhatsUpView, WhatsUpPresenter> implements WhatsUpView {

    /**
     * Once true, it stays true for this fragment instance.
     */
    private boolean scrolled;

    @Override
    protected WhatsUpPresenter initPresenter() {
        return new WhatsUpPresenterImpl(home().eventInteractor(), home().connectionInteractor(), home().attendeeInteractor());
    }

    @Override
    protected View postCreateView(View layout) {
        super.postCreateView(layout);
        // Replaces the vertical layout manager set by the base class.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                // Only a drag by the user sets it; programmatic scrolls such as
                // goToSelectedPosition don't.
                scrolled |= state == RecyclerView.SCROLL_STATE_DRAGGING;
            }
        });
        presenter.executeWhatsUp(SessionManager.getCurrentEventId());
        return layout;
    }

    @Override
    protected void bind(View card, WhatsUpItem item) {
        // The first matching class wins. An item of none of these kinds leaves the card with every
        // child hidden.
        if (item instanceof Session) {
            show(card, R.id.text_title, ((Session) item).getName(), null);
            // Start time in 24-hour HH:mm, e.g. 09:05.
            show(card, R.id.text_body, DateHelper.getDateTime(((Session) item).getStartTime()).toString("HH:mm"), null);
        } else if (item instanceof Attendee) {
            User user = ((Attendee) item).getUser();
            // Passing false always shows the connect or remove button, even for the user's own
            // attendee.
            showAttendee(card, (Attendee) item, false);
            show(card, R.id.text_body, user.getInfo(), null);
            show(card, R.id.button_other, getString(R.string.contact), v -> {
                EditText message = new EditText(getContext());
                // The message text is read only when Send is pressed, and is sent with the current
                // event id and this attendee's user id.
                dialog().setView(message).setPositiveButton(R.string.send, (d, which) -> presenter.contactAttendee(
                        SessionManager.getCurrentEventId(), user.getId(), message.getText().toString())).show();
            });
        } else if (item instanceof Announcement) {
            show(card, R.id.text_body, ((Announcement) item).getText(), v -> presenter.executeAnnouncementPage((Announcement) item));
        } else if (item instanceof Item) {
            show(card, R.id.text_title, ((Item) item).getName(), null);
        } else if (item instanceof ReferItem) {
            // The refer count goes into the refer string's format.
            show(card, R.id.text_title, getString(R.string.refer, ((ReferItem) item).getReferCount()), v -> presenter.executeReferUrl());
        } else if (item instanceof WelcomeItem) {
            show(card, R.id.text_title, ((WelcomeItem) item).getEventName(), null);
            show(card, R.id.button_action, getString(R.string.edit_profile), v -> presenter.openMeWithEdit());
        }
    }

    @Override
    public boolean isScrolled() {
        return scrolled;
    }

    @Override
    public void goToSelectedPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void openAnnouncementPage(long componentId, String timezone) {
        // One line per announcement of the component, e.g. "3 Mar 14:20: text", in the given
        // timezone. No announcements give an empty message.
        StringBuilder text = new StringBuilder();
        try (Realm realm = Realm.getDefaultInstance()) {
            for (Announcement announcement : realm.where(Announcement.class).equalTo("componentId", componentId).findAll()) {
                text.append(DateHelper.getDateTime(announcement.getCreatedAt(), timezone).toString("d MMM HH:mm"))
                        .append(": ").append(announcement.getText()).append('\n');
            }
        }
        // The text is built before the Realm closes, so the dialog needs no live objects.
        dialog().setTitle(R.string.announcements).setMessage(text).show();
    }

    @Override
    public void openReferPage(String url) {
        CarbonApp.getInstance().getAppComponent().inAppBrowserProvider().openUrl(url);
    }

    @Override
    public void updateItem(WhatsUpItem item) {
        // item must be an Attendee. Only Attendee entries with the same id are replaced, and none
        // are removed.
        update(old -> old instanceof Attendee && ((Attendee) old).getId() == ((Attendee) item).getId(), item, false);
    }
}
