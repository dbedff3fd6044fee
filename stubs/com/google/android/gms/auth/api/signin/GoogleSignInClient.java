/* Stand-in for Google Sign-In, a sign-in service that is not rebuilt: the sign-in is whichever app answers its intent, and the result intent carries the account's "email", "firstName" and "lastName". */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    /** No account is kept here, so there is nothing to forget. */
    public void signOut() {
    }
}
