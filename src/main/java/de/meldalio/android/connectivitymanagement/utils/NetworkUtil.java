/*
 * Maps a TelephonyManager network subtype to a small generation class with a single switch.
 * Several subtypes share each class through case fall-through, and any subtype that is not listed
 * falls to the default.
 */
package de.meldalio.android.connectivitymanagement.utils;

import android.telephony.TelephonyManager;

/** The generation class of a mobile network subtype: 1 (2G), 2 (3G), 3 (4G), 0 when unknown. */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    /**
     * Example: NETWORK_TYPE_HSPA falls through to return 2 and NETWORK_TYPE_LTE to 3, while a
     * subtype with no case here, such as NETWORK_TYPE_NR, reaches the default and yields 0. These
     * classes are one lower than RxConnectivityManager.mapCellularConnectionType's numbers, which
     * gives 2 for GPRS where this gives 1.
     */
    public static int getNetworkClass(int networkSubtype) {
        switch (networkSubtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 1;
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
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 3;
            default:
                return 0;
        }
    }
}
