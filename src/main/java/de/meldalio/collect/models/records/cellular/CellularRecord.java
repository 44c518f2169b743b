package de.meldalio.collect.models.records.cellular;

import de.meldalio.collect.models.records.kpi.TraceRecord;

import serialization.FieldAlias;

/**
 * Collects operator names, the roaming flag, the radio technology, the SIM identity and one record
 * per technology, each under a short alias key.
 */
public class CellularRecord {
    @FieldAlias(value = "trc")
    private TraceRecord mTraceRecord;
    @FieldAlias(value = "no")
    private final String mNetworkOperator;
    @FieldAlias(value = "so")
    private final String mSimOperatorName;
    /**
     * This is a Boolean rather than a boolean, so an unset roaming state stays null instead of
     * reading as false.
     */
    @FieldAlias(value = "ro")
    private final Boolean mRoaming;
    @FieldAlias(value = "rtc")
    private final RadioTechnologies mRadioTechnology;
    @FieldAlias(value = "sid")
    private final SimIdentifierRecord mSimIdentifierRecord;
    @FieldAlias(value = "gsm")
    private final GsmRecord mGsmRecord;
    @FieldAlias(value = "cdm")
    private final CdmaRecord mCdmaRecord;
    @FieldAlias(value = "lte")
    private final LteRecord mLteRecord;
    @FieldAlias(value = "wcd")
    private final WcdmaRecord mWcdmaRecord;

    /**
     * The constructor is private, so Builder is the only way to create an instance.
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
         * Any mix of the four technology records may be set, including none or all. Nothing ties
         * them to mRadioTechnology, and every unset field is null.
         */
        public CellularRecord build() {
            return new CellularRecord(mNetworkOperator, mSimOperatorName, mRoaming,
                    mRadioTechnology, mSimIdentifierRecord, mGsmRecord, mCdmaRecord, mLteRecord, mWcdmaRecord);
        }
    }
}
