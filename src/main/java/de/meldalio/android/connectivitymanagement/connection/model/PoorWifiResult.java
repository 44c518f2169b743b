/*
 * Immutable outcome of a Wi-Fi quality check. It carries the SSID and BSSID of a poor network and
 * an int reason from the PoorWifiReason constants, or nulls when the network is not poor.
 */
package de.meldalio.android.connectivitymanagement.connection.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.google.common.base.MoreObjects;

public class PoorWifiResult {
    /**
     * With SOURCE retention the annotation is gone after compilation. The reason travels as a bare
     * int, and the constructor accepts any value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PoorWifiReason {
        int NONE = -1;
        int BELOW_THRESHOLD = 0;
        int MOBILE_BETTER = 1;
    }

    /**
     * Shared result for "not poor": a null SSID makes isPoor false and the reason is NONE, that is
     * -1.
     */
    public static final PoorWifiResult NEUTRAL = new PoorWifiResult(null, null, PoorWifiReason.NONE);
    //ssid will be null for both if the wifi is not "poor"
    private final String ssid;
    private final String bssid;
    private final int mPoorWifiReason;

    public PoorWifiResult(String ssid, String bssid, int poorWifiReason) {
        this.ssid = ssid;
        this.bssid = bssid;

        mPoorWifiReason = poorWifiReason;
    }

    public boolean isPoor() {
        // Depends only on the SSID, so a result with an SSID but a null BSSID or a NONE reason
        // still reports poor.
        return ssid != null;
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public int getPoorWifiReason() {
        return mPoorWifiReason;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(getClass().getSimpleName())
                .add("ssid", ssid)
                .add("bssid", bssid)
                .add("reason", mPoorWifiReason)
                .toString();
    }
}
