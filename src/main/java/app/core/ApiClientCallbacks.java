/*
 * Declares what a client connection object exposes: connecting and disconnecting, queueing or
 * running API method objects typed by client type and result (both return the very object passed
 * in), reporting whether it is connected, and receiving connection callbacks.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ApiClientCallbacks {
    void connect();

    void disconnect();

    <A extends Api.ClientType, T extends ApiMethods.ApiMethod<? extends Result, A>> T enqueue(T t);

    <A extends Api.ClientType, R extends Result, T extends ApiMethods.ApiMethod<R, A>> T execute(T t);

    boolean isConnected();

    void onConnected(Bundle bundle);

    void onConnectionFailed(ConnectionResult connectionResult, Api<?> api, boolean z);

    void onConnectionSuspended(int i);
}
