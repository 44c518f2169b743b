package de.meldalio.collect.android.collector.speedtest.wrapper;

/**
 * The output unit of a bandwidth value.
 */
public enum BandwidthUnit {
    /**
     * toString gives the suffix used in formatted strings, e.g. "bit/s".
     */
    BIT("bit/s"),
    BYTE("B/s");

    private final String mValue;

    BandwidthUnit(String value) {
        mValue = value;
    }

    @Override
    public final String toString() {
        return mValue;
    }
}
