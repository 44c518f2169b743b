/*
 * Public contract for connection steering. The implementation needs init(Context) before the other
 * calls. Before init, its methods either throw or, as with setSessionListener, do nothing.
 * startSteering and stopSteering persist the steering flag and start or stop the connection and
 * prediction flows. Listeners, credentials and managed networks can be supplied independently of
 * whether steering is running.
 */
package de.meldalio.android.connectivitymanagement;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.exceptions.InvalidConnectionSteeringState;
import de.meldalio.android.connectivitymanagement.exceptions.InvalidCredentialsProviderState;
import de.meldalio.android.connectivitymanagement.models.ManagedNetwork;
import de.meldalio.android.connectivitymanagement.wispr.LoginPermissionRequiredListener;

import java.util.List;

import androidx.lifecycle.LifecycleObserver;

public interface ConnectionSteeringApi {

    void init(Context context);

    void setLoginPermissionRequiredListener(LoginPermissionRequiredListener notificationCallback);

    void setSessionListener(SessionListener sessionListener);

    void startSteering() throws InvalidCredentialsProviderState, InvalidConnectionSteeringState;

    void stopSteering();

    void provideCredentials(CredentialsProvider credentialsProvider);

    void handleLoginPermission(String ssid, boolean permission);

    boolean isSteeringEnabled() throws InvalidConnectionSteeringState;

    void provideSteeringListener(ConnectionSteeringListener listener) throws InvalidConnectionSteeringState;

    void updateManagedNetworks(List<ManagedNetwork> managedNetworkList);

    List<ManagedNetwork> getManagedNetworks();

    List<ManagedNetwork> resetMangedNetworks();

    /**
     * Each call returns a new observer, which does nothing until the caller adds it to a
     * Lifecycle.
     */
    LifecycleObserver getAppLifecycleObserver(Context context);
}
