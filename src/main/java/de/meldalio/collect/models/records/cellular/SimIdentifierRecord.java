/*
 * Holds the mcc and mnc pair for a SIM, serialized by Gson under the keys "mcc" and "mnc".
 */
package de.meldalio.collect.models.records.cellular;

import com.google.gson.annotations.SerializedName;

public class SimIdentifierRecord {
    @SerializedName("mcc")
    private final Integer mMcc;
    @SerializedName("mnc")
    private final Integer mMnc;

    /**
     * Private, so Java code must use the Builder. For example, setMcc(100) alone gives mcc 100 and
     * mnc null.
     */
    private SimIdentifierRecord(Integer mcc, Integer mnc) {
        mMcc = mcc;
        mMnc = mnc;
    }

    public static class Builder {
        private Integer mMcc;
        private Integer mMnc;

        public Builder setMcc(Integer mcc) {
            mMcc = mcc;
            return this;
        }

        public Builder setMnc(Integer mnc) {
            mMnc = mnc;
            return this;
        }

        public SimIdentifierRecord build() {
            return new SimIdentifierRecord(mMcc, mMnc);
        }
    }

}
