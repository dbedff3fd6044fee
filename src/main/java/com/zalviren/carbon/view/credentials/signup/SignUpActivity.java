/*
 * Sign-up screen, wired like LoginActivity but with no isLogin override. The presenter treats it
 * as sign-up because it is not a LoginActivity.
 */
package com.zalviren.carbon.view.credentials.signup;

import com.zalviren.carbon.core.CarbonApp;
import com.zalviren.carbon.dagger.controller.credentials.CredentialsControllerComponent;
import com.zalviren.carbon.dagger.controller.credentials.CredentialsControllerModule;
import com.zalviren.carbon.dagger.controller.credentials.DaggerCredentialsControllerComponent;
import com.zalviren.carbon.view.credentials.BaseCredentialsActivity;
import com.zalviren.carbon.view.credentials.BaseCredentialsPresenter;
import com.zalviren.carbon.view.credentials.BaseCredentialsView;

/** Sign-up: the email step with the terms to accept. */
public class SignUpActivity extends BaseCredentialsActivity<BaseCredentialsView, BaseCredentialsPresenter<BaseCredentialsView>> {

    private CredentialsControllerComponent component;

    @Override
    protected void initDagger() {
        super.initDagger();
        // Same component setup as login; initPresenter depends on it, so this must run first.
        component = DaggerCredentialsControllerComponent.builder().appComponent(CarbonApp.getInstance().getAppComponent())
                .credentialsControllerModule(new CredentialsControllerModule()).build();
        component.inject(this);
    }

    @Override
    protected BaseCredentialsPresenter<BaseCredentialsView> initPresenter() {
        // Returns a new presenter per screen from the component. Here checkEmailForPassword shows
        // email_registered_error for known emails.
        return component.credentialsPresenter();
    }

    @Override
    protected BaseCredentialsView initBaseView() {
        // The activity is its own BaseCredentialsView, so it receives openPasswordPage and
        // showErrorForInputField.
        return this;
    }

    /**
     * Builder for starting this screen; it supplies only the activity class.
     */
    public static class SignUpBuilder extends Builder<SignUpBuilder, SignUpActivity> {
        @Override
        protected Class<SignUpActivity> initClass() {
            return SignUpActivity.class;
        }
    }
}
