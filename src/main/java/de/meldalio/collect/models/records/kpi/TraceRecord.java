package de.meldalio.collect.models.records.kpi;

import o.lb;
import o.nw;

public class TraceRecord {
    /**
     * This is a primitive int, so an unset trigger id becomes 0, while the three String fields
     * become null.
     */
    @nw(ˏ = "tid")
    private final int mTriggerId;
    @nw(ˏ = "eid")
    private final String mEventId;
    @nw(ˏ = "cid")
    private final String mConnectEventId;
    @nw(ˏ = "pcv")
    private final String mConsentVersion;

    private TraceRecord(int triggerId, String eventId, String connectEventId, String consentVersion) {
        mTriggerId = triggerId;
        mEventId = eventId;
        mConnectEventId = connectEventId;
        mConsentVersion = consentVersion;
    }

    /**
     * The labels drop the m prefix, and the int field goes through a different call than the
     * String fields.
     */
    @Override
    public String toString() {
        return new lb.u1c3(getClass().getSimpleName(), (byte) 0)
                .ॱ("TriggerId", mTriggerId)
                .ˊ("EventId", mEventId)
                .ˊ("ConnectEventId", mConnectEventId)
                .ˊ("ConsentVersion", mConsentVersion)
                .toString();
    }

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

        /**
         * Order matters here because the three String arguments can be swapped without a compile
         * error.
         */
        public TraceRecord build() {
            return new TraceRecord(mTriggerId, mEventId, mConnectEventId, mConsentVersion);
        }

    }

}
