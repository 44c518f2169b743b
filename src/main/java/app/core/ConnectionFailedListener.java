/*
 * Connection callbacks plus a failure hook that also receives the failing Api and its auto-manage
 * flag.
 */
package app.core;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener extends ApiClient.ConnectionCallbacks {
    void onConnectionFailed(ConnectionResult connectionResult, Api<?> api, boolean autoManage);
}
