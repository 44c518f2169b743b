/*
 * Mutable bean for a point of interest: a geohash, visit count, timestamp, latitude, longitude and
 * accuracy, each with a plain getter and setter and no validation. Its toString lists all six
 * values.
 */
package de.meldalio.collect.models.location;

import com.google.common.base.MoreObjects;

@SuppressWarnings("WeakerAccess")
public class AwarenessPoi {

    /**
     * Until set, the geohash is null and every number is zero, so an unset point reports latitude
     * 0 and longitude 0.
     */
    private String mGeohash;
    private int mVisits;
    private long mTimestamp;
    private double mLatitude;
    private double mLongitude;
    private float mAccuracy;

    public String getGeohash() {
        return mGeohash;
    }

    public void setGeohash(String geohash) {
        mGeohash = geohash;
    }

    public int getVisits() {
        return mVisits;
    }

    public void setVisits(int visits) {
        mVisits = visits;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public float getAccuracy() {
        return mAccuracy;
    }

    public void setAccuracy(float accuracy) {
        mAccuracy = accuracy;
    }

    @Override
    public String toString() {
        // Uses the simple class name as the label, so a subclass prints its own name, followed by
        // Geohash, Visits, Timestamp, Latitude, Longitude and Accuracy.
        return MoreObjects.toStringHelper(this.getClass().getSimpleName())
                .add("Geohash", mGeohash)
                .add("Visits", mVisits)
                .add("Timestamp", mTimestamp)
                .add("Latitude", mLatitude)
                .add("Longitude", mLongitude)
                .add("Accuracy", mAccuracy)
                .toString();
    }
}
