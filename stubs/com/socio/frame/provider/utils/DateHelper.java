/* Stand-in for the maker's base framework (com.socio.frame), which no registry serves: Joda-Time instants in a given timezone. */
package com.socio.frame.provider.utils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class DateHelper {

    private DateHelper() {
    }

    /**
     * The current instant, read from a clock in the given timezone (epoch millis are the same in
     * every zone).
     */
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
