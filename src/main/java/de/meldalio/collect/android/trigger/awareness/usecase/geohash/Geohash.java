/*
 * Encodes a coordinate as a geohash by halving the longitude and latitude intervals in turn,
 * packing each five of these decisions into one base-32 character.
 */
package de.meldalio.collect.android.trigger.awareness.usecase.geohash;

/** The standard geohash (base 32) of a coordinate, to a number of characters. */
public final class Geohash {

    private static final char[] BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz".toCharArray();

    private Geohash() {
    }

    public static String geohashWithPrecision(double latitude, double longitude, int precision) {
        double[] lat = {-90.0, 90.0};
        double[] lon = {-180.0, 180.0};
        StringBuilder hash = new StringBuilder(precision);
        boolean evenBit = true;
        int bit = 0;
        int ch = 0;
        // For (0, 0) at precision 1, the bits are 1,1,0,0,0 (longitude first), so ch is 24 and the
        // hash is "s". A precision of 0 returns an empty string.
        while (hash.length() < precision) {
            double[] range = evenBit ? lon : lat;
            double value = evenBit ? longitude : latitude;
            double mid = (range[0] + range[1]) / 2;
            // A value equal to the midpoint goes to the upper half.
            if (value >= mid) {
                ch = (ch << 1) | 1;
                range[0] = mid;
            } else {
                ch = ch << 1;
                range[1] = mid;
            }
            evenBit = !evenBit;
            if (++bit == 5) {
                hash.append(BASE32[ch]);
                bit = 0;
                ch = 0;
            }
        }
        return hash.toString();
    }
}
