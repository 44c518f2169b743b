/*
 * Wraps a firmware version string and orders two versions part by part. The NEVersion constants
 * are the result codes of compareWith, and Empty stands for version 0.0.0.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigInteger;

public class FirmwareVersion {

    public static final int NEVersionGreaterThan = 0;
    public static final int NEVersionEquivalent = 1;
    public static final int NEVersionSmallerThan = 2;
    public static final int NEVersionEqualButBuildGreaterThan = 3;
    public static final int NEVersionEqualButBuildSmallerThan = 4;

    final String fullTextVersion;

    public static final FirmwareVersion Empty = new FirmwareVersion("0.0.0");

    /**
     * Strings of 100 characters or more are stored as "0.0.0", so they compare like Empty. A null
     * argument throws NullPointerException on length().
     */
    public FirmwareVersion(String fullVersion) {
        if (fullVersion.length() < 100) {
            this.fullTextVersion = fullVersion;
        } else {
            this.fullTextVersion = "0.0.0";
        }
    }

    /**
     * Compares the dot-separated parts in turn, numeric parts by their value and others as text,
     * so "1.10.0" against "1.9.0" gives NEVersionGreaterThan. Versions whose parts all match are
     * told apart by their raw text. Only codes 0, 1 and 2 come back from here.
     */
    @VersionCompareResult
    public int compareWith(FirmwareVersion compared) {
        String[] parts = fullTextVersion.split("\\.");
        String[] comparedParts = compared.fullTextVersion.split("\\.");
        int result = 0;
        // Stops at the first differing part or at the end of the shorter version. So "2.0" against
        // "2.0.1" ties here, and the text check below settles it as NEVersionSmallerThan.
        for (int i = 0; result == 0 && i < Math.min(parts.length, comparedParts.length); i++) {
            // BigInteger lets digit runs of any length compare by value without overflow. For
            // example, "1.01" against "1.1" ties here because 01 equals 1.
            result = parts[i].matches("\\d+") && comparedParts[i].matches("\\d+")
                    ? new BigInteger(parts[i]).compareTo(new BigInteger(comparedParts[i]))
                    : parts[i].compareTo(comparedParts[i]);
        }
        if (result == 0) {
            result = fullTextVersion.compareTo(compared.fullTextVersion);
        }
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

    @Retention(RetentionPolicy.SOURCE)
    public @interface VersionCompareResult {
    }
}
