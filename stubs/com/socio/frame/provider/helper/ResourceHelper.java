/* Stand-in for the maker's framework (com.socio.frame, not served): resource look-ups on the application's context, set once by the application. */
package com.socio.frame.provider.helper;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ResourceHelper {

    private static Context context;

    private ResourceHelper() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static String getStringById(int id) {
        return context.getString(id);
    }

    public static String getStringById(int id, Object... args) {
        return context.getString(id, args);
    }

    public static int getColorIntById(int id) {
        return ContextCompat.getColor(context, id);
    }

    public static boolean getBooleanById(int id) {
        return context.getResources().getBoolean(id);
    }

    public static String[] getStringArrayById(int id) {
        return context.getResources().getStringArray(id);
    }

    public static int getDrawableResByString(String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
