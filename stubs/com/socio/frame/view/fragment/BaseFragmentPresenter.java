/* Stand-in for the maker's framework (com.socio.frame, not served): the presenter of a fragment screen. */
package com.socio.frame.view.fragment;

import com.socio.frame.view.base.BasePresenter;

public interface BaseFragmentPresenter<V extends BaseFragmentView> extends BasePresenter<V> {
}
