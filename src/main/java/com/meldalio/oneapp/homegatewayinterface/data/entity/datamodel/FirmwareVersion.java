package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FirmwareVersion {

    public static final int NEVersionGreaterThan = 0;
    public static final int NEVersionEquivalent = 1;
    public static final int NEVersionSmallerThan = 2;
    public static final int NEVersionEqualButBuildGreaterThan = 3;
    public static final int NEVersionEqualButBuildSmallerThan = 4;

    final String fullTextVersion;

    /**
     * Shared value for an unknown version, with the same text as an over-long input.
     */
    public static final FirmwareVersion Empty = new FirmwareVersion("0.0.0");

    public FirmwareVersion(String fullVersion) {
        // Input of 100 characters or more collapses to "0.0.0". A null input throws
        // NullPointerException.
        if (fullVersion.length() < 100) {
            this.fullTextVersion = fullVersion;
        } else {
            this.fullTextVersion = "0.0.0";
        }
    }

    /**
     * Compares the raw text with String.compareTo, one character at a time, so "1.2.0" against
     * "1.3.0" gives NEVersionSmallerThan. Only codes 0, 1 and 2 come back from here.
     */
    @VersionCompareResult
    public int compareWith(FirmwareVersion compared) {
        int result = fullTextVersion.compareTo(compared.fullTextVersion);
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

    /**
     * Source-only marker for int values that hold one of the NEVersion codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VersionCompareResult {
    }
}
