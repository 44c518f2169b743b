/*
 * Describes which speed test ran and with which version string, plus an optional network
 * interface; Gson serializes these under the keys "stt", "ver" and "if".
 */
package de.meldalio.collect.models.network.speedtest;

import de.meldalio.collect.models.network.NetworkInterface;

import com.google.gson.annotations.SerializedName;

public final class SpeedTestConfig {

    @SerializedName("stt")
    private final SpeedTestMode mType;

    @SerializedName("ver")
    private final String mVersion;

    /**
     * Not final, unlike type and version: it is null after the two-argument constructor and can be
     * replaced later through setConfiguredInterface.
     */
    @SerializedName("if")
    private NetworkInterface mConfiguredInterface;

    public SpeedTestConfig(SpeedTestMode type, String version) {
        mType = type;
        mVersion = version;
    }

    // The trailing int parameter is not used.
    public SpeedTestConfig(SpeedTestMode type, String version, NetworkInterface configuredInterface, int unused) {
        mType = type;
        mVersion = version;
        // Goes through the public setter, so this constructor and later calls share one assignment
        // path.
        setConfiguredInterface(configuredInterface);
    }

    public final SpeedTestMode getType() {
        return mType;
    }

    public final String getVersion() {
        return mVersion;
    }

    public final NetworkInterface getConfiguredInterface() {
        return mConfiguredInterface;
    }

    public final void setConfiguredInterface(NetworkInterface configuredInterface) {
        mConfiguredInterface = configuredInterface;
    }
}
