/* Stand-in for the Places SDK's place picker, which needs Google's servers: the picker is whichever app answers its intent, and the result intent carries the place's id and address. */
package com.google.android.libraries.places.widget;

import android.content.Intent;

public final class Autocomplete {

    public static final String EXTRA_PLACE_ID = "placeId";
    public static final String EXTRA_PLACE_ADDRESS = "placeAddress";

    private Autocomplete() {
    }

    public static Intent buildIntent() {
        return new Intent("com.google.android.libraries.places.PICK_PLACE");
    }

    public static String getPlaceId(Intent result) {
        return result.getStringExtra(EXTRA_PLACE_ID);
    }

    public static String getPlaceAddress(Intent result) {
        return result.getStringExtra(EXTRA_PLACE_ADDRESS);
    }
}
