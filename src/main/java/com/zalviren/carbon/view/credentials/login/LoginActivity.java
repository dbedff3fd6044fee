/*
 * Login screen that builds its own Dagger component. It serves as both the view and the host for
 * the shared credentials presenter.
 */
package com.zalviren.carbon.view.credentials.login;

import com.zalviren.carbon.core.CarbonApp;
import com.zalviren.carbon.dagger.controller.credentials.CredentialsControllerComponent;
import com.zalviren.carbon.dagger.controller.credentials.CredentialsControllerModule;
import com.zalviren.carbon.dagger.controller.credentials.DaggerCredentialsControllerComponent;
import com.zalviren.carbon.view.credentials.BaseCredentialsActivity;
import com.zalviren.carbon.view.credentials.BaseCredentialsPresenter;
import com.zalviren.carbon.view.credentials.BaseCredentialsView;

/** Sign-in: the email step without the terms row. */
public class LoginActivity extends BaseCredentialsActivity<BaseCredentialsView, BaseCredentialsPresenter<BaseCredentialsView>> {

    private CredentialsControllerComponent component;

    @Override
    protected void initDagger() {
        super.initDagger();
        // initPresenter reads this component, so initDagger has to run before it.
        component = DaggerCredentialsControllerComponent.builder().appComponent(CarbonApp.getInstance().getAppComponent())
                .credentialsControllerModule(new CredentialsControllerModule()).build();
        component.inject(this);
    }

    @Override
    protected BaseCredentialsPresenter<BaseCredentialsView> initPresenter() {
        // Returns a new presenter from the component. Because this is a LoginActivity,
        // checkEmailForPassword takes its login branch.
        return component.credentialsPresenter();
    }

    @Override
    protected BaseCredentialsView initBaseView() {
        return this;
    }

    @Override
    protected boolean isLogin() {
        return true;
    }

    /**
     * Builder for starting this screen; it only supplies the activity class.
     */
    public static class LoginBuilder extends Builder<LoginBuilder, LoginActivity> {
        @Override
        protected Class<LoginActivity> initClass() {
            return LoginActivity.class;
        }
    }
}
