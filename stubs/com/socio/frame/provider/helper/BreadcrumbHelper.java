/* Stand-in for the maker's base framework (com.socio.frame), which no registry serves: breadcrumb warnings, written to the log. */
package com.socio.frame.provider.helper;

import android.util.Log;

public final class BreadcrumbHelper {

    private BreadcrumbHelper() {
    }

    public static void w(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
