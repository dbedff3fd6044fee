/*
 * Bio screen actions: create the account with an entered bio, or save a new bio for the signed-in
 * user.
 */
package com.zalviren.carbon.view.bio;

import com.socio.frame.view.activity.BaseActivityPresenter;

public interface BioActivityPresenter extends BaseActivityPresenter<BioActivityView> {

    void executeUserSignUp(String providerType, String password, String bio);

    void executeUpdateBio(String bio);
}
