/*
 * Holds the public ComponentName of the Google Play services core stats service, next to private
 * static int fields set to zero and single-bit values.
 */
package app.core;

import android.content.ComponentName;

public final class GmsStatsConstants {
    public static final ComponentName gmsStatsService = new ComponentName("com.google.android.gms",
            "com.google.android.gms.common.stats.GmsCoreStatsService");
    private static int flagsNone = 0;
    private static int flagBit0 = 1;
    private static int flagBit1 = 2;
    private static int flagBit2 = 4;
    private static int flagBit3 = 8;
    private static int flagBit4 = 16;
    private static int flagBit5 = 32;
    private static int defaultFlags = 1;
}
