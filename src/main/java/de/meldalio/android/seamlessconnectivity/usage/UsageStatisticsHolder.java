/*
 * Keeps running usage sums in SharedPreferences under keys built from a prefix, a kind (time or
 * data) and a period: the date for today, year-month for the month, or "all". addSession reads
 * each sum, adds the session and writes the result back through one editor. The readers build
 * today's or this month's key from the current date, so a new day or month starts from zero
 * without any reset.
 */
package de.meldalio.android.seamlessconnectivity.usage;

import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The Wi-Fi time (seconds) and volume (megabytes) of the finished sessions, summed for today, the
 * current month and all time, kept in the SDK's preferences.
 */
public class UsageStatisticsHolder {

    private static final String PREFIX = "sc.usage.";

    private final SharedPreferences preferences;

    public UsageStatisticsHolder(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Adds a finished session to the day, month and all-time sums. */
    public synchronized void addSession(long seconds, double megabytes) {
        Date now = new Date();
        SharedPreferences.Editor editor = preferences.edit();
        // Example: a 120-second session adds 120 to each of three keys, sc.usage.time.<day>,
        // sc.usage.time.<month> and sc.usage.time.all.
        for (String period : new String[] {day(now), month(now), "all"}) {
            editor.putLong(PREFIX + "time." + period, preferences.getLong(PREFIX + "time." + period, 0L) + seconds);
            // Megabytes are stored as strings because SharedPreferences has no double type; data()
            // parses them back.
            editor.putString(PREFIX + "data." + period, Double.toString(data(period) + megabytes));
        }
        // apply updates the in-memory values at once, so the next synchronized addSession already
        // reads the new sums, while the disk write happens later.
        editor.apply();
    }

    public Long getAccumulatedTimeToday() {
        return preferences.getLong(PREFIX + "time." + day(new Date()), 0L);
    }

    public Long getAccumulatedTimeCurrentMonth() {
        return preferences.getLong(PREFIX + "time." + month(new Date()), 0L);
    }

    public Long getAccumulatedTimeAll() {
        return preferences.getLong(PREFIX + "time.all", 0L);
    }

    public Double getAccumulatedDataToday() {
        return data(day(new Date()));
    }

    public Double getAccumulatedDataCurrentMonth() {
        return data(month(new Date()));
    }

    public Double getAccumulatedDataAll() {
        return data("all");
    }

    /**
     * A missing key reads as "0", so a period with no sessions yields 0.0.
     */
    private double data(String period) {
        return Double.parseDouble(preferences.getString(PREFIX + "data." + period, "0"));
    }

    /**
     * Locale.US keeps the key digits the same whatever the device locale, and a new formatter per
     * call avoids sharing a SimpleDateFormat, which is not thread-safe.
     */
    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    private static String month(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(date);
    }
}
