/*
 * Gathers one cellular snapshot into a single object that Gson serializes with short keys. It
 * holds operator and SIM operator strings, a roaming flag, a RadioTechnologies value, a
 * SimIdentifierRecord, and one slot each for a GSM, CDMA, LTE and WCDMA record. A Builder collects
 * the values, and build() passes them to the private constructor. Nothing here checks that the
 * filled technology slot matches the radio technology value, and any slot left unset stays null.
 */
package de.meldalio.collect.models.records.cellular;

import de.meldalio.collect.models.records.kpi.TraceRecord;

import com.google.gson.annotations.SerializedName;

public class CellularRecord {
    @SerializedName("trc")
    private TraceRecord mTraceRecord;
    @SerializedName("no")
    private final String mNetworkOperator;
    @SerializedName("so")
    private final String mSimOperatorName;
    /**
     * Boxed so that an unknown roaming state can stay null, which is distinct from false.
     */
    @SerializedName("ro")
    private final Boolean mRoaming;
    @SerializedName("rtc")
    private final RadioTechnologies mRadioTechnology;
    @SerializedName("sid")
    private final SimIdentifierRecord mSimIdentifierRecord;
    @SerializedName("gsm")
    private final GsmRecord mGsmRecord;
    @SerializedName("cdm")
    private final CdmaRecord mCdmaRecord;
    @SerializedName("lte")
    private final LteRecord mLteRecord;
    @SerializedName("wcd")
    private final WcdmaRecord mWcdmaRecord;

    /**
     * Private, so Java code elsewhere creates instances only through Builder.build(). Two
     * parameters are Strings, so swapping network operator and SIM operator name would still
     * compile; keep this order in step with build().
     */
    private CellularRecord(String networkOperator, String simOperatorName, Boolean roaming,
                   RadioTechnologies radioTechnology, SimIdentifierRecord simIdentifierRecord,
                   GsmRecord gsmRecord, CdmaRecord cdmaRecord, LteRecord lteRecord,
                   WcdmaRecord wcdmaRecord) {
        mNetworkOperator = networkOperator;
        mSimOperatorName = simOperatorName;
        mRoaming = roaming;
        mRadioTechnology = radioTechnology;
        mSimIdentifierRecord = simIdentifierRecord;
        mGsmRecord = gsmRecord;
        mCdmaRecord = cdmaRecord;
        mLteRecord = lteRecord;
        mWcdmaRecord = wcdmaRecord;
    }

    /**
     * Setters overwrite their field and return this. Only the values set before build() reach the
     * record, so a builder given just setRadioTechnology(RadioTechnologies.LTE) and
     * setLteRecord(...) produces a record with the other seven fields null.
     */
    public static class Builder {
        private String mNetworkOperator;
        private String mSimOperatorName;
        private Boolean mRoaming;
        private RadioTechnologies mRadioTechnology;
        private SimIdentifierRecord mSimIdentifierRecord;
        private GsmRecord mGsmRecord;
        private CdmaRecord mCdmaRecord;
        private LteRecord mLteRecord;
        private WcdmaRecord mWcdmaRecord;

        public Builder setNetworkOperator(String networkOperator) {
            mNetworkOperator = networkOperator;
            return this;
        }

        public Builder setSimOperatorName(String simOperatorName) {
            mSimOperatorName = simOperatorName;
            return this;
        }

        public Builder setRoaming(Boolean roaming) {
            mRoaming = roaming;
            return this;
        }

        public Builder setRadioTechnology(RadioTechnologies radioTechnology) {
            mRadioTechnology = radioTechnology;
            return this;
        }

        public Builder setSimIdentifierRecord(SimIdentifierRecord simIdentifierRecord) {
            mSimIdentifierRecord = simIdentifierRecord;
            return this;
        }

        public Builder setGsmRecord(GsmRecord gsmRecord) {
            mGsmRecord = gsmRecord;
            return this;
        }

        public Builder setCdmaRecord(CdmaRecord cdmaRecord) {
            mCdmaRecord = cdmaRecord;
            return this;
        }

        public Builder setLteRecord(LteRecord lteRecord) {
            mLteRecord = lteRecord;
            return this;
        }

        public Builder setWcdmaRecord(WcdmaRecord wcdmaRecord) {
            mWcdmaRecord = wcdmaRecord;
            return this;
        }

        /**
         * The builder is not reset, so calling build() again returns a separate record with the
         * same values plus any later changes.
         */
        public CellularRecord build() {
            return new CellularRecord(mNetworkOperator, mSimOperatorName, mRoaming,
                    mRadioTechnology, mSimIdentifierRecord, mGsmRecord, mCdmaRecord, mLteRecord, mWcdmaRecord);
        }
    }
}
