/*
 * Holds one static millisecond offset, set by setClockDiff, and adds it to timestamps. Until it is
 * set, the offset counts as zero.
 */
package com.evdedex.messaging.Utils;

public class ClockUtils {

    private static Long clockDiff = null;

    public static long getSyncedTimestamp()
    {
        return addDiffToTimestamp(System.currentTimeMillis());
    }

    private static boolean isSynced()
    {
        return clockDiff != null;
    }

    public static void setClockDiff(long diff)
    {
        clockDiff = diff;
    }

    public static long addDiffToTimestamp(long timestamp)
    {

        // Example: an offset of 500 turns 1000 into 1500.
        return timestamp + (clockDiff == null ? 0 : clockDiff);
    }
}
