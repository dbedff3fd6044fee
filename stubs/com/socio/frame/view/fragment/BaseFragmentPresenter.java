/* Stand-in for the maker's base framework (com.socio.frame), which no registry serves: the presenter of a fragment screen. */
package com.socio.frame.view.fragment;

import com.socio.frame.view.base.BasePresenter;

public interface BaseFragmentPresenter<V extends BaseFragmentView> extends BasePresenter<V> {
}
