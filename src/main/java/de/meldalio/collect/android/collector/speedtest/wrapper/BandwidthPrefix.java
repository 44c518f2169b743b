/*
 * Decimal prefixes whose toString yields the symbol placed before the unit text, empty for ONE.
 */
package de.meldalio.collect.android.collector.speedtest.wrapper;

public enum BandwidthPrefix {
    ONE(""),
    KILO("k"),
    MEGA("M"),
    GIGA("G");

    private final String mValue;

    BandwidthPrefix(String value) {
        mValue = value;
    }

    @Override
    public final String toString() {
        return mValue;
    }
}
