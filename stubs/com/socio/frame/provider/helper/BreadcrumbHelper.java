/* Stand-in for the maker's framework (com.socio.frame, not served): breadcrumb warnings, written to the log. */
package com.socio.frame.provider.helper;

import android.util.Log;

public final class BreadcrumbHelper {

    private BreadcrumbHelper() {
    }

    public static void w(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
