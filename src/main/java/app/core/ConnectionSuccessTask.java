/*
 * ApiTask that keeps a holder and a ConnectionResult and, when run, passes the holder's client,
 * read at run time, together with that result to ApiClientImpl.notifyFailure.
 */
package app.core;

import com.google.android.gms.common.ConnectionResult;

final class ConnectionSuccessTask extends ApiTask {
    private final ClientHolder holder;
    private final ConnectionResult result;

    ConnectionSuccessTask(ClientHolder holder, ApiClientCallbacks callbacks, ConnectionResult result) {
        super(callbacks);
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void run() {
        ApiClientImpl.notifyFailure(this.holder.client, this.result);
    }
}
