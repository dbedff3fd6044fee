/*
 * Screen operations the bio presenter calls: show a bio, leave after sign-up or update, and expose
 * the activity.
 */
package com.zalviren.carbon.view.bio;

import android.app.Activity;

import com.socio.frame.view.activity.BaseActivityView;

public interface BioActivityView extends BaseActivityView {

    void fillBio(String text);

    void goToSplash();

    void closeBio();

    Activity getActivity();
}
