/*
 * Caches Play services availability results by minimum APK version. checkAvailability asks the
 * version checker only when neither an exact entry nor a higher entry with result 0 answers the
 * query. Entries are never removed.
 */
package app.core;

import android.content.Context;
import android.util.SparseIntArray;

public final class PlayServicesAvailabilityCache {
    public final SparseIntArray apkVersionCache = new SparseIntArray();
    private GoogleApiAvailabilityLight versionChecker;

    public PlayServicesAvailabilityCache() {
        this(GoogleApiAvailability.ˊ);
    }

    public PlayServicesAvailabilityCache(GoogleApiAvailabilityLight versionChecker) {
        if (versionChecker == null) {
            throw new NullPointerException("null reference");
        }
        this.versionChecker = versionChecker;
    }

    public final int checkAvailability(Context context, Api.Client api) {
        if (context == null) {
            throw new NullPointerException("null reference");
        } else if (api == null) {
            throw new NullPointerException("null reference");
        } else if (!api.requiresGooglePlayServices()) {
            // APIs that do not need Play services always report 0.
            return 0;
        } else {
            int minApkVersion = api.getMinApkVersion();
            // -1 marks a missing entry.
            int availability = this.apkVersionCache.get(minApkVersion, -1);
            if (availability != -1) {
                return availability;
            }
            // A higher cached version that is available also covers this one
            int index = 0;
            while (index < this.apkVersionCache.size()) {
                int keyAt = this.apkVersionCache.keyAt(index);
                // Example: with {20:0} cached, a request for 15 finds key 20 above it with 0 and
                // returns 0 without a check, while a request for 25 skips key 20 and asks the
                // checker.
                if (keyAt <= minApkVersion || this.apkVersionCache.get(keyAt) != 0) {
                    index++;
                } else {
                    availability = 0;
                    break;
                }
            }
            if (availability == -1) {
                availability = this.versionChecker.isGooglePlayServicesAvailable(context, minApkVersion);
            }
            // Each computed result, including one inferred from a higher entry, is cached under
            // the requested version.
            this.apkVersionCache.put(minApkVersion, availability);
            return availability;
        }
    }
}
