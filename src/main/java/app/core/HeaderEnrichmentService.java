package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device reaches the backend over mobile data, the only path on which the operator's
 * network adds the line's header to a request.
 */
public final class HeaderEnrichmentService {

    private final Context context;

    public HeaderEnrichmentService(Context context) {
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    public boolean isOnMobileNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
