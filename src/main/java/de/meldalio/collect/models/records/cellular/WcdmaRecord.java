/*
 * Holds one cell's identity and signal readings as a Gson-serializable value, written as an "id"
 * object and a "sig" object. All three classes are immutable, and each is made through its own
 * Builder because the constructors are package-private. Callers fill a WcdmaIdRecord.Builder and a
 * WcdmaSignalRecord.Builder, build both, and then pass the results to WcdmaRecord.Builder. Every
 * value is a nullable wrapper, so a setter that is never called leaves null, and Gson's default
 * settings drop that key from the JSON.
 */
package de.meldalio.collect.models.records.cellular;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class WcdmaRecord {

    /**
     * Either part is null when the builder was not given it; with Gson's default settings the key
     * is then left out rather than written as an empty object.
     */
    @SerializedName("id")
    private final WcdmaIdRecord mIdRecord;
    @SerializedName("sig")
    private final WcdmaSignalRecord mSignalRecord;

    /**
     * Package-private, so code outside this package must go through Builder; neither argument is
     * checked.
     */
    WcdmaRecord(WcdmaIdRecord idRecord, WcdmaSignalRecord signalRecord) {
        mIdRecord = idRecord;
        mSignalRecord = signalRecord;
    }

    /**
     * Mutable and unsynchronized; build() may be called repeatedly, and each call yields a new
     * record that shares the same part objects.
     */
    public static class Builder {

        private WcdmaIdRecord mIdRecord;
        private WcdmaSignalRecord mSignalRecord;

        public Builder setIdRecord(WcdmaIdRecord idRecord) {
            mIdRecord = idRecord;
            return this;
        }

        public Builder setSignalRecord(WcdmaSignalRecord signalRecord) {
            mSignalRecord = signalRecord;
            return this;
        }

        public WcdmaRecord build() {
            return new WcdmaRecord(mIdRecord, mSignalRecord);
        }

    }

    /**
     * Identity values serialize under short keys; for example, an instance with only mcc = 262 and
     * cid = 1234 set writes just {"mcc":262,"cid":1234}.
     */
    public static class WcdmaIdRecord {

        @SerializedName("mcc")
        private final Integer mMcc;
        @SerializedName("mnc")
        private final Integer mMnc;
        @SerializedName("lac")
        private final Integer mLac;
        @SerializedName("cid")
        private final Integer mCid;
        @SerializedName("psc")
        private final Integer mPsc;
        @SerializedName("uarfcn")
        private final Integer mUarfcn;

        WcdmaIdRecord(Integer mcc, Integer mnc, Integer lac, Integer cid, Integer psc, Integer uarfcn) {
            mMcc = mcc;
            mMnc = mnc;
            mLac = lac;
            mCid = cid;
            mPsc = psc;
            mUarfcn = uarfcn;
        }

        /**
         * Setters return the builder for chaining and may be called in any order; a later call to
         * the same setter overwrites the earlier value.
         */
        public static class Builder {

            private Integer mMcc;
            private Integer mMnc;
            private Integer mLac;
            private Integer mCid;
            private Integer mPsc;
            private Integer mUarfcn;

            public Builder setMcc(Integer mcc) {
                mMcc = mcc;
                return this;
            }

            public Builder setMnc(Integer mnc) {
                mMnc = mnc;
                return this;
            }

            public Builder setLac(Integer lac) {
                mLac = lac;
                return this;
            }

            public Builder setCid(Integer cid) {
                mCid = cid;
                return this;
            }

            public Builder setPsc(Integer psc) {
                mPsc = psc;
                return this;
            }

            public Builder setUarfcn(Integer uarfcn) {
                mUarfcn = uarfcn;
                return this;
            }

            public WcdmaIdRecord build() {
                return new WcdmaIdRecord(mMcc, mMnc, mLac, mCid, mPsc, mUarfcn);
            }
        }
    }

    /**
     * The three readings are independent Integers, so nothing here ties level, asuLevel and dbm
     * together or checks their ranges.
     */
    public static class WcdmaSignalRecord {

        @SerializedName("level")
        private final Integer mLevel;
        @SerializedName("asuLevel")
        private final Integer mAsuLevel;
        @SerializedName("dbm")
        private final Integer mDbm;

        WcdmaSignalRecord(Integer level, Integer asuLevel, Integer dbm) {
            mLevel = level;
            mAsuLevel = asuLevel;
            mDbm = dbm;
        }

        public static class Builder {

            private Integer mLevel;
            private Integer mAsuLevel;
            private Integer mDbm;

            public Builder setLevel(Integer level) {
                mLevel = level;
                return this;
            }

            public Builder setAsuLevel(Integer asuLevel) {
                mAsuLevel = asuLevel;
                return this;
            }

            public Builder setDbm(Integer dbm) {
                mDbm = dbm;
                return this;
            }

            public WcdmaSignalRecord build() {
                return new WcdmaSignalRecord(mLevel, mAsuLevel, mDbm);
            }
        }
    }
}
