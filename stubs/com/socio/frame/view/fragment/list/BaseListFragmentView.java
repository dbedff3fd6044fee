/* Stand-in for the maker's base framework (com.socio.frame), which no registry serves: the view side of a paged list fragment. */
package com.socio.frame.view.fragment.list;

import com.socio.frame.view.fragment.BaseFragmentView;

public interface BaseListFragmentView extends BaseFragmentView {
}
