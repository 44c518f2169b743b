/*
 * Bridges API client connection events to a ConnectionFailedListener that is attached later
 * through setCallbacks. Every event first checks that a listener is attached and fails that
 * precondition check otherwise, so setCallbacks must run before the client connects. Failures are
 * forwarded with the wrapped Api and the autoManage flag given at construction, so one listener
 * can tell which client failed.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class ClientCallbacks implements ApiClient.ConnectionCallbacks, ApiClient.OnConnectionFailedListener {
    private ConnectionFailedListener callbacks;
    public final Api<?> client;
    private final boolean autoManage;

    public ClientCallbacks(Api<?> api, boolean autoManage) {
        this.client = api;
        this.autoManage = autoManage;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        checkConnected();
        this.callbacks.onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        checkConnected();
        this.callbacks.onConnectionSuspended(cause);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        checkConnected();
        this.callbacks.onConnectionFailed(connectionResult, this.client, this.autoManage);
    }

    public final void setCallbacks(ConnectionFailedListener connectionFailedListener) {
        this.callbacks = connectionFailedListener;
    }

    private final void checkConnected() {
        Preconditions.checkNotNull(this.callbacks, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
    }
}
