/*
 * Declares the two requests InfoActivity sends its presenter: save an edited user and upload a
 * chosen picture.
 */
package com.zalviren.carbon.view.info;

import android.net.Uri;

import com.socio.frame.view.activity.BaseActivityPresenter;
import com.zalviren.carbon.model.entity.User;

public interface InfoActivityPresenter extends BaseActivityPresenter<InfoActivityView> {

    void executeUpdateUser(User user);

    void uploadPicture(Uri image);
}
