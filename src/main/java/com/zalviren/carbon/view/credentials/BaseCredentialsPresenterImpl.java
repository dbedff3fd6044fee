package com.zalviren.carbon.view.credentials;

import android.content.Intent;

import com.socio.frame.view.activity.BaseActivityPresenterImpl;

/**
 * The email step: a checked email goes on to the password page.
 */
public class BaseCredentialsPresenterImpl extends BaseActivityPresenterImpl<BaseCredentialsView>
        implements BaseCredentialsPresenter<BaseCredentialsView> {

    @Override
    public void checkEmailForPassword(String email) {
        view.openPasswordPage(email);
    }

    @Override
    public void signOutFromGooglePlus() {
    }

    @Override
    public Intent getGoogleSignInIntent() {
        return null;
    }

    @Override
    public void signInWithFacebook() {
    }

    @Override
    public void signInWithLinkedIn() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
