/*
 * Builds a NetworkChangePayload for a (current, previous) CachedNetworkEvents pair, such as the
 * one NetworkEventCacher returns. Fields not held in the pair are read from singletons:
 * CentralRepository supplies the timestamp, session, app state, managed-network preference and
 * steering values, and PredictionRepository, the WISPr, cellular and Wi-Fi controllers supply the
 * rest. The action is CONNECT or DISCONNECT, taken from the current entry's latest event. Connect
 * payloads add current Wi-Fi and cellular records and coexistence. Disconnect payloads add a
 * result and, for app-triggered connections, steering values that are reset once used.
 */
package de.meldalio.android.connectivitymanagement.kpi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;

import de.meldalio.android.connectivitymanagement.ConnectionFactory;
import de.meldalio.android.connectivitymanagement.cellular.CellularController;
import de.meldalio.android.connectivitymanagement.models.Connectivity;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.persistence.PredictionRepository;
import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;
import de.meldalio.android.connectivitymanagement.sessions.Session;
import de.meldalio.android.connectivitymanagement.wifi.WifiController;
import de.meldalio.android.connectivitymanagement.wispr.WisprController;
import de.meldalio.collect.models.records.cellular.CellularRecord;
import de.meldalio.collect.models.records.kpi.AppState;
import de.meldalio.collect.models.records.kpi.ConnectionMethod;
import de.meldalio.collect.models.records.kpi.ConnectionPreference;
import de.meldalio.collect.models.records.kpi.ConnectionReason;
import de.meldalio.collect.models.records.kpi.ConnectionType;
import de.meldalio.collect.models.records.kpi.ConnectivityAction;
import de.meldalio.collect.models.records.kpi.Result;
import de.meldalio.collect.models.records.kpi.SessionVolumeRecord;
import de.meldalio.collect.models.records.kpi.SteeringDecisionValues;
import de.meldalio.collect.models.records.wifi.WifiRecord;
import de.meldalio.collect.models.triggers.NetworkChangePayload;

import java.util.AbstractList;

import app.core.Logger;

public class PayloadConverter {
    private final PredictionRepository predictionRepository;
    private final CentralRepository centralRepository;
    private final WisprController wisprController;
    private final CellularController cellularController;
    private final WifiController wifiController;

    /**
     * All collaborators are resolved once here through their getInstance or ConnectionFactory
     * accessors.
     */
    PayloadConverter(Context context) {
        this.predictionRepository = PredictionRepository.getInstance(context);
        this.centralRepository = CentralRepository.getInstance(context);
        this.wisprController = WisprController.getInstance(context);
        this.cellularController = ConnectionFactory.getCellularController(context);
        this.wifiController = ConnectionFactory.getWifiController(context);
    }

    /**
     * Both pair elements and their connect events are dereferenced, so none of them may be null.
     */
    public NetworkChangePayload convert(Pair<CachedNetworkEvents, CachedNetworkEvents> currentPreviousNetworkPair) {
        Logger.tag("DevDebug").debug("converting CachedNetworkEvents into NetworkChangePayload...");
        // A disconnect event takes precedence: an entry that has been amended on disconnect yields
        // DISCONNECT, one holding only a connect event yields CONNECT.
        Connectivity currentDisconnectEvent = currentPreviousNetworkPair.first.getDisconnectEvent() == null
                ? currentPreviousNetworkPair.first.getConnectEvent()
                : currentPreviousNetworkPair.first.getDisconnectEvent();
        // conn_action is null for any state other than CONNECTED or DISCONNECTED, and then the
        // disconnect branch below runs.
        ConnectivityAction conn_action = getConnectionAction(currentDisconnectEvent);

        NetworkChangePayload.Builder builder = new NetworkChangePayload.Builder();
        builder.setConnectivityAction(conn_action);

        ConnectionType currentConnectionType = getConnectionType(currentPreviousNetworkPair.first.getConnectEvent());
        builder.setCurrentConnectionType(currentConnectionType);
        builder.setCurrentConnectivityReason(getConnectReason(currentPreviousNetworkPair.first));
        // The connection method is reported by the WISPr controller.
        builder.setConnectionMethod(getConnectionMethod(currentPreviousNetworkPair.second));
        builder.setWifiAvailable(wifiController.isWifiEnabled());

        String currentNetworkSsid = currentPreviousNetworkPair.first.getConnectEvent().ssid();
        String currentNetworkBssid = currentPreviousNetworkPair.first.getConnectEvent().bssid();

        // Set only for managed networks; for any other SSID the field stays unset on the builder.
        ConnectionPreference connPref = getConnectionPreference(currentNetworkSsid);
        if (connPref != null)
            builder.setConnectionPreference(connPref);

        // Blocks the calling thread until the prediction lookup for this SSID/BSSID pair finishes.
        builder.setPredictionValue(getPrediction(currentNetworkSsid, currentNetworkBssid));
        builder.setCrtConnect( getConnectTime() );

        // Volume and duration are filled only once the session has ended; otherwise both are null.
        Session currentSession = getCurrentSession();
        builder.setSessionVolume(getCurrentSessionVolume(currentSession));
        builder.setSessionDuration(getCurrentSessionDuration(currentSession));

        if (ConnectivityAction.CONNECT == conn_action) {
            builder.setCurrentWifiRecord(getWifiRecord());
            builder.setCurrentCellularRecord(getCellularRecord());
            builder.setCoexistence(cellularController.getMobileCoexistence());
        } else {
            builder.setResult(getConnectionResult());

            SteeringDecisionValues steeringDecisionValues = getSteeringDecisionValues();
            // Steering values are attached only when the current connection was APP_TRIGGERED and
            // the repository holds values; they are reset right after, so the same values are
            // reported once.
            if (currentPreviousNetworkPair.first.getConnectReason() == ConnectionReason.APP_TRIGGERED
                    && steeringDecisionValues != null) {
                builder.setSteeringDecisionValues(steeringDecisionValues);
              resetSteeringDecisionValues();
            }
        }

        // getConnectReason maps a null entry to OS_TRIGGERED; otherwise the stored reason,
        // possibly null, is used.
        builder.setPreviousConnectivityReason(getConnectReason(currentPreviousNetworkPair.second));

        ConnectionType previousConnectionType = getConnectionType(currentPreviousNetworkPair.second.getConnectEvent());
        builder.setPreviousConnectionType(previousConnectionType);
        // The previous records are newly built empty records, made the same way as the current
        // ones.
        builder.setPreviousWifiRecord(getWifiRecord());
        builder.setPreviousCellularRecord(getCellularRecord());
        builder.setAppState(getCurrentAppState());

        return builder.build();
    }

