/*
 * Serves as the single process-wide entry point to the app's persisted settings and state. Managed
 * networks are delegated to a ManagedNetworksRepository and sessions to a SessionRepository.
 * Everything else is read and written directly in the default SharedPreferences, as primitives or
 * as JSON through JsonUtils: the steering switch, triggered connect and disconnect events,
 * connection preference configs, app state, KPI connect event data, the roaming flag and a growing
 * list of steering decision values. An SSID's connection preference comes from its managed network
 * entry, and that preference picks which stored or default ConnectionPreferenceConfig
 * getPreferenceConfig returns.
 */
package de.meldalio.android.connectivitymanagement.networks;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import app.core.R;
import de.meldalio.android.connectivitymanagement.common.Repository;
import de.meldalio.android.connectivitymanagement.connection.ConnectionPreferenceConfig;
import de.meldalio.android.connectivitymanagement.connection.model.WifiConnectionChangedTriggeredEvent;
import de.meldalio.android.connectivitymanagement.models.ManagedNetwork;
import de.meldalio.android.connectivitymanagement.sessions.Session;
import de.meldalio.android.connectivitymanagement.sessions.SessionRepository;
import de.meldalio.android.connectivitymanagement.utils.JsonUtils;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.collect.models.records.kpi.AppState;
import de.meldalio.collect.models.records.kpi.ConnectionPreference;
import de.meldalio.collect.models.records.kpi.SteeringDecisionValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.Logger;
import com.google.gson.reflect.TypeToken;

/**
 * Inner app layer storage.
 */
public class CentralRepository {

    /**
     * These keys share the default SharedPreferences file with the managed network list, which
     * uses its own key. Renaming a key leaves the value stored under the old key unread.
     */
    private static final String KEY_DISCONNECT_TRIGGERED_EVENT = "disconnectEvent";
    private static final String KEY_CONNECT_TRIGGERED_EVENT = "connectEvent";
    private static final String KEY_CONNECT_EVENT_TIMESTAMP = "kpiConnectEventTimestamp";
    private static final String KEY_CONNECT_EVENT_ID = "kpiConnectEventId";
    private static final String KEY_PROFILE_CONFIG = "profileConfig";
    private static final String KEY_APP_STATE = "appState";
    private static final String KEY_PROCESS_KPI_FOR_UNMANAGED_NETWORK = "should_Collect_Kpi_For_Unmanaged_Networks";
    private static final String KEY_ROAMING_STATE = "roamingState";
    private static final String KEY_STEERING_DECISION_VALUE = "keySteeringDecisionValue";

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile CentralRepository instance;
    private final Resources resources;
    private final SharedPreferences sharedPreferences;
    private final Repository<ManagedNetwork> managedNetworksRepository;
    private final SessionRepository sessionRepository;
    private final JsonUtils jsonUtils = new JsonUtils();

    /**
     * Resources are taken from the application context. Only the context passed on the first
     * getInstance call is used; contexts passed later are ignored.
     */
    private CentralRepository(final Context context) {
        this.resources = context.getApplicationContext().getResources();
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.managedNetworksRepository = new ManagedNetworksRepository(context);
        this.sessionRepository = new SessionRepository(context);
    }

    /**
     * Singleton CentralRepository provider
     *
     * @param context android context
     * @return Repository instance
     */
    public static CentralRepository getInstance(final Context context) {
        // Copies the volatile field into a local so the common path reads it only once. The second
        // check inside the lock stops two threads that both saw null from each creating an
        // instance.
        CentralRepository repository = instance;
        if (repository == null) {
            synchronized (CentralRepository.class) {
                repository = instance;
                if (repository == null) {
                    repository = new CentralRepository(context);
                    instance = repository;
                }
            }
        }
        return repository;
    }

    // Managed Networks

    /**
     * @return all managed networks
     */
    public List<ManagedNetwork> getManagedNetworks() {
        return this.managedNetworksRepository.list();
    }

    /**
     * @see Repository#getBySsid(String)
     */
    public ManagedNetwork getManagedNetworkBySsid(final String ssid) {
        // Passes the SSID through SsidUtil.toPlainSsid before the lookup. getConnectionPreference,
        // by contrast, looks up the SSID as given.
        return this.managedNetworksRepository.getBySsid(SsidUtil.toPlainSsid(ssid));
    }

    /**
     * @return true if ssid is managed network
     */
    public boolean isManagedNetwork(final String ssid) {
        return getManagedNetworkBySsid(ssid) != null;
    }

    /**
     * @see Repository#update(List)
     */
    public void updateManagedNetworks(final List<ManagedNetwork> managedNetworkList) {
        this.managedNetworksRepository.update(managedNetworkList);
    }

    /**
     * @see Repository#restoreToDefault()
     */
    public List<ManagedNetwork> restoreDefaultMangedNetworks() {
        return this.managedNetworksRepository.restoreToDefault();
    }

