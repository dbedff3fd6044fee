/* Stand-in for the maker's framework (com.socio.frame, not served): the view side of an activity screen. */
package com.socio.frame.view.activity;

import com.socio.frame.view.base.BaseView;

public interface BaseActivityView extends BaseView {
}
