/* Stand-in for the maker's base framework (com.socio.frame), which no registry serves: base of activity presenters. */
package com.socio.frame.view.activity;

import com.socio.frame.view.base.BasePresenterImpl;

public abstract class BaseActivityPresenterImpl<V extends BaseActivityView> extends BasePresenterImpl<V>
        implements BaseActivityPresenter<V> {
}
