package com.meldalio.oneapp.hgwcore.data.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigInteger;

/**
 * Firmware version compared by its dot-separated parts.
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
        // The parts are compared in turn, numeric parts by their value and others as text, so
        // "10.0.0" compares greater than "9.0.0". Parts that all match fall back to the raw text.
        String[] parts = this.fullTextVersion.split("\\.");
        String[] otherParts = other.fullTextVersion.split("\\.");
        int result = 0;
        for (int i = 0; result == 0 && i < Math.min(parts.length, otherParts.length); i++) {
            result = parts[i].matches("\\d+") && otherParts[i].matches("\\d+")
                    ? new BigInteger(parts[i]).compareTo(new BigInteger(otherParts[i]))
                    : parts[i].compareTo(otherParts[i]);
        }
        if (result == 0) {
            result = this.fullTextVersion.compareTo(other.fullTextVersion);
        }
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
