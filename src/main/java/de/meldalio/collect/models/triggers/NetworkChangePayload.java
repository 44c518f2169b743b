/*
 * Describes one network change as an immutable value object. It pairs the network records and the
 * connection type and reason of the current state with those of the previous state, alongside
 * session, app and steering data. A caller fills a Builder in any order, and build() passes all
 * twenty values by position to the private constructor. Consumers read them back through getters.
 * No field has a Gson key annotation, and toString() labels every value with its Java field name.
 */
package de.meldalio.collect.models.triggers;

import de.meldalio.collect.models.records.cellular.CellularRecord;
import de.meldalio.collect.models.records.kpi.AppState;
import de.meldalio.collect.models.records.kpi.Coexistence;
import de.meldalio.collect.models.records.kpi.ConnectionMethod;
import de.meldalio.collect.models.records.kpi.ConnectionPreference;
import de.meldalio.collect.models.records.kpi.ConnectionReason;
import de.meldalio.collect.models.records.kpi.ConnectionType;
import de.meldalio.collect.models.records.kpi.ConnectivityAction;
import de.meldalio.collect.models.records.kpi.Result;
import de.meldalio.collect.models.records.kpi.SessionVolumeRecord;
import de.meldalio.collect.models.records.kpi.SteeringDecisionValues;
import de.meldalio.collect.models.records.wifi.WifiRecord;

import com.google.common.base.MoreObjects;

public class NetworkChangePayload {

  /**
   * Stored as given; it is null if the builder never received an action.
   */
  private final ConnectivityAction mConnectivityAction;

  /**
   * Current and previous states are held as parallel pairs of Wi-Fi and cellular records. Either
   * side of a pair may be null, and nothing here requires at least one of them to be set.
   */
  private final WifiRecord mCurrentWifiRecord;

  private final CellularRecord mCurrentCellularRecord;

  private final WifiRecord mPreviousWifiRecord;

  private final CellularRecord mPreviousCellularRecord;

  /**
   * Kept as an opaque string; this class neither parses nor validates it.
   */
  private final String mCrtConnect;
  private final SessionVolumeRecord mSessionVolume;
  /**
   * Boxed Long, so an unset duration stays null rather than 0; no unit is enforced here.
   */
  private final Long mSessionDuration;
  /**
   * Type and reason are kept once for the current and once for the previous connection, mirroring
   * the record pairs above.
   */
  private final ConnectionType mCurrentConnectionType;
  private final ConnectionReason mCurrentConnectionReason;
  private final ConnectionType mPreviousConnectionType;
  private final ConnectionReason mPreviousConnectionReason;
  private final AppState mAppState;
  private final ConnectionPreference mConnectionPreference;
  private final ConnectionMethod mConnectionMethod;
  private final Coexistence mCoexistence;
  /**
   * Boxed Boolean, so it can be null as well as true or false when availability was never set.
   */
  private final Boolean mWifiAvailable;
  private final Integer mPredictionValue;
  private final Result mResult;
  private final SteeringDecisionValues mSteeringDecisionValues;

  /**
   * Private, so outside code obtains instances through Builder.build(); all twenty references are
   * assigned directly, without copying or validation.
   */
  private NetworkChangePayload(ConnectivityAction connectivityAction,
      WifiRecord currentWifiRecord,
      CellularRecord currentCellularRecord,
      WifiRecord previousWifiRecord,
      CellularRecord previousCellularRecord,
      String crtConnect,
      SessionVolumeRecord sessionVolume,
      Long sessionDuration,
      ConnectionType currentConnectionType,
      ConnectionReason currentConnectionReason,
      ConnectionType previousConnectionType,
      ConnectionReason previousConnectionReason,
      AppState appState,
      ConnectionPreference connectionPreference,
      ConnectionMethod connectionMethod,
      Coexistence coexistence,
      Boolean wifiAvailable,
      Integer predictionValue,
      Result result,
      SteeringDecisionValues steeringDecisionValues) {

    mConnectivityAction = connectivityAction;
    mCurrentWifiRecord = currentWifiRecord;
    mCurrentCellularRecord = currentCellularRecord;
    mPreviousWifiRecord = previousWifiRecord;
    mPreviousCellularRecord = previousCellularRecord;
    mCrtConnect = crtConnect;
    mSessionVolume = sessionVolume;
    mSessionDuration = sessionDuration;
    mCurrentConnectionType = currentConnectionType;
    mCurrentConnectionReason = currentConnectionReason;
    mPreviousConnectionType = previousConnectionType;
    mPreviousConnectionReason = previousConnectionReason;
    mAppState = appState;
    mConnectionPreference = connectionPreference;
    mConnectionMethod = connectionMethod;
    mCoexistence = coexistence;
    mWifiAvailable = wifiAvailable;
    mPredictionValue = predictionValue;
    mResult = result;
    mSteeringDecisionValues = steeringDecisionValues;
  }

