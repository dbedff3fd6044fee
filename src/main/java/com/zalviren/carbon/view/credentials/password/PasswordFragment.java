package com.zalviren.carbon.view.credentials.password;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zalviren.carbon.R;
import com.socio.frame.view.fragment.BaseFragment;
import com.socio.frame.view.fragment.BaseFragmentPresenter;
import com.socio.frame.view.fragment.BaseFragmentView;

/**
 * The password step after the email step, for sign-in or sign-up.
 */
public class PasswordFragment extends BaseFragment {

    private String email;
    private boolean login;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_password;
    }

    @Override
    protected void initExtras(@NonNull Bundle arguments) {
        super.initExtras(arguments);
        email = arguments.getString(Builder.ARG_EMAIL, "");
        login = arguments.getBoolean(Builder.ARG_IS_LOGIN);
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        return null;
    }

    @Override
    protected BaseFragmentView initBaseView() {
        return null;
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

        @Override
        protected Bundle addExtras(Bundle arguments) {
            Bundle bundle = super.addExtras(arguments);
            bundle.putString(ARG_EMAIL, email);
            bundle.putBoolean(ARG_IS_LOGIN, login);
            return bundle;
        }
    }
}
