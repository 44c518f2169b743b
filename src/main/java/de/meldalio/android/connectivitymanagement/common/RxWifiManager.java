package de.meldalio.android.connectivitymanagement.common;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import o.inx;
import o.ipc;
import o.iwq;
import o.WifiInfoMapper;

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
    public static inx<WifiManager> getWifiManager(Context context) {
        // The application context is used so the WifiManager is never obtained from, and tied to,
        // an Activity context.
        Context application = context.getApplicationContext();
        return inx.ॱ((WifiManager) application.getSystemService(Context.WIFI_SERVICE));
    }

    /**
     * Creates a single which holds the current {@link WifiInfo}.
     *
     * @param context A context used to obtain the {@link WifiManager}.
     */
    public static inx<WifiInfo> getWifiConnectionInfo(Context context) {
        inx<WifiManager> wifiManager = getWifiManager(context);
        WifiInfoMapper wifiInfoMapper = WifiInfoMapper.INSTANCE;
        ipc.ˏ(wifiInfoMapper, "mapper is null");
        return new iwq<>(wifiManager, wifiInfoMapper);
    }
}
