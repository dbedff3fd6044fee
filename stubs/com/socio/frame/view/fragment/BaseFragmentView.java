/* Stand-in for the maker's base framework (com.socio.frame), which no registry serves: the view side of a fragment screen. */
package com.socio.frame.view.fragment;

import com.socio.frame.view.activity.BaseActivity;
import com.socio.frame.view.base.BaseView;

public interface BaseFragmentView extends BaseView {

    BaseActivity getBaseActivity();
}
