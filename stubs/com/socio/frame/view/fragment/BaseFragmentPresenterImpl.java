/* Stand-in for the maker's framework (com.socio.frame, not served): base of fragment presenters. */
package com.socio.frame.view.fragment;

import com.socio.frame.view.base.BasePresenterImpl;

public abstract class BaseFragmentPresenterImpl<V extends BaseFragmentView> extends BasePresenterImpl<V>
        implements BaseFragmentPresenter<V> {
}
