/*
 * Captures one connect or disconnect event as an immutable, Gson-serializable record. It holds the
 * action, the previous and new connection type, how and why the connection was made, the app
 * state, the result, the session volume and duration, and the steering values. The constructor is
 * private, so the nested Builder is the only way to make one; its setters may be called in any
 * order, and each reference field left unset stays null. With Gson's default settings null fields
 * are omitted, while the primitive wifiAvailable is always written.
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public class NetworkChangeRecord {

    /**
     * Not final and not a constructor parameter, so each record returned by build() starts with
     * this null, and by default Gson omits the "trc" key.
     */
    @SerializedName("trc")
    private TraceRecord mTraceRecord;
    @SerializedName("connectivityAction")
    private final ConnectivityAction mConnectivityAction;
    @SerializedName("previousConnection")
    private final ConnectionType mPreviousConnection;
    @SerializedName("connectionType")
    private final ConnectionType mConnectionType;
    @SerializedName("connectionReason")
    private final ConnectionReason mConnectionReason;
    @SerializedName("connectionMethod")
    private final ConnectionMethod mConnectionMethod;
    @SerializedName("coexistence")
    private final Coexistence mCoexistence;
    @SerializedName("appState")
    private final AppState mAppState;
    /**
     * Primitive, so it can't be null: a value never set on the builder is written as false, and a
     * reader can't tell "not set" apart from false.
     */
    @SerializedName("wifiAvailable")
    private final boolean mWifiAvailable;
    @SerializedName("crtConnect")
    private final String mCrtConnect;
    /**
     * Boxed, so an absent prediction stays null and is omitted, unlike wifiAvailable.
     */
    @SerializedName("predictionValue")
    private final Integer mPredictionValue;
    @SerializedName("connectionPreference")
    private final ConnectionPreference mConnectionPreference;
    @SerializedName("result")
    private final Result mResult;
    /**
     * Written as a nested {"upload":n,"download":n} object, or left out when not set.
     */
    @SerializedName("sessionVolume")
    private final SessionVolumeRecord mSessionVolume;
    @SerializedName("sessionDuration")
    private final Long mSessionDuration;
    @SerializedName("steeringDecisionValues")
    private final SteeringDecisionValues mSteeringDecisionValues;

    /**
     * Stores each argument as given without validation, so any mix of nulls yields a record.
     */
    private NetworkChangeRecord(ConnectivityAction connectivityAction, ConnectionType previousConnection,
                                ConnectionType connectionType, ConnectionReason connectionReason,
                                ConnectionMethod connectionMethod, Coexistence coexistence,
                                AppState appState, boolean wifiAvailable, String crtConnect,
                                Integer predictionValue, ConnectionPreference connectionPreference,
                                Result result, SessionVolumeRecord sessionVolume, Long sessionDuration,
                                SteeringDecisionValues steeringDecisionValues) {
        mConnectivityAction = connectivityAction;
        mPreviousConnection = previousConnection;
        mConnectionType = connectionType;
        mConnectionReason = connectionReason;
        mConnectionMethod = connectionMethod;
        mCoexistence = coexistence;
        mAppState = appState;
        mWifiAvailable = wifiAvailable;
        mCrtConnect = crtConnect;
        mPredictionValue = predictionValue;
        mConnectionPreference = connectionPreference;
        mResult = result;
        mSessionVolume = sessionVolume;
        mSessionDuration = sessionDuration;
        mSteeringDecisionValues = steeringDecisionValues;
    }

    /**
     * Mutable and unsynchronized; one builder can produce several records, each holding the values
     * set when its build() was called.
     */
    public static class Builder {

        private ConnectivityAction mConnectivityAction;
        private ConnectionType mPreviousConnection;
        private ConnectionType mConnectionType;
        private ConnectionReason mConnectionReason;
        private ConnectionMethod mConnectionMethod;
        private Coexistence mCoexistence;
        private AppState mAppState;
        private boolean mWifiAvailable;
        private String mCrtConnect;
        private Integer mPredictionValue;
        private ConnectionPreference mConnectionPreference;
        private Result mResult;
        private SessionVolumeRecord mSessionVolume;
        private Long mSessionDuration;
        private SteeringDecisionValues mSteeringDecisionValues;

        public Builder setConnectivityAction(ConnectivityAction connectivityAction) {
            mConnectivityAction = connectivityAction;
            return this;
        }

        public Builder setPreviousConnection(ConnectionType previousConnection) {
            mPreviousConnection = previousConnection;
            return this;
        }

        public Builder setConnectionType(ConnectionType connectionType) {
            mConnectionType = connectionType;
            return this;
        }

        public Builder setConnectionReason(ConnectionReason connectionReason) {
            mConnectionReason = connectionReason;
            return this;
        }

        public Builder setConnectionMethod(ConnectionMethod connectionMethod) {
            mConnectionMethod = connectionMethod;
            return this;
        }

        public Builder setCoexistence(Coexistence coexistence) {
            mCoexistence = coexistence;
            return this;
        }

        public Builder setAppState(AppState appState) {
            mAppState = appState;
            return this;
        }

        /**
         * Without this call the value stays false, because the builder field is a primitive.
         */
        public Builder setWifiAvailable(boolean wifiAvailable) {
            mWifiAvailable = wifiAvailable;
            return this;
        }

        public Builder setCrtConnect(String crtConnect) {
            mCrtConnect = crtConnect;
            return this;
        }

        public Builder setPredictionValue(Integer predictionValue) {
            mPredictionValue = predictionValue;
            return this;
        }

        public Builder setConnectionPreference(ConnectionPreference connectionPreference) {
            mConnectionPreference = connectionPreference;
            return this;
        }

        public Builder setResult(Result result) {
            mResult = result;
            return this;
        }

        public Builder setSessionVolume(SessionVolumeRecord sessionVolume) {
            mSessionVolume = sessionVolume;
            return this;
        }

        public Builder setSessionDuration(Long sessionDuration) {
            mSessionDuration = sessionDuration;
            return this;
        }

        public Builder setSteeringDecisionValues(SteeringDecisionValues steeringDecisionValues) {
            mSteeringDecisionValues = steeringDecisionValues;
            return this;
        }

        /**
         * Arguments must follow the constructor's order; previousConnection and connectionType
         * share the ConnectionType type, so swapping them here would still compile.
         */
        public NetworkChangeRecord build() {
            return new NetworkChangeRecord(mConnectivityAction, mPreviousConnection, mConnectionType,
                    mConnectionReason, mConnectionMethod, mCoexistence, mAppState,
                    mWifiAvailable, mCrtConnect, mPredictionValue, mConnectionPreference,
                    mResult, mSessionVolume, mSessionDuration, mSteeringDecisionValues);
        }
    }
}
