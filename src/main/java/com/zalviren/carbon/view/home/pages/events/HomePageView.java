package com.zalviren.carbon.view.home.pages.events;

import com.socio.frame.view.fragment.list.BaseListFragmentView;

import java.util.ArrayList;

/**
 * What both home pages show.
 */
public interface HomePageView<T> extends BaseListFragmentView {

    void goToHome();

    void fillItemList(ArrayList<T> list);
}
