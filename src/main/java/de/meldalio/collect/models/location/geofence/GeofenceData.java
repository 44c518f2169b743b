/*
 * Mutable holder for one geofence: an id, a center given as latitude and longitude, a radius, a
 * trigger count and a transition label, with a readable toString built by Guava's MoreObjects. The
 * id is set only by the full constructor and is read back only through toString, since the class
 * has no accessor for it.
 */
package de.meldalio.collect.models.location.geofence;

import com.google.common.base.MoreObjects;

public class GeofenceData {

    private String mGeofenceId;

    private double mLatitude;

    private double mLongitude;

    private float mRadius;

    private int mTriggerCount;

    /**
     * Plain String, not the GeofenceTransition enum; nothing here checks the text against any set
     * of values.
     */
    private String mGeofenceTransition;

    /**
     * Leaves the id and transition null and every number zero until the setters run.
     */
    public GeofenceData () {}

    public GeofenceData (final String id,
                         final double latitude, final double longitude, final float radius, final int triggerCount,
                         final String geofenceTransition){
        mGeofenceId = id;
        mLatitude = latitude;
        mLongitude = longitude;
        mRadius = radius;
        mTriggerCount = triggerCount;
        mGeofenceTransition = geofenceTransition;
    }

    public double getLatitude() {
        return mLatitude;
    }


    public void setLatitude(final double latitude) {
        mLatitude = latitude;
    }


    public double getLongitude() {
        return mLongitude;
    }


    public void setLongitude(final double longitude) {
        mLongitude = longitude;
    }


    public float getRadius() {
        return mRadius;
    }


    public void setRadius(final float radius) {
        mRadius = radius;
    }


    public int getTriggerCount() {
        return mTriggerCount;
    }

    public void setTriggerCount(final int triggerCount) {
        mTriggerCount = triggerCount;
    }

    public String getGeofenceTransition() {
        return mGeofenceTransition;
    }

    public void setGeofenceTransition(final String geofenceTransition) {
        mGeofenceTransition = geofenceTransition;
    }


    @Override
    public String toString () {
        // Uses the simple class name as the label, so output reads like
        // GeofenceData{GeofenceId=..., Latitude=..., ...}; null fields print as null because
        // omitNullValues is not called.
        return MoreObjects.toStringHelper(getClass().getSimpleName())
                .add("GeofenceId", mGeofenceId)
                .add("Latitude", mLatitude)
                .add("Longitude", mLongitude)
                .add("Radius", mRadius)
                .add("TriggerCount", mTriggerCount)
                .add("GeofenceTransition", mGeofenceTransition)
                .toString();
    }
}
