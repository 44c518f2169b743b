package de.meldalio.android.connectivitymanagement.predictions;

import java.util.Date;

import o.lb;
import o.nw;

/**
 * Wi-Fi predictions for one geohash area, with one week of values per network.
 */
public class GeohashPrediction {

    /**
     * Nothing in this class assigns these fields, so they stay null unless set by reflection.
     * Callers must allow for null.
     */
    @nw(ˏ = "geoh")
    private String mGeohash;

    @nw(ˏ = "wpred")
    private WeekPrediction[] mWeekPredictions;

    public String getGeohash() {
        return mGeohash;
    }

    /**
     * Returns the stored array itself, not a copy, so changing its elements changes this object.
     */
    public WeekPrediction[] getWeekPredictions() {
        return mWeekPredictions;
    }

    @Override
    public String toString() {
        lb.u1c3 objectDescription = new lb.u1c3(getClass().getSimpleName(), (byte) 0);
        objectDescription.ˊ("geohash", mGeohash);
        objectDescription.ˊ("wifiWeekPredictions", mWeekPredictions);
        return objectDescription.toString();
    }

    /**
     * Predictions for one network, identified by SSID and BSSID, with one value grid per weekday.
     * It has no setters either, so every field may be null.
     */
    public static class WeekPrediction {

        @nw(ˏ = "sid")
        private String mSsid;

        @nw(ˏ = "bid")
        private String mBssid;

        @nw(ˏ = "c")
        private Date mDate;

        @nw(ˏ = "id")
        private String mModelId;

        /**
         * Each weekday has its own two-dimensional grid whose shape is whatever the source
         * supplied; rows may differ in length.
         */
        @nw(ˏ = "m")
        private int[][] mMonday;

        @nw(ˏ = "t")
        private int[][] mTuesday;

        @nw(ˏ = "w")
        private int[][] mWednesday;

        @nw(ˏ = "r")
        private int[][] mThursday;

        @nw(ˏ = "f")
        private int[][] mFriday;

        @nw(ˏ = "s")
        private int[][] mSaturday;

        @nw(ˏ = "u")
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

        /**
         * Day getters hand out the stored arrays directly, so edits by one caller are visible to
         * every other holder of this object.
         */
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
            lb.u1c3 objectDescription = new lb.u1c3(getClass().getSimpleName(), (byte) 0);
            objectDescription.ˊ("ssid", mSsid);
            objectDescription.ˊ("bssid", mBssid);
            objectDescription.ˊ("date", mDate);
            objectDescription.ˊ("modelId", mModelId);
            objectDescription.ˊ("monday", mMonday);
            objectDescription.ˊ("tuesday", mTuesday);
            objectDescription.ˊ("wednesday", mWednesday);
            objectDescription.ˊ("thursday", mThursday);
            objectDescription.ˊ("friday", mFriday);
            objectDescription.ˊ("saturday", mSaturday);
            objectDescription.ˊ("sunday", mSunday);
            return objectDescription.toString();
        }

    }

}
