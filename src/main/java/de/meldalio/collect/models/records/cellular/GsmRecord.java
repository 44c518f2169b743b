/*
 * Models one GSM cell observation as an identity part (mcc, mnc, lac, cid, arfcn, bsic) and a
 * signal part (bit error rate, timing advance, level, asu level, dbm), serialized under the JSON
 * keys "id" and "sig". Each class has only final fields and is made through its nested Builder.
 * The usual path is to build the two parts first and then pass them to GsmRecord.Builder. Any
 * value that is never set stays null.
 */
package de.meldalio.collect.models.records.cellular;

import com.google.gson.annotations.SerializedName;

public class GsmRecord {

    @SerializedName("id")
    private final GsmIdRecord mIdRecord;
    @SerializedName("sig")
    private final GsmSignalRecord mSignalRecord;

    /**
     * Package-private, so callers outside this package use the Builder; neither part is checked
     * for null.
     */
    GsmRecord(GsmIdRecord idRecord, GsmSignalRecord signalRecord) {
        mIdRecord = idRecord;
        mSignalRecord = signalRecord;
    }

    /**
     * build() neither validates nor clears the builder, so it can be called again to get another
     * record with the same parts.
     */
    public static class Builder {
        private GsmIdRecord mIdRecord;
        private GsmSignalRecord mSignalRecord;

        public Builder setIdRecord(GsmIdRecord idRecord) {
            mIdRecord = idRecord;
            return this;
        }

        public Builder setSignalRecord(GsmSignalRecord signalRecord) {
            mSignalRecord = signalRecord;
            return this;
        }

        public GsmRecord build() {
            return new GsmRecord(mIdRecord, mSignalRecord);
        }
    }

    /**
     * The readings are boxed so a missing one stays null rather than 0; under Gson's default
     * settings, null readings are omitted from the JSON.
     */
    public static class GsmSignalRecord {
        @SerializedName("bitErrorRate")
        private final Integer mBitErrorRate;
        /**
         * Uses the same JSON key, "timingAdvance", as the LTE signal part, so consumers see one
         * field name across technologies.
         */
        @SerializedName("timingAdvance")
        private final Integer mTimingAdvance;
        @SerializedName("level")
        private final Integer mLevel;
        @SerializedName("asuLevel")
        private final Integer mAsuLevel;
        @SerializedName("dbm")
        private final Integer mDbm;

        /**
         * Five Integer parameters; the compiler cannot catch swapped arguments, so keep this order
         * in step with build().
         */
        GsmSignalRecord(Integer bitErrorRate, Integer timingAdvance, Integer level, Integer asuLevel, Integer dbm) {
            mBitErrorRate = bitErrorRate;
            mTimingAdvance = timingAdvance;
            mLevel = level;
            mAsuLevel = asuLevel;
            mDbm = dbm;
        }

        /**
         * For example, new Builder().setDbm(-85).setLevel(2).build() gives a record with dbm -85
         * and level 2, and bitErrorRate, timingAdvance and asuLevel null.
         */
        public static class Builder {
            private Integer mBitErrorRate;
            private Integer mTimingAdvance;
            private Integer mLevel;
            private Integer mAsuLevel;
            private Integer mDbm;

            public Builder setBitErrorRate(Integer bitErrorRate) {
                mBitErrorRate = bitErrorRate;
                return this;
            }

            public Builder setTimingAdvance(Integer timingAdvance) {
                mTimingAdvance = timingAdvance;
                return this;
            }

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

            public GsmSignalRecord build() {
                return new GsmSignalRecord(mBitErrorRate, mTimingAdvance, mLevel, mAsuLevel, mDbm);
            }
        }
    }

    /**
     * This identity part has no location, unlike the CDMA one, so only the six boxed ids are
     * written.
     */
    public static class GsmIdRecord {
        @SerializedName("mcc")
        private final Integer mMcc;
        @SerializedName("mnc")
        private final Integer mMnc;
        @SerializedName("lac")
        private final Integer mLac;
        @SerializedName("cid")
        private final Integer mCid;
        @SerializedName("arfcn")
        private final Integer mArfcn;
        @SerializedName("bsic")
        private final Integer mBsic;

        /**
         * All six parameters are Integer, so the order mcc, mnc, lac, cid, arfcn, bsic must match
         * build() exactly.
         */
        GsmIdRecord(Integer mcc, Integer mnc, Integer lac, Integer cid, Integer arfcn, Integer bsic) {
            mMcc = mcc;
            mMnc = mnc;
            mLac = lac;
            mCid = cid;
            mArfcn = arfcn;
            mBsic = bsic;
        }

        public static class Builder {
            private Integer mMcc;
            private Integer mMnc;
            private Integer mLac;
            private Integer mCid;
            private Integer mArfcn;
            private Integer mBsic;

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

            public Builder setArfcn(Integer arfcn) {
                mArfcn = arfcn;
                return this;
            }

            public Builder setBsic(Integer bsic) {
                mBsic = bsic;
                return this;
            }

            public GsmIdRecord build() {
                return new GsmIdRecord(mMcc, mMnc, mLac, mCid, mArfcn, mBsic);
            }
        }

    }

}
