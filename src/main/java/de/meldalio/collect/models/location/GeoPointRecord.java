/*
 * Wraps a GeoPoint with an optional accuracy and a source string, which Gson writes under loc, acy
 * and src; instances come only from the nested Builder.
 */
package de.meldalio.collect.models.location;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public final class GeoPointRecord {

    @SerializedName("loc")
    private final GeoPoint mGeoPoint;

    /**
     * Boxed Float, so an unset accuracy is null and left out of the JSON by Gson's default rather
     * than written as 0.
     */
    @SerializedName("acy")
    private final Float mAccuracy;

    @SerializedName("src")
    private final String mSource;

    private GeoPointRecord(GeoPoint geoPoint, Float accuracy, String source) {
        mGeoPoint = geoPoint;
        mAccuracy = accuracy;
        mSource = source;
    }

    public final GeoPoint getGeoPoint() {
        return mGeoPoint;
    }

    /**
     * Setters overwrite and return this; build passes the current values and can be called again,
     * and each record shares the same GeoPoint.
     */
    public static class Builder {

        private GeoPoint mGeoPoint;
        private Float mAccuracy;
        private String mSource;

        public Builder setGeoPoint(GeoPoint geoPoint) {
            mGeoPoint = geoPoint;
            return this;
        }

        public Builder setAccuracy(Float accuracy) {
            mAccuracy = accuracy;
            return this;
        }

        public Builder setSource(String source) {
            mSource = source;
            return this;
        }

        public GeoPointRecord build() {
            return new GeoPointRecord(mGeoPoint, mAccuracy, mSource);
        }
    }
}
