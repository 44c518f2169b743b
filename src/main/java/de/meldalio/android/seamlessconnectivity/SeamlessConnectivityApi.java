package de.meldalio.android.seamlessconnectivity;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.ConnectionSteeringListener;
import de.meldalio.android.connectivitymanagement.CredentialsProvider;
import de.meldalio.android.connectivitymanagement.exceptions.InvalidConnectionSteeringState;
import de.meldalio.android.connectivitymanagement.models.ManagedNetwork;
import de.meldalio.android.connectivitymanagement.wispr.LoginPermissionRequiredListener;
import de.meldalio.android.seamlessconnectivity.usage.UsagePeriod;
import de.meldalio.collect.android.collector.homenetwork.discovery.NetworkScanCallback;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTestCallback;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.speedtest.SpeedTestMode;

import java.util.List;
import java.util.Map;

/**
 * Main entry point, returned by SeamlessConnectivity.getApi. Call init with a context and
 * configuration before start, because start collects and sends according to those configs;
 * updateConfiguration changes them later. Steering is separate from start and stop: provide a
 * steering listener, then use startSteering and stopSteering. The observe methods return a
 * CallbackHandler, and calling deregister on it ends the notifications. getConnectionClass answers
 * through its callback rather than a return value. startHomeNetworkScan throws the unchecked
 * HomeNetworkCollectorException when the config disables the scan. The usage getters return boxed
 * Long and Double instead of primitives.
 */
public interface SeamlessConnectivityApi
{
    /**
     * Starts Seamless Connectivity services including data collection and data sending.
     * The data collection and data sending depends on {@link Pipeline.Config}s provided with {@link #init(Context, Pipeline.Config)}}
     * and {@link #updateConfiguration(Pipeline.Config)}.
     *
     * @see #init(Context, Pipeline.Config)
     * @see #updateConfiguration(Pipeline.Config)
     */
    void start();

    /**
     * Stops Seamless Connectivity services, including data collection and data sending.
     *
     * @see #start()
     */
    void stop();

    /**
     * Initializes Seamless Connectivity
     *
     * @param configuration         the API {@link Pipeline.Config}
     * @param context               the application's {@link Context}
     */
    void init(Context context, Pipeline.Config configuration);

    /**
     * Updates the Seamless Connectivity configuration
     * @param configuration the new {@link Pipeline.Config}
     */
    void updateConfiguration(Pipeline.Config configuration);

    /**
     * Starts SpeedTest(s)
     *
     * @param callback  the SpeedTestCallback which will be called on SpeedTest completion and error
     * @param params    a mode of the SpeedTest which will be started
     * from {@link SpeedTestMode}
     */
    void startSpeedTests(SpeedTestCallback callback, SpeedTestMode... params);

    /**
     * Stops all running SpeedTests
     */
    void stopSpeedTests();

    /**
     *  Checks if roaming is enabled
     * @return true if roaming is enabled, false if not
     */
    boolean getRoamingState();

    /**
     * Provides credentials to be used for authentication on public hotspots.
     * @param credentials Provider of the credentials. This provider will be called
     *                    when credentials are needed.
     * @see CredentialsProvider
     */
    void provideCredentials(CredentialsProvider credentials);

    /**
     * Handles the response from the {@link LoginPermissionRequiredListener}, sends the user decision
     * @param ssid  the network ssid requiring login permission
     * @param isLoginGranted    true if login is granted, false if denied
     */
    void handleLoginPermission(String ssid, boolean isLoginGranted);

    /**
     * Sets the listener to handle login permission requests.
     * The user response is sent by {@link #handleLoginPermission(String ssid, boolean isLoginGranted)}
     * @param listener the listener asked for login permission
     */

    void setLoginPermissionCallback(LoginPermissionRequiredListener listener);


    /**
     * Updates managed networks with provided list of networks.
     *
     * @param networks  a list of networks that should be managed for connection switch.
     */
    void updateNetworks(List<ManagedNetwork> networks);

    /**
     * Provides the listener used to change connection.
     *
     * @param listener the connection steering listener
     *
     * @throws InvalidConnectionSteeringState  if the steering listener cannot be provided in the current state.
     */
    void provideSteeringListener(ConnectionSteeringListener listener)
        throws InvalidConnectionSteeringState;

    /**
     * Starts automatic connection steering.
     *
     * @see #stopSteering()
     */
    void startSteering();

    /**
     * Stops automatic connection steering.
     *
     * @see #startSteering()
     */
    void stopSteering();

    /**
     * Checks if connection steering is started.
     *
     * @see #startSteering()
     * @see #stopSteering()
     * @return true if connection steering is started.
     */
    boolean isSteeringStarted();

    /**
     * Returns the {@link NetworkType} of the public hotspot currently connected to a user
     * @return the type of the network connected
     */
    NetworkType getConnectionType();

    /**
     * Observes the connection type and notifies the callback on connection type change
     * @param callback the callback to update on network type change
     * @return a new callback handler for the provided callback
     */
    CallbackHandler observeConnectionTypeChanges(Pipeline.Callback<NetworkType> callback);


    /**
     * Returns the connection class of the currently active connection.
     * @param callback  the callback to receive the connection class
     */
    void getConnectionClass(ConnectionCallback<Integer> callback);

    /**
     * Observes the connection class and notifies the callback on connection class change
     * @param callback the callback to update on connection class change
     * @return a new callback handler for the provided callback
     */
    CallbackHandler observeConnectionClassChanges(Pipeline.Callback<Integer> callback);

    /**
     * Sends KPI rating provided by the user
     * @param overall   the user satisfaction with the current connection
     * @param voice     the user satisfaction with voice calls
     * @param novo      the user satisfaction with novo service
     * @param attributes   a map of attribute names and their values to be sent with the KPI rating
     */
    void rateCurrentConnection(int overall,
                               int voice,
                               int novo,
                               Map<String, Object> attributes);

    /**
     * Starts Home network scan
     *
     * @throws HomeNetworkCollectorException if Home Network is disabled in config.
     *
     * @param callback  the callback will be called when scan is finished
     * @param forced    if true new scan request is made
     */
    void startHomeNetworkScan(NetworkScanCallback callback, boolean forced) throws HomeNetworkCollectorException;

    /**
     * Returns the accumulated time of the WiFi connections for the given period
     * @param usagePeriod {@link UsagePeriod} =  period of time, e.g. day, month, year
     */
    Long getAccumulatedTimeWifi(UsagePeriod usagePeriod);

    /**
     * Returns the accumulated volume of the WiFi connection data for the given period
     * @param usagePeriod {@link UsagePeriod} =  period of time, e.g. day, month, year
     */
    Double getAccumulatedVolumeWifi(UsagePeriod usagePeriod);

    /**
     * Covers the services controlled by start and stop; isSteeringStarted tracks steering
     * separately.
     */
    boolean isStarted();
}
