/* Stand-in for the maker's framework (com.socio.frame, not served): the presenter of an activity screen. */
package com.socio.frame.view.activity;

import com.socio.frame.view.base.BasePresenter;

public interface BaseActivityPresenter<V extends BaseActivityView> extends BasePresenter<V> {
}
