/* Stand-in for the maker's framework (com.socio.frame, not served): email address check with Android's pattern. */
package com.socio.frame.provider.utils;

import android.util.Patterns;

public final class EmailChecker {

    private EmailChecker() {
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
