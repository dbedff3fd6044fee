/* Stand-in for Google Play services' availability check (a device service not rebuilt here): success when the Play-services package is installed, a resolvable error otherwise. */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

public class GoogleApiAvailability {

    private static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PLAY_SERVICES_PACKAGE, 0);
            return ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }

    public boolean isUserResolvableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING;
    }

    /**
     * The errorCode and requestCode are ignored, giving a plain message dialog, unlike Google's,
     * which adds a fix-it button started for requestCode.
     */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode,
                                 DialogInterface.OnCancelListener cancelListener) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services are missing on this device.")
                .setOnCancelListener(cancelListener)
                .create();
    }
}
