/* Stand-in for the maker's base framework (com.socio.frame), which no registry serves: the view side of an activity screen. */
package com.socio.frame.view.activity;

import com.socio.frame.view.base.BaseView;

public interface BaseActivityView extends BaseView {
}