  /**
   * Each getter returns the stored reference as it is, so a value the builder never received comes
   * back as null.
   */
  public ConnectivityAction getConnectivityAction() {
    return mConnectivityAction;
  }

  public WifiRecord getCurrentWifiRecord() {
    return mCurrentWifiRecord;
  }

  public CellularRecord getCurrentCellularRecord() {
    return mCurrentCellularRecord;
  }

  public WifiRecord getPreviousWifiRecord() {
    return mPreviousWifiRecord;
  }

  public CellularRecord getPreviousCellularRecord() {
    return mPreviousCellularRecord;
  }

  public String getCrtConnect() {
    return mCrtConnect;
  }

  public SessionVolumeRecord getSessionVolume() {
    return mSessionVolume;
  }

  public Long getSessionDuration() {
    return mSessionDuration;
  }

  public AppState getAppState() {
    return mAppState;
  }

  public ConnectionPreference getConnectionPreference() {
    return mConnectionPreference;
  }

  public ConnectionMethod getConnectionMethod() {
    return mConnectionMethod;
  }

  public Coexistence getCoexistence() {
    return mCoexistence;
  }

  public Boolean getWifiAvailable() {
    return mWifiAvailable;
  }

  public Integer getPredictionValue() {
    return mPredictionValue;
  }

  public Result getResult() {
    return mResult;
  }

  public ConnectionType getCurrentConnectionType() {
    return mCurrentConnectionType;
  }

  /**
   * The getter name says Connectivity while the field and its type say Connection, so search for
   * both spellings when tracing the reasons.
   */
  public ConnectionReason getCurrentConnectivityReason() {
    return mCurrentConnectionReason;
  }

  public ConnectionType getPreviousConnectionType() {
    return mPreviousConnectionType;
  }

  public ConnectionReason getPreviousConnectivityReason() {
    return mPreviousConnectionReason;
  }

  public SteeringDecisionValues getSteeringDecisionValues() {
    return mSteeringDecisionValues;
  }

  /**
   * Uses Guava's toStringHelper with the simple class name and labels each value with its field
   * name, m prefix included, unlike ErrorMessagePayload. Null fields still print, for example
   * NetworkChangePayload{mConnectivityAction=null, ..., mPredictionValue=3, ...}.
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper(getClass().getSimpleName())
        .add("mConnectivityAction", mConnectivityAction)
        .add("mCurrentWifiRecord", mCurrentWifiRecord)
        .add("mCurrentCellularRecord", mCurrentCellularRecord)
        .add("mPreviousWifiRecord", mPreviousWifiRecord)
        .add("mPreviousCellularRecord", mPreviousCellularRecord)
        .add("mCrtConnect", mCrtConnect)
        .add("mSessionVolume", mSessionVolume)
        .add("mSessionDuration", mSessionDuration)
        .add("mCurrentConnectionType", mCurrentConnectionType)
        .add("mCurrentConnectionReason", mCurrentConnectionReason)
        .add("mPreviousConnectionType", mPreviousConnectionType)
        .add("mPreviousConnectionReason", mPreviousConnectionReason)
        .add("mAppState", mAppState)
        .add("mConnectionPreference", mConnectionPreference)
        .add("mConnectionMethod", mConnectionMethod)
        .add("mCoexistence", mCoexistence)
        .add("mWifiAvailable", mWifiAvailable)
        .add("mPredictionValue", mPredictionValue)
        .add("mResult", mResult)
        .add("mSteeringDecisionValues", mSteeringDecisionValues)
        .toString();
  }

  /**
   * Collects the twenty values one setter at a time. Each setter returns this for chaining, and
   * repeating a setter overwrites the earlier value. Nothing is synchronized, so concurrent use of
   * one builder needs outside locking.
   */
  public static class Builder {

