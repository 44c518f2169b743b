/*
 * Holds a position with optional motion, accuracy, source and time details. Latitude and longitude
 * are fixed at construction; the boxed extras stay null unless a longer constructor supplies them.
 * Equality and hashing look only at the two coordinates, and the time is copied both on the way in
 * and on the way out.
 */
package de.meldalio.collect.models.location;

import java.util.Arrays;
import java.util.Date;

import com.google.common.base.MoreObjects;

@SuppressWarnings("WeakerAccess")
public class Location {

    private final double mLatitude;

    private final double mLongitude;

    /**
     * Boxed types let null mean "not provided"; nothing in this class sets them after
     * construction.
     */
    private Float mAccuracy;

    private Float mSpeed;

    private String mSource;

    private Float mLocationBearing;

    private Float mLocationBearingAccuracy;

    private Double mAltitude;

    private Float mSpeedAccuracy;

    private Date mLocationTime;

    /**
     * Leaves every optional value, including the time, null.
     */
    public Location(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    /**
     * Takes no bearing accuracy or speed accuracy, so those stay null; a null locationTime throws
     * NullPointerException at the clone call.
     */
    public Location(double latitude, double longitude, Float accuracy, Float speed, String source, Float locationBearing, Double altitude, Date locationTime) {
        mLatitude = latitude;
        mLongitude = longitude;
        mAccuracy = accuracy;
        mSpeed = speed;
        mSource = source;
        mLocationBearing = locationBearing;
        mAltitude = altitude;
        // Cloning keeps later changes to the caller's Date from altering this location.
        mLocationTime = (Date) locationTime.clone();
    }

    /**
     * Same as the shorter form plus bearing accuracy and speed accuracy; locationTime must also be
     * non-null here.
     */
    public Location(
            double latitude, double longitude, Float accuracy, Float speed, String source,
            Float locationBearing, Float locationBearingAccuracy, Double altitude,
            Float speedAccuracy, Date locationTime) {
        mLatitude = latitude;
        mLongitude = longitude;
        mAccuracy = accuracy;
        mSpeed = speed;
        mSource = source;
        mLocationBearing = locationBearing;
        mLocationBearingAccuracy = locationBearingAccuracy;
        mAltitude = altitude;
        mSpeedAccuracy = speedAccuracy;
        mLocationTime = (Date) locationTime.clone();
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public Float getAccuracy() {
        return mAccuracy;
    }

    public Float getSpeed() {
        return mSpeed;
    }

    public String getSource() {
        return mSource;
    }

    public Float getLocationBearing() {
        return mLocationBearing;
    }

    public Float getLocationBearingAccuracy() {
        return mLocationBearingAccuracy;
    }

    public Double getAltitude() {
        return mAltitude;
    }

    public Float getSpeedAccuracy() {
        return mSpeedAccuracy;
    }

    public Date getLocationTime() {
        // Returns a copy, so changing the returned Date leaves this object unchanged; null stays
        // null.
        return mLocationTime == null ? null : (Date) mLocationTime.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        final Location second = (Location) other;
        // Double.equals compares bit patterns, so NaN matches NaN but 0.0 does not match -0.0; two
        // locations at the same point with different times or accuracies are equal.
        return Double.valueOf(mLatitude).equals(second.mLatitude) &&
                Double.valueOf(mLongitude).equals(second.mLongitude);
    }

    @Override
    public int hashCode() {
        // Boxes the same two values that equals compares, so equal locations share a hash code.
        return Arrays.hashCode(new Object[]{mLatitude, mLongitude});
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this.getClass().getSimpleName())
                .add("mLatitude", mLatitude)
                .add("mLongitude", mLongitude)
                .add("mAccuracy", mAccuracy)
                .add("mSpeed", mSpeed)
                .add("mSource", mSource)
                .add("mLocationBearing", mLocationBearing)
                .add("mLocationBearingAccuracy", mLocationBearingAccuracy)
                .add("mAltitude", mAltitude)
                .add("mSpeedAccuracy", mSpeedAccuracy)
                .add("mLocationTime", mLocationTime)
                .toString();
    }
}
