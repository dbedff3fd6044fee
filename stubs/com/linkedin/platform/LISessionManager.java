/* Stand-in for LinkedIn's sign-in SDK, a sign-in service that is not rebuilt: the LinkedIn app answers its intent, and the result intent carries the account's "email", "firstName" and "lastName". */
package com.linkedin.platform;

import android.app.Activity;
import android.content.Intent;

public final class LISessionManager {

    public static final int REQUEST_CODE = 3672;

    private LISessionManager() {
    }

    public static void init(Activity activity) {
        activity.startActivityForResult(new Intent("com.linkedin.android.AUTHORIZE"), REQUEST_CODE);
    }
}
