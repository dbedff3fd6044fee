/* Stand-in for the maker's framework (com.socio.frame, not served): the view side of a paged list fragment. */
package com.socio.frame.view.fragment.list;

import com.socio.frame.view.fragment.BaseFragmentView;

public interface BaseListFragmentView extends BaseFragmentView {
}
