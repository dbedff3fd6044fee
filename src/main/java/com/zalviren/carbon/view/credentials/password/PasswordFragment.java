/*
 * Password step shown after the email check. Its arguments carry the email and whether the flow is
 * login, both written by its Builder. On Next, login sends the email and password to the user
 * interactor and opens the splash screen on success. Sign-up instead checks that the field is not
 * empty, then opens the profile form with the password and a user holding only the email.
 */
package com.zalviren.carbon.view.credentials.password;

import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.socio.frame.provider.helper.ResourceHelper;
import com.socio.frame.provider.utils.KeyboardUtils;
import com.socio.frame.provider.widget.WorkerDisposableSingleObserver;
import com.socio.frame.view.fragment.BaseFragment;
import com.socio.frame.view.fragment.BaseFragmentPresenter;
import com.socio.frame.view.fragment.BaseFragmentView;
import com.zalviren.carbon.R;
import com.zalviren.carbon.core.CarbonApp;
import com.zalviren.carbon.dagger.controller.credentials.DaggerCredentialsControllerComponent;
import com.zalviren.carbon.model.entity.User;
import com.zalviren.carbon.view.info.InfoActivity;
import com.zalviren.carbon.view.splash.SplashScreenActivity;

/**
 * The password step after the email step: login signs in, sign-up carries the password on to the
 * profile form.
 */
public class PasswordFragment extends BaseFragment {

    @BindView(R.id.text_input_layout_password)
    protected TextInputLayout textInputLayoutPassword;
    @BindView(R.id.text_input_password)
    protected TextInputEditText textInputPassword;

    /**
     * Both fields are set only in initExtras, from the Builder's arguments.
     */
    private String email;
    private boolean login;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_password;
    }

    @Override
    protected void initExtras(@NonNull Bundle arguments) {
        super.initExtras(arguments);
        // A missing or null email becomes an empty string; a missing flag reads as false, which is
        // the sign-up path.
        email = arguments.getString(Builder.ARG_EMAIL, "");
        login = arguments.getBoolean(Builder.ARG_IS_LOGIN);
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        // No presenter: onNextClick does its own work.
        return null;
    }

    @Override
    protected BaseFragmentView initBaseView() {
        return this;
    }

    @OnClick(R.id.button_password_next)
    protected void onNextClick() {
        KeyboardUtils.hideSoftKeyboard(getActivity());
        String password = textInputPassword.getEditableText().toString();
        // The login branch skips the empty-field check and sends the text as typed.
        if (login) {
            // A fresh component is built on each click, without the credentials module, only to
            // reach userInteractor.
            DaggerCredentialsControllerComponent.builder().appComponent(CarbonApp.getInstance().getAppComponent()).build()
                    .userInteractor().login(email, password).subscribe(new WorkerDisposableSingleObserver<User>(this, true) {
                        @Override
                        public void onSuccess(User user) {
                            super.onSuccess(user);
                            // Asks the builder for clearTask before starting the splash screen, as
                            // the social sign-in path does.
                            new SplashScreenActivity.Builder().clearTask(true).start(getActivity());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Every login error, whatever its cause, shows as wrong_password on
                            // the field.
                            textInputLayoutPassword.setError(ResourceHelper.getStringById(R.string.wrong_password));
                        }
                    });
        } else if (password.isEmpty()) {
            textInputLayoutPassword.setError(ResourceHelper.getStringById(R.string.required_field));
        } else {
            User user = new User();
            user.setEmail(email);
            // Uses form mode 1 and provider email; the password travels beside the user, which
            // holds only the email.
            new InfoActivity.Builder().formMode(1).providerType("email").password(password).user(user).start(getActivity());
        }
    }

    public static final class Builder extends BaseFragment.CoreBuilder<Builder, PasswordFragment> {

        private static final String ARG_EMAIL = "email";
        private static final String ARG_IS_LOGIN = "isLogin";

        private String email;
        private boolean login;

        public Builder isLogin(boolean login) {
            this.login = login;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        @Override
        protected Class<PasswordFragment> initClass() {
            return PasswordFragment.class;
        }

        /**
         * email stays null if email() was never called; initExtras then reads it back as an empty
         * string.
         */
        @Override
        protected Bundle addExtras(Bundle arguments) {
            Bundle bundle = super.addExtras(arguments);
            bundle.putString(ARG_EMAIL, email);
            bundle.putBoolean(ARG_IS_LOGIN, login);
            return bundle;
        }
    }
}
