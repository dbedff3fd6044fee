/*
 * Declares the actions the what's-up page's presenter offers its WhatsUpView: loading an event's
 * items, messaging one attendee, opening an announcement and opening the refer link.
 */
package com.zalviren.carbon.view.home.pages.events.whatsup;

import com.zalviren.carbon.model.entity.Announcement;
import com.zalviren.carbon.view.home.pages.events.HomePagePresenter;

public interface WhatsUpPresenter extends HomePagePresenter<WhatsUpView> {

    void executeWhatsUp(long eventId);

    void contactAttendee(long eventId, long userId, String message);

    void executeAnnouncementPage(Announcement announcement);

    void executeReferUrl();
}
