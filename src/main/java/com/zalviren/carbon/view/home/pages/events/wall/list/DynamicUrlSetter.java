/*
 * Receives the paging string produced while wall posts load and hands it to the presenter: a
 * non-empty value becomes the next dynamic URL, and an empty one marks paging finished.
 */
package com.zalviren.carbon.view.home.pages.events.wall.list;

import com.socio.frame.provider.utils.TextUtilsFrame;
import com.socio.frame.provider.widget.OnAsyncSetter;

class DynamicUrlSetter implements OnAsyncSetter<String> {
    final WallListPresenterImpl presenter;

    DynamicUrlSetter(WallListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStringResult(String result) {
        if (TextUtilsFrame.isNotEmpty(result)) {
            presenter.setDynamicUrl(result);
        } else {
            presenter.setMoreDataFinished(true);
        }
    }
}
