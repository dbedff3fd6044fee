/* Stand-in for the maker's framework (com.socio.frame, not served): the view side of a fragment screen. */
package com.socio.frame.view.fragment;

import com.socio.frame.view.activity.BaseActivity;
import com.socio.frame.view.base.BaseView;

public interface BaseFragmentView extends BaseView {

    BaseActivity getBaseActivity();
}
