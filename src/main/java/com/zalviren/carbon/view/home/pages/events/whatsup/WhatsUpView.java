package com.zalviren.carbon.view.home.pages.events.whatsup;

import com.zalviren.carbon.model.base.WhatsUpItem;
import com.zalviren.carbon.view.home.pages.events.HomePageView;

public interface WhatsUpView extends HomePageView<WhatsUpItem> {

    boolean isScrolled();

    void goToSelectedPosition(int position);

    void openAnnouncementPage(long componentId, String timezone);

    void openReferPage(String url);

    void updateItem(WhatsUpItem item);
}
