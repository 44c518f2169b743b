/*
 * Immutable trace identifiers that other records attach under "trc", made only through Builder
 * because the constructor is private.
 */
package de.meldalio.collect.models.records.kpi;

import com.google.common.base.MoreObjects;
import com.google.gson.annotations.SerializedName;

public class TraceRecord {
    /**
     * Primitive int: if setTriggerId is never called the value is 0 and is still serialized,
     * whereas String ids left unset stay null and are omitted.
     */
    @SerializedName("tid")
    private final int mTriggerId;
    @SerializedName("eid")
    private final String mEventId;
    @SerializedName("cid")
    private final String mConnectEventId;
    @SerializedName("pcv")
    private final String mConsentVersion;

    private TraceRecord(int triggerId, String eventId, String connectEventId, String consentVersion) {
        mTriggerId = triggerId;
        mEventId = eventId;
        mConnectEventId = connectEventId;
        mConsentVersion = consentVersion;
    }

    /**
     * Labels use readable names rather than the JSON keys, for example TraceRecord{TriggerId=3,
     * EventId=null, ...}; MoreObjects prints null values as "null".
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(getClass().getSimpleName())
                .add("TriggerId", mTriggerId)
                .add("EventId", mEventId)
                .add("ConnectEventId", mConnectEventId)
                .add("ConsentVersion", mConsentVersion)
                .toString();
    }

    /**
     * Setters overwrite and chain; build() may be called repeatedly, each time copying the current
     * values into a new TraceRecord.
     */
    public static class Builder {
        private int mTriggerId;
        private String mEventId;
        private String mConnectEventId;
        private String mConsentVersion;

        public Builder setTriggerId(int triggerId) {
            mTriggerId = triggerId;
            return this;
        }

        public Builder setEventId(String eventId) {
            mEventId = eventId;
            return this;
        }

        public Builder setConnectEventId(String connectEventId) {
            mConnectEventId = connectEventId;
            return this;
        }

        public Builder setConsentVersion(String consentVersion) {
            mConsentVersion = consentVersion;
            return this;
        }

        public TraceRecord build() {
            return new TraceRecord(mTriggerId, mEventId, mConnectEventId, mConsentVersion);
        }

    }

}
