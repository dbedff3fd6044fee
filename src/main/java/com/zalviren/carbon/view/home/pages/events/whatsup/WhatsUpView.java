/*
 * Declares what the what's-up list page must do for its presenter: show or replace items, report
 * whether it is scrolled, jump to a position, and open the home, announcement or refer screens.
 */
package com.zalviren.carbon.view.home.pages.events.whatsup;

import com.zalviren.carbon.model.base.WhatsUpItem;
import com.socio.frame.view.fragment.list.BaseListFragmentView;

import java.util.ArrayList;

public interface WhatsUpView extends BaseListFragmentView {

    void goToHome();

    void fillItemList(ArrayList<WhatsUpItem> items);

    boolean isScrolled();

    void goToSelectedPosition(int position);

    void openAnnouncementPage(long componentId, String timezone);

    void openReferPage(String url);

    void updateItem(WhatsUpItem item);
}
