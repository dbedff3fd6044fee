/*
 * Presenter contract for the email and sign-in screens: it checks an email before the password
 * step, starts Google, Facebook or LinkedIn sign-in, and handles their results.
 */
package com.zalviren.carbon.view.credentials;

import android.content.Intent;

import com.socio.frame.view.activity.BaseActivityPresenter;

public interface BaseCredentialsPresenter<V extends BaseCredentialsView> extends BaseActivityPresenter<V> {

    void checkEmailForPassword(String email);

    void signOutFromGooglePlus();

    Intent getGoogleSignInIntent();

    void signInWithFacebook();

    void signInWithLinkedIn();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
