/*
 * Records the network context of a speed test: a cellular connection type and the network
 * interface used. Objects are built through the nested Builder, but the interface can still be
 * replaced afterwards with setNetworkInterface.
 */
package de.meldalio.collect.models.network.speedtest;

import de.meldalio.collect.models.network.NetworkInterface;

import com.google.gson.annotations.SerializedName;

public class SpeedTestEnvironment {
    /**
     * Boxed Integer so the value can be absent: a builder that never calls
     * setCellularConnectionType leaves it null, and Gson by default leaves null fields out of its
     * JSON.
     */
    @SerializedName("cct")
    private Integer mCellularConnectionType;

    @SerializedName("if")
    private NetworkInterface mNetworkInterface;

    private SpeedTestEnvironment(Integer cellularConnectionType,
                                 NetworkInterface networkInterface) {
        this.mCellularConnectionType = cellularConnectionType;
        this.mNetworkInterface = networkInterface;
    }

    public void setNetworkInterface(NetworkInterface networkInterface) {
        mNetworkInterface = networkInterface;
    }

    public Integer getCellularConnectionType() {
        return mCellularConnectionType;
    }

    public NetworkInterface getNetworkInterface() {
        return mNetworkInterface;
    }

    public static class Builder {
        private Integer mCellularConnectionType;
        private NetworkInterface mNetworkInterface;


        public Builder setCellularConnectionType(Integer CellularConnectionType) {
            mCellularConnectionType = CellularConnectionType;
            return this;
        }

        public Builder setNetworkInterface(NetworkInterface networkInterface) {
            mNetworkInterface = networkInterface;
            return this;
        }

        /**
         * Passes the builder's current values straight to the private constructor; no field is
         * required.
         */
        public SpeedTestEnvironment build() {
            return new SpeedTestEnvironment(mCellularConnectionType, mNetworkInterface);
        }
    }
}
