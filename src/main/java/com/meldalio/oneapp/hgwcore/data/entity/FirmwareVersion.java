package com.meldalio.oneapp.hgwcore.data.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Firmware version compared by its full text.
 */
public class FirmwareVersion {

    public static final int NEVersionGreaterThan = 0;
    public static final int NEVersionEquivalent = 1;
    public static final int NEVersionSmallerThan = 2;
    public static final int NEVersionEqualButBuildGreaterThan = 3;
    public static final int NEVersionEqualButBuildSmallerThan = 4;

    public static final FirmwareVersion Empty = new FirmwareVersion("0.0.0");
    final String fullTextVersion;

    /**
     * A null argument throws when length() is called. A string of exactly 99 characters is still
     * kept.
     */
    public FirmwareVersion(String fullTextVersion) {
        // Versions of 100 characters or more fall back to the empty version
        if (fullTextVersion.length() < 100) {
            this.fullTextVersion = fullTextVersion;
        } else {
            this.fullTextVersion = Empty.fullTextVersion;
        }
    }

    public int compareWith(FirmwareVersion other) {
        // The comparison is a plain lexicographic string compare, not a numeric one. For example,
        // "10.0.0" compares smaller than "9.0.0" because '1' sorts before '9'.
        int result = this.fullTextVersion.compareTo(other.fullTextVersion);
        // Only the values 0, 1 and 2 are ever returned; the two build-based constants never are.
        if (result == 0) {
            return NEVersionEquivalent;
        } else if (result < 0) {
            return NEVersionSmallerThan;
        } else {
            return NEVersionGreaterThan;
        }
    }

    public String toFullString() {
        return fullTextVersion;
    }

    @IntDef({NEVersionGreaterThan, NEVersionEquivalent, NEVersionSmallerThan})
    @Retention(RetentionPolicy.SOURCE)
    public @interface VersionCompareResult {}
}
