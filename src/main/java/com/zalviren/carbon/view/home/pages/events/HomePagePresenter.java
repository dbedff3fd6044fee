/*
 * Actions every home page presenter offers: add or remove a connection by user id, and open the
 * user's own profile for editing.
 */
package com.zalviren.carbon.view.home.pages.events;

import com.socio.frame.view.fragment.list.BaseListFragmentPresenter;
import com.socio.frame.view.fragment.list.BaseListFragmentView;

public interface HomePagePresenter<V extends BaseListFragmentView> extends BaseListFragmentPresenter<V> {

    void addConnection(long userId);

    void removeConnection(long userId);

    void openMeWithEdit();
}
