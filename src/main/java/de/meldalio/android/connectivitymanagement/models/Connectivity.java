/*
 * Snapshot of the active network's state, copied from the platform's NetworkInfo plus the Wi-Fi
 * SSID and BSSID. The factory methods query ConnectivityManager; when no network is active they
 * return a default snapshot with type -1, "NONE" names and DISCONNECTED state. On Marshmallow and
 * later the transport, Wi-Fi or cellular, is added from NetworkCapabilities. Most fields are
 * final, but state, detailedState and networkType may change after construction: toDisconnected
 * and createDisconnected force the disconnected state in place. equals and hashCode cover every
 * field except networkType.
 */
package de.meldalio.android.connectivitymanagement.models;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

import de.meldalio.android.connectivitymanagement.ConnectionFactory;
import de.meldalio.android.connectivitymanagement.common.RxConnectivityManager;
import com.google.common.base.Preconditions;
import de.meldalio.android.connectivitymanagement.utils.VersionCheck;
import de.meldalio.collect.models.network.NetworkType;

import java.util.Objects;

import app.core.Logger;

public final class Connectivity {
    private final int type;
    private final int subType;
    private final boolean isAvailable;
    private final boolean isFailover;
    private final boolean isRoaming;

    private final String typeName;
    private final String subTypeName;
    private final String reason;
    private final String extraInfo;
    private final String ssid;
    private final String bssid;

    /**
     * Not final because toDisconnected and createDisconnected overwrite them after build; since
     * both take part in equals and hashCode, an instance should not be changed while it sits in a
     * hash-based collection.
     */
    private NetworkInfo.State state;
    private NetworkInfo.DetailedState detailedState;

    /**
     * Assigned only on Marshmallow and later by the ConnectivityManager-based factory; it stays
     * null for the no-network snapshot and for create(NetworkInfo, WifiInfo), and it is left out
     * of equals, hashCode and toString.
     */
    private NetworkType networkType;

    private Connectivity(Builder builder) {
        this.state = builder.state;
        this.detailedState = builder.detailedState;
        this.type = builder.type;
        this.subType = builder.subType;
        this.isAvailable = builder.isAvailable;
        this.isFailover = builder.isFailover;
        this.isRoaming = builder.isRoaming;
        this.typeName = builder.typeName;
        this.subTypeName = builder.subTypeName;
        this.reason = builder.reason;
        this.extraInfo = builder.extraInfo;
        this.ssid = builder.ssid;
        this.bssid = builder.bssid;
        this.networkType = builder.networkType;
    }

    /**
     * A null context fails the Guava precondition with a NullPointerException; the WifiInfo comes
     * from the Wi-Fi controller's current connection.
     */
    public static Connectivity create(Context context) {
        Preconditions.checkNotNull(context, "context == null");

        ConnectivityManager connectivityManager = RxConnectivityManager.getConnectivityManager(context);

        WifiInfo wifiInfo = ConnectionFactory.getWifiController(context).getCurrentConnection();

        return create(connectivityManager, wifiInfo);
    }

