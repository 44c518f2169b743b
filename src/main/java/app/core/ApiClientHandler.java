/*
 * Dispatches messages delivered on the given Looper to the owning client: message id 1 and id 2
 * each call their own handler method on the client, and any other id is only logged as a warning.
 */
package app.core;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.internal.base.zap;

final class ApiClientHandler extends zap {
    private final ApiClientImpl client;

    ApiClientHandler(ApiClientImpl apiClientImpl, Looper looper) {
        super(looper);
        this.client = apiClientImpl;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                this.client.handleMessageOne();
                return;
            case 2:
                this.client.handleMessageTwo();
                return;
            default:
                int i = message.what;
                // The 31 passed to StringBuilder is just its starting capacity; a longer text
                // simply grows the buffer.
                Log.w("GoogleApiClientImpl", new StringBuilder(31).append("Unknown message id: ").append(i).toString());
                return;
        }
    }
}