  private void resetSteeringDecisionValues() {
    centralRepository.resetSteeringDecisionValues();
  }

  /**
   * Takes only the first element; a non-null list must therefore hold at least one value.
   */
  private SteeringDecisionValues getSteeringDecisionValues() {
    AbstractList<SteeringDecisionValues> values = centralRepository.getSteeringDecisionValues();
    return values != null ? values.get(0) : null;
    }

    private ConnectionMethod getConnectionMethod(CachedNetworkEvents second) {
        return wisprController.getConnectionMethod();
    }

    /**
     * Maps CONNECTED and DISCONNECTED to the matching action and every other state to null.
     */
    private ConnectivityAction getConnectionAction(Connectivity connectivity) {
        ConnectivityAction conn_action = null;

        switch (connectivity.state()) {
            case CONNECTED:
                conn_action = ConnectivityAction.CONNECT;
                break;
            case DISCONNECTED:
                conn_action = ConnectivityAction.DISCONNECT;
                break;
        }
        return conn_action;
    }

    private ConnectionReason getConnectReason(CachedNetworkEvents event) {
        return event == null ? ConnectionReason.OS_TRIGGERED : event.getConnectReason();
    }

    /**
     * Mobile networks are classified by the cellular controller from the subtype; Wi-Fi maps to
     * WIFI, and any other type, including the -1 of an empty Connectivity, maps to UNKNOWN.
     */
    private ConnectionType getConnectionType(Connectivity currentEvent) {
        ConnectionType connectionType;
        switch (currentEvent.type()) {
            case ConnectivityManager.TYPE_MOBILE:
                connectionType = cellularController.getMobileConnectionType(currentEvent.subType());
                break;
            case ConnectivityManager.TYPE_WIFI:
                connectionType = ConnectionType.WIFI;
                break;
            default:
                connectionType = ConnectionType.UNKNOWN;
                break;
        }

        return connectionType;
    }

    private boolean isVpnEnabled() {
        return false;
    }

    /**
     * Returns the connect timestamp string as stored in the repository.
     */
    private String getConnectTime() {
      return centralRepository.getConnectEventTimestamp();
    }

    /**
     * For example, an ended session with upload 10 and download 20 gives SessionVolumeRecord(10,
     * 20); a running or absent session gives null.
     */
    private SessionVolumeRecord getCurrentSessionVolume(Session currentSession) {
        if (currentSession != null && currentSession.hasEnded()) {
            return new SessionVolumeRecord(currentSession.getUploadVolume(), currentSession.getDownloadVolume());
        }

        return null;
    }

    private Long getCurrentSessionDuration(Session currentSession) {
        if (currentSession != null && currentSession.hasEnded()) {
            return currentSession.getSessionTime();
        }

        return null;
    }

    private Session getCurrentSession() {
        return centralRepository.getCurrentSession();
    }

    private CellularRecord getCellularRecord() {
        return new CellularRecord.Builder().build();
    }

    private WifiRecord getWifiRecord() {
        return new WifiRecord.Builder().build();
    }

    /**
     * When the current network is mobile the result is OK without asking the WISPr controller.
     */
    private Result getConnectionResult() {
        if (cellularController.isCurrentNetworkMobile())
            return Result.OK;

        return wisprController.getConnectionResult();
    }

    private AppState getCurrentAppState() {
        return centralRepository.getAppState();
    }

    private ConnectionPreference getConnectionPreference(String currentNetworkSsid) {
        if (centralRepository.isManagedNetwork(currentNetworkSsid))
            return centralRepository.getConnectionPreference(currentNetworkSsid);

        return null;
    }

    /**
     * A lookup that yields no entry gives null, so the prediction field stays empty.
     */
    private Integer getPrediction(String currentSSID, String currentBSSID) {
        PredictionEntry predictionEntry = predictionRepository.getAvailablePrediction(currentSSID, currentBSSID).blockingGet();

        return predictionEntry != null ? predictionEntry.getScore() : null;
    }
}
