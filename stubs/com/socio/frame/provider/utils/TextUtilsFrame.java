/* Stand-in for the maker's framework (com.socio.frame, not served): null-safe text checks and locale-aware comparison. */
package com.socio.frame.provider.utils;

import java.text.Collator;
import java.util.Locale;

public final class TextUtilsFrame {

    private TextUtilsFrame() {
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    public static boolean isNotEmptyTrimmed(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static int compare(Locale locale, String first, String second) {
        return Collator.getInstance(locale).compare(first, second);
    }
}
