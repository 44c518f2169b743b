package de.meldalio.android.connectivitymanagement.persistence;

import java.util.Date;

/** Room's type converter for the prediction dates: milliseconds since the epoch. */
public final class DateConverter {

    private DateConverter() {
    }

    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    /** Seven days before now: predictions created before it are outdated. */
    public static Date getTheDayBefore7Days() {
        return new Date(System.currentTimeMillis() - java.util.concurrent.TimeUnit.DAYS.toMillis(7));
    }
}