    public boolean isSteeringEnabled() {
        // Stored under a literal key. Until setSteeringEnabled is called, the value comes from the
        // default_connection_steering boolean resource.
        return this.sharedPreferences.getBoolean("steering_state_key", resources.getBoolean(R.bool.default_connection_steering));
    }

    public void setSteeringEnabled(final boolean isEnabled) {
        this.sharedPreferences.edit().putBoolean("steering_state_key", isEnabled).apply();
    }

    /**
     * Sessions
     */
    public Session getCurrentSession() {
        return sessionRepository.getCurrentSession();
    }

    public void updateCurrentSession(final Session session) {
        sessionRepository.saveCurrentSession(session);
    }

    /**
     * Returns null when no event has been stored. Otherwise the stored JSON is parsed into a new
     * object on every call; the connect event getter below works the same way.
     */
    public WifiConnectionChangedTriggeredEvent getDisconnectTriggeredEvent() {
        final String json = sharedPreferences.getString(KEY_DISCONNECT_TRIGGERED_EVENT, null);
        if (json == null) {
            return null;
        }
        return jsonUtils.fromJson(json, WifiConnectionChangedTriggeredEvent.class);
    }

    public void setDisconnectTriggeredEvent(final WifiConnectionChangedTriggeredEvent disconnectedTriggeredEvent) {
        final String event = jsonUtils.toJson(disconnectedTriggeredEvent);
        sharedPreferences.edit().putString(KEY_DISCONNECT_TRIGGERED_EVENT, event).apply();
    }

    public WifiConnectionChangedTriggeredEvent getConnectTriggeredEvent() {
        final String json = sharedPreferences.getString(KEY_CONNECT_TRIGGERED_EVENT, null);
        if (json == null) {
            return null;
        }
        return jsonUtils.fromJson(json, WifiConnectionChangedTriggeredEvent.class);
    }

    public void setConnectTriggeredEvent(final WifiConnectionChangedTriggeredEvent connectedTriggeredEvent) {
        final String event = jsonUtils.toJson(connectedTriggeredEvent);
        sharedPreferences.edit().putString(KEY_CONNECT_TRIGGERED_EVENT, event).apply();
    }

    /**
     * Builds a new map holding only this one entry and overwrites the stored map. Saving a config
     * for one preference therefore drops any config saved earlier for another preference, and
     * getPreferenceConfig falls back to the default for that other preference.
     */
    public void saveConnectionPreference(final ConnectionPreferenceConfig considerationConfig, final ConnectionPreference connectionPreference) {
        final Map<ConnectionPreference, ConnectionPreferenceConfig> map = new HashMap<>();
        map.put(connectionPreference, considerationConfig);
        sharedPreferences.edit().putString(KEY_PROFILE_CONFIG, jsonUtils.toJson(map)).apply();
    }

    /**
     * Resolves the preference for ssid first, then looks it up in the stored map. Example: if a
     * managed network is set to WIFI_FIRST but the stored map holds only ALWAYS_BEST_CONNECTED,
     * the lookup gives null and WIFI_FIRST_DEFAULT_CONFIG is returned.
     */
    public ConnectionPreferenceConfig getPreferenceConfig(final String ssid) {
        final ConnectionPreference connectionPreference = getConnectionPreference(ssid);
        ConnectionPreferenceConfig connectionConfig = null;
        final String json = sharedPreferences.getString(KEY_PROFILE_CONFIG, null);
        if (json != null) {
            final HashMap<ConnectionPreference, ConnectionPreferenceConfig> map = jsonUtils.fromJson(json, new TypeToken<HashMap<ConnectionPreference, ConnectionPreferenceConfig>>() {
            }.getType());
            connectionConfig = map.get(connectionPreference);
        }
        // Reached when nothing is stored or the map lacks this preference. Any preference other
        // than WIFI_FIRST gets ABC_DEFAULT_CONFIG.
        if (connectionConfig == null) {
            Logger.tag("DevDebug").debug("Use the default connection preference config");
            connectionConfig = connectionPreference == ConnectionPreference.WIFI_FIRST ? ConnectionPreferenceConfig.WIFI_FIRST_DEFAULT_CONFIG : ConnectionPreferenceConfig.ABC_DEFAULT_CONFIG;
        }
        Logger.tag("DevDebug").debug("Current Connection Preference Configuration - %s", connectionConfig);
        return connectionConfig;

    }

