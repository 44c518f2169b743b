/*
 * Models one LTE cell observation as an identity part (mcc, mnc, ci, pci, tac, earfcn) and a
 * signal part with eight readings, serialized under "id" and "sig". Each of the three classes has
 * only final fields and is made through its nested Builder. A caller builds the two parts, then
 * passes them to LteRecord.Builder to get the outer record. Readings and ids are boxed Integers,
 * so anything left unset stays null.
 */
package de.meldalio.collect.models.records.cellular;

import com.google.gson.annotations.SerializedName;

public class LteRecord {
    @SerializedName("id")
    private final LteIdRecord mIdRecord;
    @SerializedName("sig")
    private final LteSignalRecord mSignalRecord;

    /**
     * Package-private, so code outside the package must use the Builder; the parts are stored by
     * reference and not checked for null.
     */
    LteRecord(LteIdRecord idRecord, LteSignalRecord signalRecord) {
        this.mIdRecord = idRecord;
        this.mSignalRecord = signalRecord;
    }

    /**
     * Setters overwrite and return this. build() leaves the builder untouched, so each call yields
     * a new record with the current parts.
     */
    public static class Builder {
        private LteIdRecord mIdRecord;
        private LteSignalRecord mSignalRecord;

        public Builder setIdRecord(LteIdRecord idRecord) {
            this.mIdRecord = idRecord;
            return this;
        }

        public Builder setSignalRecord(LteSignalRecord signalRecord) {
            this.mSignalRecord = signalRecord;
            return this;
        }

        public LteRecord build() {
            return new LteRecord(mIdRecord,mSignalRecord);
        }
    }

    /**
     * Its keys line up with those of the other signal parts where they overlap, such as "level",
     * "asuLevel", "dbm" and "timingAdvance", so the JSON has a common shape across technologies.
     */
    public static class LteSignalRecord {
        @SerializedName("rsrp")
        private final Integer mRsrp;
        @SerializedName("rsrq")
        private final Integer mRsrq;
        @SerializedName("rssnr")
        private final Integer mRssnr;
        @SerializedName("cqi")
        private final Integer mCqi;
        @SerializedName("timingAdvance")
        private final Integer mTimingAdvance;
        /**
         * The Java name differs from the other signal parts, but the key "level" is the same. It
         * is set through setSignalLevel, not setLevel.
         */
        @SerializedName("level")
        private final Integer mSignalLevel;
        @SerializedName("asuLevel")
        private final Integer mAsuLevel;
        @SerializedName("dbm")
        private final Integer mDbm;

        /**
         * Eight Integer parameters in this exact order; a swap between, say, rsrp and rsrq would
         * compile silently, so change this only together with build().
         */
        LteSignalRecord(Integer rsrp, Integer rsrq, Integer rssnr, Integer cqi, Integer timingAdvance, Integer signalLevel, Integer asuLevel, Integer dbm) {
            this.mRsrp = rsrp;
            this.mRsrq = rsrq;
            this.mRssnr = rssnr;
            this.mCqi = cqi;
            this.mTimingAdvance = timingAdvance;
            this.mSignalLevel = signalLevel;
            this.mAsuLevel = asuLevel;
            this.mDbm = dbm;
        }

        /**
         * For example, new Builder().setRsrp(-100).setRsrq(-10).build() gives rsrp -100 and rsrq
         * -10, with the other six readings null and left out of default Gson output.
         */
        public static class Builder {
            private Integer mRsrp;
            private Integer mRsrq;
            private Integer mRssnr;
            private Integer mCqi;
            private Integer mTimingAdvance;
            private Integer mSignalLevel;
            private Integer mAsuLevel;
            private Integer mDbm;

            public Builder setRsrp(Integer rsrp) {
                this.mRsrp = rsrp;
                return this;
            }

            public Builder setRsrq(Integer rsrq) {
                this.mRsrq = rsrq;
                return this;
            }

            public Builder setRssnr(Integer rssnr) {
                this.mRssnr = rssnr;
                return this;
            }

            public Builder setCqi(Integer cqi) {
                this.mCqi = cqi;
                return this;
            }

            public Builder setTimingAdvance(Integer timingAdvance) {
                this.mTimingAdvance = timingAdvance;
                return this;
            }

            public Builder setSignalLevel(Integer signalLevel) {
                this.mSignalLevel = signalLevel;
                return this;
            }

            public Builder setAsuLevel(Integer asuLevel) {
                this.mAsuLevel = asuLevel;
                return this;
            }

            public Builder setDbm(Integer dbm) {
                this.mDbm = dbm;
                return this;
            }

            public LteSignalRecord build() {
                // The arguments are passed in constructor order; mSignalLevel fills the parameter
                // that is serialized as "level".
                return new LteSignalRecord(mRsrp, mRsrq, mRssnr, mCqi, mTimingAdvance, mSignalLevel, mAsuLevel, mDbm);
            }
        }

    }

    /**
     * The id part holds six boxed ids and, unlike the CDMA id part, no location.
     */
    public static class LteIdRecord {
        @SerializedName("mcc")
        private final Integer mMcc;
        @SerializedName("mnc")
        private final Integer mMnc;
        @SerializedName("ci")
        private final Integer mCi;
        @SerializedName("pci")
        private final Integer mPci;
        @SerializedName("tac")
        private final Integer mTac;
        @SerializedName("earfcn")
        private final Integer mEarfcn;

        /**
         * The order mcc, mnc, ci, pci, tac, earfcn must match the call in build(), since all six
         * are Integer.
         */
        LteIdRecord(Integer mcc, Integer mnc, Integer ci, Integer pci, Integer tac, Integer earfcn) {
            this.mMcc = mcc;
            this.mMnc = mnc;
            this.mCi = ci;
            this.mPci = pci;
            this.mTac = tac;
            this.mEarfcn = earfcn;
        }

        public static class Builder {
            private Integer mMcc;
            private Integer mMnc;
            private Integer mCi;
            private Integer mPci;
            private Integer mTac;
            private Integer mEarfcn;

            public Builder setMcc(Integer mcc) {
                this.mMcc = mcc;
                return this;
            }

            public Builder setMnc(Integer mnc) {
                this.mMnc = mnc;
                return this;
            }

            public Builder setCi(Integer ci) {
                this.mCi = ci;
                return this;
            }

            public Builder setPci(Integer pci) {
                this.mPci = pci;
                return this;
            }

            public Builder setTac(Integer tac) {
                this.mTac = tac;
                return this;
            }

            public Builder setEarfcn(Integer earfcn) {
                this.mEarfcn = earfcn;
                return this;
            }

            public LteIdRecord build() {
                return new LteIdRecord(mMcc, mMnc, mCi, mPci, mTac, mEarfcn);
            }
        }
    }
}
