/* Stand-in for the maker's framework (com.socio.frame, not served): picks an app URI when an installed activity can open it, and opens URLs in a browser activity. */
package com.socio.frame.provider.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class OpenUriProvider {

    private static Context context;

    private final Context appContext;

    public OpenUriProvider(Context context) {
        this.appContext = context.getApplicationContext();
        OpenUriProvider.context = appContext;
    }

    /** The app URI when an installed activity can open it, else the fallback (web) URI. */
    public static String checkUri(String appUri, String fallback) {
        if (context != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUri));
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                return appUri;
            }
        }
        return fallback;
    }

    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }
}
