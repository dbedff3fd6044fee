/* Stand-in for the maker's base framework (com.socio.frame), which no registry serves: the presenter of an activity screen. */
package com.socio.frame.view.activity;

import com.socio.frame.view.base.BasePresenter;

public interface BaseActivityPresenter<V extends BaseActivityView> extends BasePresenter<V> {
}
