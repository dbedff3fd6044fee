/* Stand-in for the maker's framework (com.socio.frame, not served): the presenter of a paged list fragment. */
package com.socio.frame.view.fragment.list;

import com.socio.frame.view.fragment.BaseFragmentPresenter;

public interface BaseListFragmentPresenter<V extends BaseListFragmentView> extends BaseFragmentPresenter<V> {

    void loadMore();

    void refresh();

    boolean isMoreDataFinished();
}
