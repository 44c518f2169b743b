/*
 * Answers questions about the device's cellular connection from ConnectivityManager and
 * TelephonyManager: whether the active network is mobile, the operator names, and a generation
 * classification. A network subtype is first reduced to a class by NetworkUtil and mapped to a
 * ConnectionType; for coexistence that type is mapped again to the matching Coexistence value.
 * Nothing is cached, and each call queries the system services again.
 */
package de.meldalio.android.connectivitymanagement.cellular;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import de.meldalio.android.connectivitymanagement.common.RxConnectivityManager;
import de.meldalio.android.connectivitymanagement.connection.model.MobileDetails;
import de.meldalio.android.connectivitymanagement.utils.NetworkUtil;
import de.meldalio.collect.models.records.kpi.Coexistence;
import de.meldalio.collect.models.records.kpi.ConnectionType;

public final class CellularControllerImpl implements CellularController {

    private final ConnectivityManager connectivityManager;
    private final TelephonyManager telephonyManager;

    public CellularControllerImpl(Context context) {
        this.connectivityManager = RxConnectivityManager.getConnectivityManager(context);
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Override
    public final ConnectivityManager getConnectivityManager() {
        return connectivityManager;
    }

    @Override
    public final boolean isCurrentNetworkMobile() {
        return isCurrentNetworkMobile(true);
    }

    /**
     * Example: with currentMustBeConnected false, an active mobile network that is still
     * connecting counts as mobile; with true, the no-argument default, it does not. A null active
     * network always yields false.
     */
    @Override
    public final boolean isCurrentNetworkMobile(boolean currentMustBeConnected) {
        NetworkInfo currentActiveNetwork = connectivityManager.getActiveNetworkInfo();
        boolean networkConnectedCriteria = (currentActiveNetwork != null &&
                (!currentMustBeConnected || currentActiveNetwork.isConnected()));

        return networkConnectedCriteria && currentActiveNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    @Override
    public final MobileDetails getCurrentMobileDetails() {
        // Returns details for the first mobile-type network in the order getAllNetworks reports,
        // or null when there is none. Only the subtype comes from that network; both operator
        // names come from the TelephonyManager.
        Network[] networks = connectivityManager.getAllNetworks();
        for (Network network : networks) {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return new MobileDetails(this.telephonyManager.getNetworkOperatorName(), this.telephonyManager.getSimOperatorName(), networkInfo.getSubtype());
                }
            }
        }
        return null;
    }

    @Override
    public final ConnectionType getMobileConnectionType(int networkSubtype) {
        // Example: a subtype that NetworkUtil places in class 2 yields THREE_G, and any class
        // outside 1 to 3 yields UNKNOWN.
        int networkClass = NetworkUtil.getNetworkClass(networkSubtype);
        switch (networkClass) {
            case 1:
                return ConnectionType.TWO_G;
            case 2:
                return ConnectionType.THREE_G;
            case 3:
                return ConnectionType.FOUR_G;
            default:
                return ConnectionType.UNKNOWN;
        }
    }

    @Override
    public final String getNetworkOperatorName() {
        return this.telephonyManager.getNetworkOperatorName();
    }

    @Override
    public final Coexistence getMobileCoexistence() {
        NetworkInfo mobileNetworkInfo = null;
        // There is no break, so if several entries are of mobile type, the last one listed wins.
        for (NetworkInfo networkInfo : connectivityManager.getAllNetworkInfo()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                mobileNetworkInfo = networkInfo;
            }
        }
        Coexistence coexistence;
        // No mobile entry at all reads as NONE. UNKNOWN, by contrast, means a mobile entry exists
        // but its generation could not be classified.
        if(mobileNetworkInfo == null){
            coexistence = Coexistence.NONE;
        } else {
            coexistence = mapConnectionTypeToCoexistence(getMobileConnectionType(mobileNetworkInfo.getSubtype()));
        }
        return coexistence;
    }

    private static Coexistence mapConnectionTypeToCoexistence(ConnectionType connectionType){
        // Maps each value to the same-named Coexistence; any ConnectionType not listed falls
        // through to NONE.
        switch(connectionType){
            case UNKNOWN:
                return Coexistence.UNKNOWN;
            case TWO_G:
                return Coexistence.TWO_G;
            case THREE_G:
                return Coexistence.THREE_G;
            case FOUR_G:
                return Coexistence.FOUR_G;
            case FIVE_G:
                return Coexistence.FIVE_G;
            default:
                return Coexistence.NONE;
        }
    }
}
