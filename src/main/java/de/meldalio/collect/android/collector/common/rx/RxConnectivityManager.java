/*
 * Reads the active network through the deprecated NetworkInfo API and reduces it to WIFI, CELLULAR
 * or UNKNOWN. The change stream builds on RxBroadcastReceiver and reads that type again on each
 * connectivity broadcast instead of parsing the intent. Separately, it maps the TelephonyManager
 * network type to a generation number and combines a roaming flag with the network type.
 */
package de.meldalio.collect.android.collector.common.rx;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import de.meldalio.collect.models.network.NetworkType;

import io.reactivex.Observable;

/** The current connection's type, its changes, and the cellular generation. */
public final class RxConnectivityManager {

    private RxConnectivityManager() {
    }

    @SuppressWarnings("deprecation")
    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager, no active network, or a network that is not yet connected
        // all give UNKNOWN.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.UNKNOWN;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.CELLULAR;
            // Any other connection type, such as Ethernet or Bluetooth, is reported as UNKNOWN
            // too.
            default:
                return NetworkType.UNKNOWN;
        }
    }

    /** The type now, then on every connectivity broadcast that changes it. */
    @SuppressWarnings("deprecation")
    public static Observable<NetworkType> observeNetworkConnectivityChanges(Context context) {
        // The intent's contents are ignored and the type is read from the system each time.
        // startWith emits the current type first, even if no broadcast arrives, and
        // distinctUntilChanged drops repeats: WIFI, WIFI, CELLULAR emits only WIFI then CELLULAR.
        return RxBroadcastReceiver.create(context, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
                .map(intent -> getNetworkType(context))
                .startWith(Observable.fromCallable(() -> getNetworkType(context)))
                .distinctUntilChanged();
    }

    public static boolean isRoamingWhileCellular(Context context, boolean roaming, NetworkType networkType) {
        // Only an UNKNOWN type is resolved from the system; a caller-supplied WIFI or CELLULAR is
        // used as given.
        if (networkType == NetworkType.UNKNOWN) {
            networkType = getNetworkType(context);
        }
        // Example: roaming true with WIFI gives false, and roaming true with UNKNOWN that resolves
        // to CELLULAR gives true.
        return roaming && networkType == NetworkType.CELLULAR;
    }

    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static Integer getCellularConnectionType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // A SecurityException from reading the network type, like a missing TelephonyManager,
        // yields 0 instead of propagating.
        try {
            return tm == null ? 0 : mapCellularConnectionType(tm.getNetworkType());
        } catch (SecurityException e) {
            return 0;
        }
    }

    /** A TelephonyManager network type as its generation: 2, 3, 4, 5, or 0 when unknown. */
    public static int mapCellularConnectionType(int networkType) {
        // Example: EDGE returns 2, HSPAP 3, LTE 4, NR 5, and a value with no case here returns 0.
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            default:
                return 0;
        }
    }
}
