package com.zalviren.carbon.provider.manager.linkedin;

import android.app.Activity;

import com.linkedin.platform.LISessionManager;

/** The account comes back to the activity's onActivityResult under REQUEST_CODE. */
public class LinkedInAuthInteractor {

    public static final int REQUEST_CODE = LISessionManager.REQUEST_CODE;

    public void signIn(Activity activity) {
        LISessionManager.init(activity);
    }
}