    private ConnectivityAction mConnectivityAction;

    private WifiRecord mCurrentWifiRecord;

    private CellularRecord mCurrentCellularRecord;

    private WifiRecord mPreviousWifiRecord;

    private CellularRecord mPreviousCellularRecord;

    private String mCrtConnect;
    private SessionVolumeRecord mSessionVolume;
    private Long mSessionDuration;
    private ConnectionType mCurrentConnectionType;
    private ConnectionReason mCurrentConnectionReason;
    private ConnectionType mPreviousConnectionType;
    private ConnectionReason mPreviousConnectionReason;
    private AppState mAppState;
    private ConnectionPreference mConnectionPreference;
    private ConnectionMethod mConnectionMethod;
    private Coexistence mCoexistence;
    private Boolean mWifiAvailable;
    private Integer mPredictionValue;
    private Result mResult;
    private SteeringDecisionValues mSteeringDecisionValues;

    public Builder setConnectivityAction(ConnectivityAction connectivityAction) {
      mConnectivityAction = connectivityAction;
      return this;
    }

    public Builder setCurrentWifiRecord(WifiRecord currentWifiRecord) {
      mCurrentWifiRecord = currentWifiRecord;
      return this;
    }

    public Builder setCurrentCellularRecord(CellularRecord currentCellularRecord) {
      mCurrentCellularRecord = currentCellularRecord;
      return this;
    }

    public Builder setPreviousWifiRecord(WifiRecord previousWifiRecord) {
      mPreviousWifiRecord = previousWifiRecord;
      return this;
    }

    public Builder setPreviousCellularRecord(CellularRecord previousCellularRecord) {
      mPreviousCellularRecord = previousCellularRecord;
      return this;
    }

    public Builder setCrtConnect(String crtConnect) {
      mCrtConnect = crtConnect;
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

    public Builder setCurrentConnectionType(ConnectionType connectionType) {
      mCurrentConnectionType = connectionType;
      return this;
    }

    /**
     * Fills mCurrentConnectionReason despite the Connectivity in its name; it pairs with
     * getCurrentConnectivityReason, and setPreviousConnectivityReason follows the same naming.
     */
    public Builder setCurrentConnectivityReason(ConnectionReason connectionReason) {
      mCurrentConnectionReason = connectionReason;
      return this;
    }

    public Builder setPreviousConnectionType(ConnectionType connectionType) {
      mPreviousConnectionType = connectionType;
      return this;
    }

    public Builder setPreviousConnectivityReason(ConnectionReason connectionReason) {
      mPreviousConnectionReason = connectionReason;
      return this;
    }

    public Builder setAppState(AppState appState) {
      mAppState = appState;
      return this;
    }

    public Builder setConnectionPreference(ConnectionPreference connectionPreference) {
      mConnectionPreference = connectionPreference;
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

    public Builder setWifiAvailable(Boolean wifiAvailable) {
      mWifiAvailable = wifiAvailable;
      return this;
    }

    public Builder setPredictionValue(Integer predictionValue) {
      mPredictionValue = predictionValue;
      return this;
    }

    public Builder setResult(Result result) {
      mResult = result;
      return this;
    }

    public Builder setSteeringDecisionValues(SteeringDecisionValues steeringDecisionValues) {
      mSteeringDecisionValues = steeringDecisionValues;
      return this;
    }

    /**
     * Creates a new payload from the current builder values on each call, so later setter calls do
     * not touch payloads already built. The arguments are positional, and the current and previous
     * ConnectionType and ConnectionReason values share types. Swapping them would still compile,
     * so their order must follow the constructor.
     */
    public NetworkChangePayload build() {
      return new NetworkChangePayload(
          mConnectivityAction,
          mCurrentWifiRecord,
          mCurrentCellularRecord,
          mPreviousWifiRecord,
          mPreviousCellularRecord,
          mCrtConnect,
          mSessionVolume,
          mSessionDuration,
          mCurrentConnectionType,
          mCurrentConnectionReason,
          mPreviousConnectionType,
          mPreviousConnectionReason,
          mAppState,
          mConnectionPreference,
          mConnectionMethod,
          mCoexistence,
          mWifiAvailable,
          mPredictionValue,
          mResult,
          mSteeringDecisionValues);
    }
  }
}
