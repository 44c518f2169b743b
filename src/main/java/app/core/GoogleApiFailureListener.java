/*
 * Adapts Google Play services' connection-failure callback to a ConnectionFailureListener. Each
 * ConnectionResult is forwarded unchanged to the owner given at construction.
 */
package app.core;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.api.GoogleApiClient;

final class GoogleApiFailureListener implements GoogleApiClient.OnConnectionFailedListener {

    private final ConnectionFailureListener owner;

    GoogleApiFailureListener(ConnectionFailureListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        owner.onConnectionFailed(connectionResult);
    }
}
