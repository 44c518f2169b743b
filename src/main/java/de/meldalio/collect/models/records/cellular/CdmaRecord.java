/*
 * Models one CDMA cell observation as two parts that Gson serializes: an identity part with
 * network, system and base-station ids plus a GeoPointRecord location, and a signal part with ten
 * optional readings. Each of the three classes is immutable once built and is made through its own
 * nested Builder. The usual order is to fill and build a CdmaIdRecord and a CdmaSignalRecord, then
 * hand both to CdmaRecord.Builder. The result serializes as an object whose "id" and "sig" keys
 * hold the two parts.
 */
package de.meldalio.collect.models.records.cellular;

import de.meldalio.collect.models.location.GeoPointRecord;

import com.google.gson.annotations.SerializedName;

/**
 * The outer record keeps the references it is given rather than copies, so two records built from
 * the same part objects share them; this is harmless because the parts have only final fields.
 */
public class CdmaRecord {
    /**
     * Gson writes the annotation string as the JSON key, so renaming the Java field leaves the
     * output unchanged, while editing the string changes what consumers receive.
     */
    @SerializedName("id")
    private final CdmaIdRecord mIdRecord;
    @SerializedName("sig")
    private final CdmaSignalRecord mSignalRecord;

    /**
     * Package-private, so code outside this package must go through the Builder; neither argument
     * is checked, and a null part is simply held as null.
     */
    CdmaRecord(CdmaIdRecord idRecord, CdmaSignalRecord signalRecord) {
        this.mIdRecord = idRecord;
        this.mSignalRecord = signalRecord;
    }

    /**
     * A part that is never set stays null. build() does not clear the builder, so repeated calls
     * each return a new record holding the current values.
     */
    public static class Builder {
        private CdmaIdRecord mIdRecord;
        private CdmaSignalRecord mSignalRecord;

        public Builder setIdRecord(CdmaIdRecord idRecord) {
            this.mIdRecord = idRecord;
            return this;
        }

        public Builder setSignalRecord(CdmaSignalRecord signalRecord) {
            this.mSignalRecord = signalRecord;
            return this;
        }

        public CdmaRecord build() {
            return new CdmaRecord(mIdRecord, mSignalRecord);
        }

    }

    /**
     * Readings are boxed Integers so that a value that was never set stays null instead of
     * becoming 0, which would look like a real reading. With Gson's default settings, null fields
     * are left out of the JSON.
     */
    public static class CdmaSignalRecord {
        @SerializedName("cdmaDbm")
        private final Integer mCdmaDbm;
        @SerializedName("cdmaEcio")
        private final Integer mCdmaEcio;
        @SerializedName("evdoDbm")
        private final Integer mEvdoDbm;
        @SerializedName("evdoEcio")
        private final Integer mEvdoEcio;
        @SerializedName("evdoSnr")
        private final Integer mEvdoSnr;
        @SerializedName("level")
        private final Integer mLevel;
        @SerializedName("asuLevel")
        private final Integer mAsuLevel;
        @SerializedName("dbm")
        private final Integer mDbm;
        @SerializedName("cdmaLevel")
        private final Integer mCdmaLevel;
        @SerializedName("evdoLevel")
        private final Integer mEvdoLevel;

        /**
         * All ten parameters are Integer, so a swapped argument still compiles; any reordering
         * here must be mirrored in Builder.build().
         */
        CdmaSignalRecord(Integer cdmaDbm, Integer cdmaEcio, Integer evdoDbm,
                         Integer evdoEcio, Integer evdoSnr, Integer level,
                         Integer asuLevel, Integer dbm, Integer cdmaLevel,
                         Integer evdoLevel) {
            mCdmaDbm = cdmaDbm;
            mCdmaEcio = cdmaEcio;
            mEvdoDbm = evdoDbm;
            mEvdoEcio = evdoEcio;
            mEvdoSnr = evdoSnr;
            mLevel = level;
            mAsuLevel = asuLevel;
            mDbm = dbm;
            mCdmaLevel = cdmaLevel;
            mEvdoLevel = evdoLevel;
        }

        /**
         * Each setter overwrites its field and returns this for chaining. For example, new
         * Builder().setCdmaDbm(-90).setLevel(3).build() yields a record with those two readings
         * and the other eight null.
         */
        public static class Builder {
            private Integer mCdmaDbm;
            private Integer mCdmaEcio;
            private Integer mEvdoDbm;
            private Integer mEvdoEcio;
            private Integer mEvdoSnr;
            private Integer mLevel;
            private Integer mAsuLevel;
            private Integer mDbm;
            private Integer mCdmaLevel;
            private Integer mEvdoLevel;

            public Builder setCdmaDbm(Integer cdmaDbm) {
                mCdmaDbm = cdmaDbm;
                return this;
            }

            public Builder setCdmaEcio(Integer cdmaEcio) {
                mCdmaEcio = cdmaEcio;
                return this;
            }

            public Builder setEvdoDbm(Integer evdoDbm) {
                mEvdoDbm = evdoDbm;
                return this;
            }

            public Builder setEvdoEcio(Integer evdoEcio) {
                mEvdoEcio = evdoEcio;
                return this;
            }

            public Builder setEvdoSnr(Integer evdoSnr) {
                mEvdoSnr = evdoSnr;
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

            public Builder setCdmaLevel(Integer cdmaLevel) {
                mCdmaLevel = cdmaLevel;
                return this;
            }

            public Builder setEvdoLevel(Integer evdoLevel) {
                mEvdoLevel = evdoLevel;
                return this;
            }

            public CdmaSignalRecord build() {
                // The arguments follow the constructor's parameter order one for one; the compiler
                // cannot catch a mismatch because every type is Integer.
                return new CdmaSignalRecord(mCdmaDbm, mCdmaEcio, mEvdoDbm, mEvdoEcio, mEvdoSnr, mLevel, mAsuLevel, mDbm, mCdmaLevel, mEvdoLevel);
            }
        }
    }

    /**
     * This identity part also carries a location under the "loc" key, held by reference; the three
     * ids are boxed, so any of them may be null.
     */
    public static class CdmaIdRecord {
        @SerializedName("networkId")
        private final Integer mNetworkId;
        @SerializedName("systemId")
        private final Integer mSystemId;
        @SerializedName("basestationId")
        private final Integer mBaseStationId;
        @SerializedName("loc")
        private final GeoPointRecord mLocation;

        CdmaIdRecord(Integer networkId, Integer systemId, Integer baseStationId, GeoPointRecord location) {
            mNetworkId = networkId;
            mSystemId = systemId;
            mBaseStationId = baseStationId;
            mLocation = location;
        }

        public static class Builder {
            private Integer mNetworkId;
            private Integer mSystemId;
            private Integer mBaseStationId;
            private GeoPointRecord mLocation;

            public Builder setNetworkId(Integer networkId) {
                mNetworkId = networkId;
                return this;
            }

            public Builder setSystemId(Integer systemId) {
                mSystemId = systemId;
                return this;
            }

            public Builder setBaseStationId(Integer baseStationId) {
                mBaseStationId = baseStationId;
                return this;
            }

            public Builder setLocation(GeoPointRecord location) {
                mLocation = location;
                return this;
            }

            public CdmaIdRecord build() {
                return new CdmaIdRecord(mNetworkId, mSystemId, mBaseStationId, mLocation);
            }

        }
    }

}
