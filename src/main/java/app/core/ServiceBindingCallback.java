/*
 * Connection callback that, once a service binding result arrives, updates the owning
 * ApiClientImpl under its lock: a failed result is passed to handleConnectionFailure, and then the
 * client is asked to connect if it still needs to.
 */
package app.core;

import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.lang.ref.WeakReference;

final class ServiceBindingCallback implements ServiceClient.ConnectionCallbacks {
    /**
     * Weak so this callback does not keep the client alive; once the client has been collected,
     * the report is dropped.
     */
    private final WeakReference<ApiClientImpl> clientRef;
    final boolean autoConnect;
    private final ApiCallback<?> apiCallback;

    public ServiceBindingCallback(ApiClientImpl apiClientImpl, ApiCallback<?> apiCallback, boolean autoConnect) {
        this.clientRef = new WeakReference<>(apiClientImpl);
        this.apiCallback = apiCallback;
        this.autoConnect = autoConnect;
    }

    @Override
    public final void onReportServiceBinding(ConnectionResult connectionResult) {
        ApiClientImpl apiClientImpl = this.clientRef.get();
        if (apiClientImpl == null) {
            return;
        }
        Checks.check(Looper.myLooper() == apiClientImpl.ownerHandler.apiClient.getLooper(), "onReportServiceBinding must be called on the GoogleApiClient handler thread");
        apiClientImpl.lock.lock();
        try {
            // Only when isStateValid accepts state 0 is the result acted on; otherwise the lock is
            // just released.
            if (!ApiClientImpl.isStateValid(apiClientImpl, 0)) {
            } else {
                if (!connectionResult.isSuccess()) {
                    apiClientImpl.handleConnectionFailure(connectionResult, this.apiCallback, this.autoConnect);
                }
                if (apiClientImpl.needsConnect()) {
                    apiClientImpl.connectIfNeeded();
                }
            }
        } finally {
            apiClientImpl.lock.unlock();
        }
    }
}
