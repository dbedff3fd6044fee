/* Stand-in for Facebook Login, a sign-in service that is not rebuilt: the Facebook app answers its intent, and the result intent carries the account's "email", "firstName" and "lastName". */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

public class LoginManager {

    public static final int REQUEST_CODE = 64206;
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logIn(Activity activity) {
        activity.startActivityForResult(new Intent("com.facebook.katana.LOGIN"), REQUEST_CODE);
    }
}