    public ConnectionPreference getConnectionPreference(final String ssid) {
        // Fetch the preference from SSID when possible and use default if no preference found
        final ManagedNetwork managedNetwork = managedNetworksRepository.getBySsid(ssid);
        final ConnectionPreference pref;

        // An unknown SSID and a managed network without a preference both fall back to
        // ALWAYS_BEST_CONNECTED, so the result is never null.
        if (managedNetwork != null && managedNetwork.getConnectionPreference() != null) {
            pref = managedNetwork.getConnectionPreference();
        } else {
            pref = ConnectionPreference.ALWAYS_BEST_CONNECTED;
        }
        Logger.tag("DevDebug").debug("Current Connection Preference - %s", pref);
        return pref;
    }

    /**
     * Stores the enum name rather than JSON; appState must be non-null because name() is called on
     * it.
     */
    public void setAppState(final AppState appState) {
        sharedPreferences.edit().putString(KEY_APP_STATE, appState.name()).apply();
    }

    /**
     * Returns null when nothing is stored. It also returns null when the stored name matches no
     * AppState constant, because valueOf then throws IllegalArgumentException, which is logged.
     */
    public AppState getAppState() {
        try {
            final String json = sharedPreferences.getString(KEY_APP_STATE, null);
            if (json != null) {
                return AppState.valueOf(json);
            }
        } catch (IllegalArgumentException e) {
            Logger.error(e);
        }
        return null;
    }

    /**
     * method to persist connect event only for KPIs
     */
    public void setConnectEventTimestamp(final String timeStamp) {
        sharedPreferences.edit().putString(KEY_CONNECT_EVENT_TIMESTAMP, timeStamp).apply();
    }

    public String getConnectEventTimestamp() {
        return sharedPreferences.getString(KEY_CONNECT_EVENT_TIMESTAMP, null);
    }

    public void setConnectEventId(final String connectEventId) {
        sharedPreferences.edit().putString(KEY_CONNECT_EVENT_ID, connectEventId).apply();
    }

    /**
     * Returns an empty string when no id is stored, whereas getConnectEventTimestamp returns null
     * in that case.
     */
    public String getConnectEventId() {
        return sharedPreferences.getString(KEY_CONNECT_EVENT_ID, "");
    }

    /**
     * Determines whether kpi should be collected for unmanaged networks
     */
    public boolean shouldProcessKPIForUnmanagedNetworks() {
        // Reports false until setKPIFilterForUnmanagedNetwork stores a value.
        return sharedPreferences.getBoolean(KEY_PROCESS_KPI_FOR_UNMANAGED_NETWORK, false);
    }

    /**
     * Set filter for unmanaged networks in KPI collection
     */
    public void setKPIFilterForUnmanagedNetwork(final boolean kpiUnamnagedNetworkFilter) {
        sharedPreferences.edit().putBoolean(KEY_PROCESS_KPI_FOR_UNMANAGED_NETWORK, kpiUnamnagedNetworkFilter).apply();
    }

    /**
     * method to check whether device is roaming or not
     */
    public boolean isRoaming() {
        // Reports false until setRoaming stores a value.
        return sharedPreferences.getBoolean(KEY_ROAMING_STATE, false);
    }

    /**
     * method to set roaming state
     */
    public void setRoaming(final boolean roaming) {
        sharedPreferences.edit().putBoolean(KEY_ROAMING_STATE, roaming).apply();
    }

    /**
     * method to get list of steeringDecisionValue
     *
     * @return {@link ArrayList <SteeringDecisionValues>}
     */
    public ArrayList<SteeringDecisionValues> getSteeringDecisionValues() {
        // Returns null when no value has been stored since the last reset, so callers must handle
        // null. Otherwise a fresh list is parsed from the stored JSON.
        final String json = sharedPreferences.getString(KEY_STEERING_DECISION_VALUE, null);
        if (json == null) {
            return null;
        }
        return jsonUtils.fromJson(json, new TypeToken<List<SteeringDecisionValues>>() {
        }.getType());
    }

    /**
     * method to set list of steeringDecisionValue to shared preferences
     *
     * @param values {@link SteeringDecisionValues}
     */
    public void setSteeringDecisionValues(final SteeringDecisionValues values) {
        // Reads the whole stored list, appends one entry and writes the list back, so the stored
        // JSON grows with each call until resetSteeringDecisionValues runs.
        ArrayList<SteeringDecisionValues> steeringDecisionValues = getSteeringDecisionValues();
        if (steeringDecisionValues == null) {
            steeringDecisionValues = new ArrayList<>();
        }
        steeringDecisionValues.add(values);
        sharedPreferences.edit().putString(KEY_STEERING_DECISION_VALUE, jsonUtils.toJson(steeringDecisionValues)).apply();
    }

    /**
     * clear steeringDecision values
     */
    public void resetSteeringDecisionValues() {
        // SharedPreferences treats putString with null as removing the key. Afterwards
        // getSteeringDecisionValues returns null, and the next set call starts a new list.
        sharedPreferences.edit().putString(KEY_STEERING_DECISION_VALUE, null).apply();
    }

}