    /**
     * Without an active NetworkInfo the default no-network snapshot is returned. Otherwise Wi-Fi
     * transport is checked before cellular, so a network with both reports WIFI, and missing
     * capabilities or any other transport give UNKNOWN.
     */
    private static Connectivity create(ConnectivityManager connectivityManager, WifiInfo connectionInfo) {
        Preconditions.checkNotNull(connectivityManager, "manager == null");

        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        if (info == null) {
            return create();
        } else {
            Connectivity connectivity = create(info, connectionInfo);
            if (VersionCheck.isAtLeastAndroidMarshmallow()) {
                // getActiveNetwork exists only from API 23, hence the version check around this
                // block.
                Network network = connectivityManager.getActiveNetwork();
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                NetworkType netWorkType = NetworkType.UNKNOWN;
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        netWorkType = NetworkType.WIFI;
                    }else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        netWorkType = NetworkType.CELLULAR;
                    }

                }
                connectivity.networkType = netWorkType;
            }
            return connectivity;

        }
    }


    /**
     * Every field keeps the Builder default, so ssid and bssid are null here, whereas a null
     * WifiInfo in the two-argument factory gives empty strings.
     */
    public static Connectivity create() {
        Logger.log("create() called with no info");
        return new Builder()
                .build();
    }

    /**
     * networkInfo must be non-null; a null wifiInfo gives empty SSID and BSSID, otherwise both are
     * taken as WifiInfo returns them.
     */
    public static Connectivity create(NetworkInfo networkInfo, WifiInfo wifiInfo) {
        Logger.tag("DevDebug").debug("create() called with: networkInfo = [%s] wifiInfo = [%s] ",
                networkInfo, wifiInfo);

        return new Builder()
                .state(networkInfo.getState())
                .detailedState(networkInfo.getDetailedState())
                .type(networkInfo.getType())
                .subType(networkInfo.getSubtype())
                .isAvailable(networkInfo.isAvailable())
                .failover(networkInfo.isFailover())
                .setRoaming(networkInfo.isRoaming())
                .typeName(networkInfo.getTypeName())
                .subTypeName(networkInfo.getSubtypeName())
                .reason(networkInfo.getReason())
                .extraInfo(networkInfo.getExtraInfo())
                .ssid(wifiInfo == null ? "" : wifiInfo.getSSID())
                .bssid(wifiInfo != null ? wifiInfo.getBSSID() : "")
                .build();
    }

    /**
     * Reads the active network like create, then forces both states to DISCONNECTED, so the
     * remaining fields still describe that network.
     */
    public static Connectivity createDisconnected(ConnectivityManager connectivityManager, WifiInfo connectionInfo) {
        Connectivity connectivity = create(connectivityManager, connectionInfo);
        connectivity.state = NetworkInfo.State.DISCONNECTED;
        connectivity.detailedState = NetworkInfo.DetailedState.DISCONNECTED;

        return connectivity;
    }

    /**
     * Changes this instance and returns it rather than a copy, so every other holder of the
     * reference sees the new state.
     */
    public final Connectivity toDisconnected() {
        this.state = NetworkInfo.State.DISCONNECTED;
        this.detailedState = NetworkInfo.DetailedState.DISCONNECTED;

        return this;
    }

    public final NetworkInfo.State state() {
        return state;
    }

    public final NetworkInfo.DetailedState detailedState() {
        return detailedState;
    }

    public final NetworkType networkType() {
        return networkType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Connectivity that = (Connectivity) o;
        return type == that.type &&
                subType == that.subType &&
                isFailover == that.isFailover &&
                isAvailable == that.isAvailable &&
                isRoaming == that.isRoaming &&
                Objects.equals(typeName, that.typeName) &&
                Objects.equals(subTypeName, that.subTypeName) &&
                Objects.equals(reason, that.reason) &&
                Objects.equals(extraInfo, that.extraInfo) &&
                Objects.equals(ssid, that.ssid) &&
                Objects.equals(bssid, that.bssid) &&
                state == that.state &&
                detailedState == that.detailedState;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(type, subType, typeName, subTypeName, isFailover, isAvailable, isRoaming, reason, extraInfo,
                ssid, bssid, state, detailedState);
    }

    public final int type() {
        return type;
    }

    public final int subType() {
        return subType;
    }

    public final boolean available() {
        return isAvailable;
    }

    public final boolean failover() {
        return isFailover;
    }

    public final boolean roaming() {
        return isRoaming;
    }

    public final String typeName() {
        return typeName;
    }

    public final String subTypeName() {
        return subTypeName;
    }

    public final String reason() {
        return reason;
    }

    public final String extraInfo() {
        return extraInfo;
    }

    public final String ssid() {
        return ssid;
    }

    public final String bssid() {
        return bssid;
    }

    @Override
    public final String toString() {
        return "Connectivity{" +
                "state=" + state +
                ", detailedState=" + detailedState +
                ", type=" + type +
                ", subType=" + subType +
                ", isAvailable=" + isAvailable +
                ", isFailover=" + isFailover +
                ", isRoaming=" + isRoaming +
                ", typeName='" + typeName + '\'' +
                ", subTypeName='" + subTypeName + '\'' +
                ", reason='" + reason + '\'' +
                ", ssid='" + ssid + '\'' +
                ", bssid='" + bssid + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                '}';
    }

    /**
     * Defaults describe no network: type and subType -1, names "NONE", DISCONNECTED states, all
     * flags false, empty reason and extra info, and null ssid, bssid and networkType unless set.
     */
    static final class Builder {
        private String typeName = "NONE";
        private int type = -1;
        private int subType = -1;
        private String subTypeName = "NONE";
        private NetworkInfo.State state = NetworkInfo.State.DISCONNECTED;
        private NetworkInfo.DetailedState detailedState = NetworkInfo.DetailedState.DISCONNECTED;
        private boolean isFailover = false;
        private boolean isAvailable = false;
        private boolean isRoaming = false;
        private String reason = "";
        private String extraInfo = "";
        private String ssid;
        private String bssid;

        private NetworkType networkType;

        /**
         * Private, so builders are made only by Connectivity's own factories.
         */
        private Builder() {
        }

        final Builder state(NetworkInfo.State state) {
            this.state = state;
            return this;
        }

        final Builder detailedState(NetworkInfo.DetailedState detailedState) {
            this.detailedState = detailedState;
            return this;
        }

        final Builder type(int type) {
            this.type = type;
            return this;
        }

        final Builder subType(int subType) {
            this.subType = subType;
            return this;
        }

        final Builder isAvailable(boolean isAvailable) {
            this.isAvailable = isAvailable;
            return this;
        }

        final Builder failover(boolean failover) {
            this.isFailover = failover;
            return this;
        }

        final Builder setRoaming(boolean roaming) {
            this.isRoaming = roaming;
            return this;
        }

        final Builder typeName(String typeName) {
            this.typeName = typeName;
            return this;
        }

        final Builder subTypeName(String subTypeName) {
            this.subTypeName = subTypeName;
            return this;
        }

        final Builder reason(String reason) {
            this.reason = reason;
            return this;
        }

        final Builder extraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        final Builder ssid(String ssid) {
            this.ssid = ssid;
            return this;
        }

        public final Builder bssid(String bssid) {
            this.bssid = bssid;
            return this;
        }

        /**
         * The factories here do not use this setter; they assign networkType on the built object
         * instead.
         */
        public final Builder networktype(NetworkType networkType) {
            this.networkType = networkType;
            return this;
        }

        final Connectivity build() {
            return new Connectivity(this);
        }
    }

}
