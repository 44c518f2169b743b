/*
 * Wires the steering controllers together. Most are shared instances obtained through getInstance,
 * but a new ConnectionFlowController is created on every init. Every field stays null until init
 * runs. The guards differ by method: some throw InvalidConnectionSteeringState, the Preconditions
 * checks throw NullPointerException, and setSessionListener silently does nothing. The steering
 * on/off flag lives in CentralRepository. The KPI controller is started in init regardless of the
 * steering flag, while the connection and prediction flows only start with startSteering.
 */
package de.meldalio.android.connectivitymanagement;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.connection.ConnectionFlowController;
import de.meldalio.android.connectivitymanagement.exceptions.InvalidConnectionSteeringState;
import de.meldalio.android.connectivitymanagement.exceptions.InvalidCredentialsProviderState;
import de.meldalio.android.connectivitymanagement.kpi.KpiController;
import de.meldalio.android.connectivitymanagement.models.ManagedNetwork;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.predictions.PredictionController;
import de.meldalio.android.connectivitymanagement.sessions.SessionController;
import com.google.common.base.Preconditions;
import de.meldalio.android.connectivitymanagement.wispr.LoginPermissionRequiredListener;

import java.util.List;

import androidx.lifecycle.LifecycleObserver;
import app.core.Logger;

final class ConnectionSteeringImpl implements ConnectionSteeringApi {

    private CentralRepository centralRepository;
    private ConnectionFlowController connectionFlowController;
    private PredictionController predictionController;
    private KpiController kpiController;
    private SessionController sessionController;

    @Override
    public final void init(Context context) {

        Logger.tag("Settings").debug("Initializing...");

        // All five fields are assigned before the KPI controller is started. Calling init again
        // replaces connectionFlowController with a fresh instance, so listeners and credentials
        // set on the previous one no longer apply.
        initCentralRepository(context);
        initSessionCtrl(context);
        initConnectionCtrl(context);
        initKpiController(context);
        initPredictionCtrl(context);

        startKpiController();

        Logger.tag("Settings").debug("Connection Steering was initialized.");
    }

    @Override
    public final void startSteering() throws InvalidCredentialsProviderState, InvalidConnectionSteeringState {

        Logger.tag("Settings").debug("Starting steering...");

        // The flag is persisted before either flow starts, so it stays true if a start below
        // throws. Before init, this line throws because centralRepository is null.
        setSteeringState(true);
        startConnectionFlow();
        startPredictionFlow();

        Logger.tag("Settings").info("Connection Steering was started.");
    }

    @Override
    public final void stopSteering() {

        Logger.tag("Settings").debug("Stopping steering...");

        // Before init, this throws InvalidConnectionSteeringState, while the two stop calls below
        // tolerate null controllers.
        setSteeringState(false);
        stopConnectionFlow();
        stopPredictionFlow();

        Logger.tag("Settings").info("Connection Steering was stopped.");
    }

    /**
     * We allow to call this method even if the steering was not started yet.
     * <p>
     * init() has to be called BEFORE, else it will throw an InvalidConnectionSteeringState.
     *
     * @return true if steering is enabled
     * @throws InvalidConnectionSteeringState if this method is called before {@link ConnectionSteeringApi#init(Context)}
     */
    @Override
    public final boolean isSteeringEnabled() throws InvalidConnectionSteeringState {
        if (centralRepository == null) {
            throw new InvalidConnectionSteeringState();
        }
        return centralRepository.isSteeringEnabled();
    }

    @Override
    public final void provideCredentials(CredentialsProvider credentialsProvider) {
        // Guava's checkNotNull throws NullPointerException with the given message. The credentials
        // go only to the current ConnectionFlowController, so they must be provided again after a
        // repeated init.
        Preconditions.checkNotNull(credentialsProvider, "credentialsProvider = null");
        Preconditions.checkNotNull(connectionFlowController, "connectionFlowController = null");
        connectionFlowController.setCredentialsProvider(credentialsProvider);
    }

    @Override
    public final void setSessionListener(SessionListener sessionListener) {
        // Before init, the listener is dropped rather than kept for later.
        if (sessionController != null) {
            sessionController.setSessionListener(sessionListener);
        }
    }

