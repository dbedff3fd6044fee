package com.zalviren.carbon.provider.builder;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.socio.frame.view.activity.BaseActivity;
import com.zalviren.carbon.model.entity.User;

/**
 * Starts a profile screen with the form mode (1 for sign-up), the sign-up provider and password,
 * and the user's entries made so far.
 */
@SuppressWarnings("unchecked")
public abstract class UserInfoBuilder<BuilderT extends UserInfoBuilder, ActivityT extends Activity>
        extends BaseActivity.CoreBuilder<BuilderT, ActivityT> {

    private static final String EXTRA_USER = "user";

    private int formMode;
    private String providerType, password;
    private User user;

    public BuilderT formMode(int formMode) {
        this.formMode = formMode;
        return (BuilderT) this;
    }

    public BuilderT providerType(String providerType) {
        this.providerType = providerType;
        return (BuilderT) this;
    }

    public BuilderT password(String password) {
        this.password = password;
        return (BuilderT) this;
    }

    public BuilderT user(User user) {
        this.user = user;
        return (BuilderT) this;
    }

    @Override
    protected Bundle addExtras(Bundle extras) {
        extras.putInt("formMode", formMode);
        extras.putString("providerType", providerType);
        extras.putString("password", password);
        extras.putString(EXTRA_USER, new Gson().toJson(user));
        return extras;
    }

    /** The entries carried in the extras, or an empty user. */
    public static User getUser(Bundle extras) {
        User user = new Gson().fromJson(extras.getString(EXTRA_USER), User.class);
        return user != null ? user : new User();
    }
}
