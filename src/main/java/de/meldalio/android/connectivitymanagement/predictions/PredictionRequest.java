/*
 * Request body that Gson serializes for the prediction POST. It holds an id under "aid" and a
 * nested location under "loc", which in turn has a GeoPoint under "loc" and an integer accuracy
 * under "acy".
 */
package de.meldalio.android.connectivitymanagement.predictions;

import de.meldalio.collect.models.location.GeoPoint;

import com.google.gson.annotations.SerializedName;

 class PredictionRequest {
    @SerializedName("aid")
    private String mAppInstallationId;

    @SerializedName("loc")
    private PredictionLocation mLocation;

    /**
     * PredictionController passes a random UUID here, so "aid" differs on every request and retry.
     */
    PredictionRequest(String appInstallationId, double latitude, double longitude, int accuracy) {
        mAppInstallationId = appInstallationId;
        mLocation = new PredictionLocation(latitude, longitude, accuracy);
    }

    static class PredictionLocation {
        @SerializedName("loc")
        private GeoPoint mGeoPoint;

        @SerializedName("acy")
        private int mAccuracy;

        PredictionLocation(double latitude, double longitude, int accuracy) {
            mGeoPoint = new GeoPoint(latitude, longitude);
            mAccuracy = accuracy;
        }
    }
}
