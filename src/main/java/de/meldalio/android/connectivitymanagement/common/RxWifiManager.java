package de.meldalio.android.connectivitymanagement.common;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import io.reactivex.Single;
import io.reactivex.internal.functions.ObjectHelper;

public final class RxWifiManager {

    /**
     * Holds static helpers only. The constructor throws, so even reflection cannot create an
     * instance.
     */
    private RxWifiManager() {
        throw new AssertionError("No instances.");
    }

    /**
     * Creates a single which holds a {@link WifiManager}.
     *
     * @param context A context used to obtain the {@link WifiManager}.
     */
    public static Single<WifiManager> getWifiManager(Context context) {
        // The application context is used so the WifiManager is never obtained from, and tied to,
        // an Activity context.
        Context application = context.getApplicationContext();
        return Single.just((WifiManager) application.getSystemService(Context.WIFI_SERVICE));
    }

    /**
     * Creates a single which holds the current {@link WifiInfo}.
     *
     * @param context A context used to obtain the {@link WifiManager}.
     */
    public static Single<WifiInfo> getWifiConnectionInfo(Context context) {
        Single<WifiManager> wifiManager = getWifiManager(context);
        io.reactivex.functions.Function<WifiManager, WifiInfo> wifiInfoMapper = WifiManager::getConnectionInfo;
        ObjectHelper.requireNonNull(wifiInfoMapper, "mapper is null");
        return wifiManager.map(wifiInfoMapper);
    }
}
