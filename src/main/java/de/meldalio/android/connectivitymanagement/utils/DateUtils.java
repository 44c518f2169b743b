/*
 * Formats Date values as timestamps with milliseconds and a time-zone suffix. The deprecated path
 * builds the offset by hand, while the other relies on SimpleDateFormat's zone pattern. Both use
 * Locale.ROOT and write a zero offset as Z.
 */
package de.meldalio.android.connectivitymanagement.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    private static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    private static final String DATE_FORMAT_Z_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ";
    private static final int MINUTES_IN_HOUR = 60;

    @Deprecated
    public static String getRfc3339DateFormat(final Date time) {
        // A new SimpleDateFormat is built per call and uses the device's default zone, and the
        // hand-built offset from getRfc3339FormattedTimeZone is appended after the milliseconds.
        return new SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.ROOT).format(time)
                + getRfc3339FormattedTimeZone(time);
    }

    private static String getRfc3339FormattedTimeZone(final Date time) {
        final TimeZone timeZone = Calendar.getInstance(Locale.ROOT).getTimeZone();
        // The offset is taken from the default zone at the given instant, so daylight saving is
        // reflected. For example, 5400000 ms gives 1 hour and 90 % 60 = 30 minutes, rendered
        // "+01:30".
        final long timeZoneHourOffset = TimeUnit.MILLISECONDS.toHours(timeZone.getOffset(time.getTime()));
        if (timeZoneHourOffset == 0) {
            return "Z";
        }
        final long timeZoneMinuteOffset =
                Math.abs(TimeUnit.MILLISECONDS.toMinutes(timeZone.getOffset(time.getTime()))  % MINUTES_IN_HOUR);
        final NumberFormat formatter = new DecimalFormat("00");
        // A negative hour count keeps its own minus sign from the formatter, so only positive ones
        // get a prefix. For example, -18000000 ms gives "-05:00".
        return (timeZoneHourOffset > 0 ? "+" : "") + formatter.format(timeZoneHourOffset) + ":"
                + formatter.format(timeZoneMinuteOffset);
    }

    public static String getISO8601DateFormat(final Date time) {
        String val = new SimpleDateFormat(DATE_FORMAT_Z_PATTERN, Locale.ROOT).format(time);
        // This expects the ZZZZZ pattern to print the offset with a colon, so a zero offset
        // appears as "+00:00" and can be replaced by Z.
        return val.replace("+00:00", "Z");
    }
}
