/* Stand-in for the maker's framework (com.socio.frame, not served): base of activity presenters. */
package com.socio.frame.view.activity;

import com.socio.frame.view.base.BasePresenterImpl;

public abstract class BaseActivityPresenterImpl<V extends BaseActivityView> extends BasePresenterImpl<V>
        implements BaseActivityPresenter<V> {
}
