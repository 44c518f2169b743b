package de.meldalio.collect.android.collector.context.usecase.location;

/** The number of satellites used in the current fix, and whether there is a fix. */
public final class GnssSatelliteEvent {

    private final int mSatelliteCount;
    private final boolean mFix;

    public GnssSatelliteEvent(int satelliteCount, boolean fix) {
        mSatelliteCount = satelliteCount;
        mFix = fix;
    }

    public int getSatelliteCount() {
        return mSatelliteCount;
    }

    public boolean hasFix() {
        return mFix;
    }
}
