/*
 * Passes connection events from one underlying client on to a CompositeClient, holding the owner's
 * lock for each event. Connect and failure events store a ConnectionResult and then let the owner
 * check all results together. Suspension either goes straight to the owner's callbacks or is
 * handled by the owner, depending on a shared flag.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

final class ApiConnectionCallbacks implements ClientConnectionCallbacks {
    private final CompositeClient owner;

    @Override
    public final void onConnectionSuspended(int cause, boolean flag) {
        this.owner.lock.lock();
        try {
            // If a suspension was already passed on, or the secondary result is missing or failed,
            // the flag is cleared and the owner handles it. Otherwise the event goes to the
            // callbacks and the flag is set, so a second suspension in a row falls through to the
            // owner.
            if (this.owner.suspendForwarded || this.owner.secondaryResult == null || !this.owner.secondaryResult.isSuccess()) {
                this.owner.suspendForwarded = false;
                this.owner.handleConnectionSuspended(cause, flag);
                return;
            }
            this.owner.suspendForwarded = true;
            this.owner.callbacks.onConnectionSuspended(cause);
        } finally {
            this.owner.lock.unlock();
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        this.owner.lock.lock();
        try {
            CompositeClient.storeConnectionHint(this.owner, bundle);
            // The success result is recorded before the check so that the check sees this
            // connection as up.
            this.owner.connectionResult = ConnectionResult.RESULT_SUCCESS;
            this.owner.checkConnectionResults();
        } finally {
            this.owner.lock.unlock();
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        this.owner.lock.lock();
        try {
            this.owner.connectionResult = connectionResult;
            this.owner.checkConnectionResults();
        } finally {
            this.owner.lock.unlock();
        }
    }

    ApiConnectionCallbacks(CompositeClient clientImpl) {
        this.owner = clientImpl;
    }
}
