package app.core;

import android.os.PowerManager;
import android.text.TextUtils;

public final class WakeLockTags {
    // Tag made of the process id in the upper 32 bits and the lock's identity hash in the lower bits, plus an optional suffix.
    public static String createWakeLockTag(PowerManager.WakeLock wakeLock, String str) {
        // With pid 1 and hash 2 the number is 4294967298.
        String valueOf = String.valueOf(((((long) android.os.Process.myPid()) << 32) | ((long) System.identityHashCode(wakeLock))));
        // A null or empty suffix yields the number alone.
        str = String.valueOf(TextUtils.isEmpty(str) ? "" : str);
        if (str.length() != 0) {
            return valueOf.concat(str);
        }
        return new String(valueOf);
    }
}