    @Override
    public final void setLoginPermissionRequiredListener(LoginPermissionRequiredListener callback) {
        Preconditions.checkNotNull(connectionFlowController, "connectionFlowController = null");
        connectionFlowController.setNotificationCallback(callback);
    }

    @Override
    public final void handleLoginPermission(String ssid, boolean permission) {
        Preconditions.checkNotNull(connectionFlowController, "connectionFlowController = null");
        connectionFlowController.handleLoginPermission(ssid, permission);
    }

    @Override
    public final void updateManagedNetworks(List<ManagedNetwork> managedNetworkList) {
        Preconditions.checkNotNull(centralRepository, "centralRepository = null");
        // A null list is ignored, while an empty list is passed through to the repository.
        if (managedNetworkList != null) {
            centralRepository.updateManagedNetworks(managedNetworkList);
        }
    }

    @Override
    public final List<ManagedNetwork> getManagedNetworks() {
        Preconditions.checkNotNull(centralRepository, "centralRepository = null");
        return centralRepository.getManagedNetworks();
    }

    /**
     * Restores the default managed networks and returns them
     *
     * @return default managed network list
     */
    @Override
    public final List<ManagedNetwork> resetMangedNetworks() {
        Preconditions.checkNotNull(centralRepository, "centralRepository = null");
        return centralRepository.restoreDefaultMangedNetworks();
    }

    @Override
    public final LifecycleObserver getAppLifecycleObserver(Context context) {
        Preconditions.checkNotNull(context, "context = null");
        // Each call builds a new observer, and every observer writes to the same repository
        // instance.
        return new AppLifecycleObserver(context);
    }

    @Override
    public final void provideSteeringListener(ConnectionSteeringListener listener) throws InvalidConnectionSteeringState {
        Logger.tag("DevDebug").debug("provideSteeringListener()");
        // startPredictionFlow throws this exception without a throws clause, so it is unchecked
        // and the declaration here is informational.
        if (connectionFlowController == null) {
            throw new InvalidConnectionSteeringState("Invalid connection steering state! " +
                    "Make sure to call init() before calling this method");
        }
        connectionFlowController.setSteeringListener(listener);
    }

    //initialization

    private void initCentralRepository(Context context) {
        centralRepository = CentralRepository.getInstance(context);
    }

    private void initSessionCtrl(Context context) {
        // SessionController is a shared instance, so setSessionListener affects every user of it.
        sessionController = SessionController.getInstance(context);
    }

    private void initConnectionCtrl(Context context) {
        Logger.tag("DevDebug").debug("initConnectionCtrl()");
        // Unlike the other controllers, this one is constructed anew on each init instead of being
        // fetched from getInstance.
        connectionFlowController = new ConnectionFlowController(context);
    }

    private void initKpiController(Context context) {
        Logger.tag("DevDebug").debug("initKpiController()");
        kpiController = KpiController.getInstance(context);
    }

    private void initPredictionCtrl(Context context) {
        Logger.tag("DevDebug").debug("initPredictionCtrl()");
        predictionController = PredictionController.getInstance(context);
    }

    //lifecycle

    private void startPredictionFlow() {
        // This runs after the connection flow has already started, so a throw here leaves that
        // flow running.
        if (predictionController == null) {
            throw new InvalidConnectionSteeringState();
        }
        predictionController.start();
    }

    private void stopPredictionFlow() {
        if (predictionController != null) {
            predictionController.stop();
        }
    }

    private void startConnectionFlow() throws InvalidConnectionSteeringState {
        if (connectionFlowController == null) {
            throw new InvalidConnectionSteeringState();
        }
        connectionFlowController.start();
    }

    private void stopConnectionFlow() {
        // Stopping before init only logs a warning instead of failing, unlike the start path.
        if (connectionFlowController == null) {
            Logger.warn("stopConnectionFlow(): connectionFlowController = null");
        } else {
            connectionFlowController.stop();
        }
    }

    private void startKpiController() throws InvalidConnectionSteeringState {
        if (kpiController == null) {
            throw new InvalidConnectionSteeringState();
        }
        kpiController.start();
    }

    private void setSteeringState(boolean isEnabled) throws InvalidConnectionSteeringState {
        // Both start and stop depend on init having set the repository.
        if (centralRepository == null) {
            throw new InvalidConnectionSteeringState();
        }
        centralRepository.setSteeringEnabled(isEnabled);
    }
}
