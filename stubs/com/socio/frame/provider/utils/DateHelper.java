/* Stand-in for the maker's framework (com.socio.frame, not served): Joda-Time instants in a given timezone. */
package com.socio.frame.provider.utils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class DateHelper {

    private DateHelper() {
    }

    /** The current instant, in the given timezone. */
    public static long getNowMillis(String timezone) {
        return DateTime.now(DateTimeZone.forID(timezone)).getMillis();
    }

    public static DateTime getDateTime(long millis) {
        return new DateTime(millis);
    }

    public static DateTime getDateTime(long millis, String timezone) {
        return new DateTime(millis, DateTimeZone.forID(timezone));
    }
}
