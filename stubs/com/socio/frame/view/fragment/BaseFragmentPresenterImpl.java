/* Stand-in for the maker's base framework (com.socio.frame), which no registry serves: base of fragment presenters. */
package com.socio.frame.view.fragment;

import com.socio.frame.view.base.BasePresenterImpl;

public abstract class BaseFragmentPresenterImpl<V extends BaseFragmentView> extends BasePresenterImpl<V>
        implements BaseFragmentPresenter<V> {
}
