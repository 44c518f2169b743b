/*
 * ApiTask that, when run, reports a newly built ConnectionResult with code 16 and a null
 * resolution to the stored connection callbacks.
 */
package app.core;

import com.google.android.gms.common.ConnectionResult;

final class ConnectionFailureTask extends ApiTask {
    private final ServiceClient.ConnectionCallbacks callback;

    ConnectionFailureTask(ClientHolder holder, ApiClientCallbacks callbacks, ServiceClient.ConnectionCallbacks connectionCallbacks) {
        super(callbacks);
        this.callback = connectionCallbacks;
    }

    @Override
    public final void run() {
        this.callback.onReportServiceBinding(new ConnectionResult(16, null));
    }
}
