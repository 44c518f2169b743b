/*
 * Receives connection and failure events for an ApiConnection. On connect it starts sign-in by
 * dispatching a SignInResultCallback through the owner's sign-in client. On failure it either
 * resets state and moves to the next connection attempt, or reports the failure. Both paths read
 * state held by the owner, so their locked sections use the owner's lock.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

final class ConnectionCallbacks implements ConnectionEvents.ConnectionListener, ConnectionEvents.FailureListener {
    private final ApiConnection owner;

    ConnectionCallbacks(ApiConnection apiConnection) {
        this.owner = apiConnection;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        if (this.owner.clientState.isRunning()) {
            this.owner.lock.lock();
            try {
                // Under the lock, a null sign-in client ends the call without dispatching
                // anything.
                if (this.owner.signInClient == null) {
                    return;
                }
                this.owner.signInClient.dispatch(new SignInResultCallback(this.owner));
            } finally {
                this.owner.lock.unlock();
            }
        } else {
            this.owner.signInClient.dispatch(new SignInResultCallback(this.owner));
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        this.owner.lock.lock();
        try {
            if (ApiConnection.shouldRetryConnection(this.owner, connectionResult)) {
                this.owner.resetConnectionState();
                this.owner.connectNext();
                return;
            }
            ApiConnection.reportConnectionFailure(this.owner, connectionResult);
        } finally {
            this.owner.lock.unlock();
        }
    }
}
