/*
 * Callbacks the info presenter makes: store an uploaded picture's URL and move on to bio.
 */
package com.zalviren.carbon.view.info;

import com.socio.frame.view.activity.BaseActivityView;

public interface InfoActivityView extends BaseActivityView {

    void setPictureUrl(String pictureUrl);

    void openBio();
}
