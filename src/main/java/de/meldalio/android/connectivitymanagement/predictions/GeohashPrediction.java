/*
 * Gson-mapped data returned by the Wi-Fi prediction endpoint: each instance pairs one geohash with
 * an array of per-network week predictions. Gson fills all fields by reflection from short JSON
 * keys set by @SerializedName, so there are no setters or constructors, and any key missing from
 * the JSON leaves its field null (or 0 for ints). A WeekPrediction names a network by SSID and
 * BSSID, carries a date and a model id, and holds one two-dimensional int array per weekday.
 * Getters return the stored arrays themselves, so a caller that changes an array changes this
 * object. Both toString methods build their text with Guava's MoreObjects helper.
 */
package de.meldalio.android.connectivitymanagement.predictions;

import java.util.Date;

import com.google.common.base.MoreObjects;
import com.google.gson.annotations.SerializedName;

/**
 * Wi-Fi predictions for one geohash area, with one week of values per network.
 */
public class GeohashPrediction {

    /**
     * Read from JSON key "geoh"; null if the response leaves it out.
     */
    @SerializedName("geoh")
    private String mGeohash;

    /**
     * Read from key "wpred"; the getter returns this array itself, not a copy.
     */
    @SerializedName("wpred")
    private WeekPrediction[] mWeekPredictions;

    public String getGeohash() {
        return mGeohash;
    }

    public WeekPrediction[] getWeekPredictions() {
        return mWeekPredictions;
    }

    @Override
    public String toString() {
        MoreObjects.ToStringHelper objectDescription = MoreObjects.toStringHelper(getClass().getSimpleName());
        objectDescription.add("geohash", mGeohash);
        objectDescription.add("wifiWeekPredictions", mWeekPredictions);
        return objectDescription.toString();
    }

    /**
     * Static nested, so Gson can create it without an enclosing GeohashPrediction instance.
     */
    public static class WeekPrediction {

        @SerializedName("sid")
        private String mSsid;

        @SerializedName("bid")
        private String mBssid;

        /**
         * Gson converts key "c" using the date format configured on the Gson instance that parses
         * the response.
         */
        @SerializedName("c")
        private Date mDate;

        @SerializedName("id")
        private String mModelId;

        /**
         * The dimensions of each weekday array are not checked here; they are whatever the JSON
         * holds.
         */
        @SerializedName("m")
        private int[][] mMonday;

        @SerializedName("t")
        private int[][] mTuesday;

        @SerializedName("w")
        private int[][] mWednesday;

        /**
         * Keys are single letters, so Thursday uses "r" and Sunday uses "u", because "t" and "s"
         * are already taken by Tuesday and Saturday.
         */
        @SerializedName("r")
        private int[][] mThursday;

        @SerializedName("f")
        private int[][] mFriday;

        @SerializedName("s")
        private int[][] mSaturday;

        @SerializedName("u")
        private int[][] mSunday;

        public String getSsid() {
            return mSsid;
        }

        public String getBssid() {
            return mBssid;
        }

        public Date getDate() {
            return mDate;
        }

        public String getModelId() {
            return mModelId;
        }

        public int[][] getMonday() {
            return mMonday;
        }

        public int[][] getTuesday() {
            return mTuesday;
        }

        public int[][] getWednesday() {
            return mWednesday;
        }

        public int[][] getThursday() {
            return mThursday;
        }

        public int[][] getFriday() {
            return mFriday;
        }

        public int[][] getSaturday() {
            return mSaturday;
        }

        public int[][] getSunday() {
            return mSunday;
        }

        @Override
        public String toString() {
            // Uses the runtime simple name, so a subclass prints under its own name.
            MoreObjects.ToStringHelper objectDescription = MoreObjects.toStringHelper(getClass().getSimpleName());
            objectDescription.add("ssid", mSsid);
            objectDescription.add("bssid", mBssid);
            objectDescription.add("date", mDate);
            objectDescription.add("modelId", mModelId);
            objectDescription.add("monday", mMonday);
            objectDescription.add("tuesday", mTuesday);
            objectDescription.add("wednesday", mWednesday);
            objectDescription.add("thursday", mThursday);
            objectDescription.add("friday", mFriday);
            objectDescription.add("saturday", mSaturday);
            objectDescription.add("sunday", mSunday);
            return objectDescription.toString();
        }

    }

}
