/*
 * Holds the per-profile thresholds used when choosing and leaving Wi-Fi networks: the minimum
 * signal level for connecting, the prediction cutoff for disconnecting, and a speed-test period.
 * Instances are immutable. Each one is either one of the two built-in defaults or parsed from a
 * key-value map by createNewProfileConfig. That parser falls back to the Wi-Fi-first default
 * whenever the map is null or a value cannot be read as a number.
 */
package de.meldalio.android.connectivitymanagement.connection;

import de.meldalio.collect.models.records.kpi.ConnectionPreference;

import java.util.Map;
import java.util.Scanner;

import app.core.Logger;

public class ConnectionPreferenceConfig {

    private static final String KEY_WIFI_RSSI_MIN_CONNECTING = "wifi_Rssi_Min_Connecting";
    private static final String KEY_SPEEDTEST_TRIGGER_PERIODICAL = "speedtest_Trigger_Periodical";
    private static final String KEY_QOE_THRESHOLD_DISCONNECT_QUALITY_CLASS = "qoe_Threshold_Disconnect_Quality_Class";
    /**
     * Profile id, taken from the map's "id" entry or from a ConnectionPreference name for the
     * defaults; here it is used only in toString.
     */
    private final String connectionProfile;
    private final int rssiMinConnectThreshold;
    /**
     * Used by the decision code as a cutoff on prediction scores and on classification values.
     */
    private final int networkPredictionDisconnectThreshold;
    private final int speedTestJobPeriod;

    private ConnectionPreferenceConfig(String connectionProfile,
                                       int rssiMinConnectThreshold,
                                       int networkPredictionDisconnectThreshold,
                                       int speedTestJobPeriod) {
        this.connectionProfile = connectionProfile;
        this.rssiMinConnectThreshold = rssiMinConnectThreshold;
        this.networkPredictionDisconnectThreshold = networkPredictionDisconnectThreshold;
        this.speedTestJobPeriod = speedTestJobPeriod;
    }

    public static final ConnectionPreferenceConfig WIFI_FIRST_DEFAULT_CONFIG = new ConnectionPreferenceConfig(
            ConnectionPreference.WIFI_FIRST.name(),
            Defaults.WIFI_RSSI_MIN_CONNECT_THRESHOLD,
            Defaults.WIFI_NETWORK_PREDICTION_DISCONNECT_THRESHOLD,
            Defaults.WIFI_SPEEDTEST_JOB_PERIOD_SECONDS);

    public static final ConnectionPreferenceConfig ABC_DEFAULT_CONFIG = new ConnectionPreferenceConfig(
            ConnectionPreference.ALWAYS_BEST_CONNECTED.name(),
            Defaults.ABC_RSSI_MIN_CONNECT_THRESHOLD,
            Defaults.ABC_NETWORK_PREDICTION_DISCONNECT_THRESHOLD,
            Defaults.ABC_SPEEDTEST_JOB_PERIODIC_SECONDS);

    /**
     * A missing numeric key makes getNumber throw NumberFormatException, and a non-String id
     * throws ClassCastException. Both are caught, and the whole map is then replaced by
     * WIFI_FIRST_DEFAULT_CONFIG, so parsed and default values are never mixed.
     */
    public static ConnectionPreferenceConfig createNewProfileConfig(Map<String, Object> config) {
        try {
            if(config != null) {
                final String connectionProfile = (String) config.get("id");
                // intValue narrows whatever getNumber returned: 2.9 becomes 2, and a long such as
                // 3000000000 wraps to -1294967296.
                final int rssiMinConnectThreshold = getNumber(config.get(
                        KEY_WIFI_RSSI_MIN_CONNECTING)).intValue();
                final int networkPredictionDisconnectThreshold = getNumber(config.get(
                        KEY_QOE_THRESHOLD_DISCONNECT_QUALITY_CLASS)).intValue();
                final int speedTestJobPeriod = getNumber(config.get(
                        KEY_SPEEDTEST_TRIGGER_PERIODICAL)).intValue();
                ConnectionPreferenceConfig connectionPrefConfig = new ConnectionPreferenceConfig(connectionProfile,
                        rssiMinConnectThreshold,
                        networkPredictionDisconnectThreshold,
                        speedTestJobPeriod);
                Logger.tag("ConnectionPrefConfig").debug("createNewProfileConfig() %s", connectionPrefConfig.toString());
                return connectionPrefConfig;
            }
        } catch (NumberFormatException e) {
            Logger.error(e,
                    "Something went wrong when trying to create the profile " +
                            "configuration. Use the default value.");
        } catch (ClassCastException e) {
            Logger.error(e,
                    "Class cast exception when trying to create the profile " +
                            "configuration. Use the default value.");
        }
        // Also reached for a null map, and that case is not logged.
        return WIFI_FIRST_DEFAULT_CONFIG;
    }

    /**
     * Scanner only checks whether the first token looks like a number, while the parse uses the
     * whole string, so "12 abc" passes hasNextInt but Integer.parseInt throws
     * NumberFormatException. Types are tried narrowest first: "-75" gives an Integer and
     * "3000000000" gives a Long.
     */
    private static Number getNumber(Object value) {
        if(value != null) {
            String numberStr = value.toString();
            Scanner scanner = new Scanner(numberStr);
            if (scanner.hasNextInt())
                return Integer.parseInt(numberStr);
            else if (scanner.hasNextLong())
                return Long.parseLong(numberStr);
            else if (scanner.hasNextFloat())
                return Float.parseFloat(numberStr);
            else if (scanner.hasNextDouble())
                return Double.parseDouble(numberStr);
        }
        // Reached both for null and for text with no leading number, such as "abc".
        throw new NumberFormatException("String is not a number " + value);
    }

    public int getRssiMinConnectThreshold()
    {
        return this.rssiMinConnectThreshold;
    }

    public int getNetworkPredictionDisconnectThreshold()
    {
        return this.networkPredictionDisconnectThreshold;
    }

    public int getSpeedTestJobPeriod()
    {
        return this.speedTestJobPeriod;
    }

    @Override
    public String toString()
    {
        return "ConnectionPreferenceConfig{" +
                "connectionProfile='" + connectionProfile + '\'' +
                ", rssiMinConnectThreshold=" + rssiMinConnectThreshold +
                ", networkPredictionDisconnectThreshold=" + networkPredictionDisconnectThreshold +
                ", speedTestJobPeriod=" + speedTestJobPeriod +
                '}';
    }

    /**
     * Both profiles share the signal and period defaults. They differ only in the disconnect
     * threshold: 1 for Wi-Fi first and 3 for always best connected.
     */
    static class Defaults {
        static final int WIFI_SPEEDTEST_JOB_PERIOD_SECONDS = 300;
        static final int WIFI_RSSI_MIN_CONNECT_THRESHOLD = -75;
        static final int WIFI_NETWORK_PREDICTION_DISCONNECT_THRESHOLD = 1;
        static final int ABC_SPEEDTEST_JOB_PERIODIC_SECONDS = 300;
        static final int ABC_RSSI_MIN_CONNECT_THRESHOLD = -75;
        static final int ABC_NETWORK_PREDICTION_DISCONNECT_THRESHOLD = 3;
    }
}
