/*
 * GeoJSON-style point: type "Point" and a coordinates list holding longitude first, then latitude.
 */
package de.meldalio.collect.models.location;

import java.util.List;

import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"WeakerAccess", "unused"})
public class GeoPoint {

    private static final String TYPE_POINT = "Point";

    @SerializedName("coordinates")
    private List<Double> mCoordinates;
    @SerializedName("type")
    private String mLocationType;

    @SuppressWarnings("unused")
        //Required for serialization
    GeoPoint() {
    }

    public GeoPoint(double latitude, double longitude) {
        mLocationType = TYPE_POINT;
        // Longitude goes first, so new GeoPoint(52.5, 13.4) stores [13.4, 52.5].
        mCoordinates = Lists.newArrayList(longitude, latitude);
    }

    public double getLatitude() {
        // When coordinates are null, as after the no-argument constructor with no deserialized
        // data, both getters return 0.0 instead of throwing.
        if (mCoordinates == null) {
            return 0.0;
        }
        return mCoordinates.get(1);
    }

    public double getLongitude() {
        if (mCoordinates == null) {
            return 0.0;
        }
        return mCoordinates.get(0);
    }

}
