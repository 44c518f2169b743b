package app.core;

import android.content.res.Resources;

/** The signal meter's steps (0 to 4) and their labels. */
public class SeamlessConnectivityMapper {
    /** The meter's steps; the needle turns 30 degrees a step. */
    public static final int SIGNAL_STEPS = 5;
    final Resources resources;

    public SeamlessConnectivityMapper(Resources resources) {
        this.resources = resources;
    }

    /** A Wi-Fi RSSI (dBm) as a step of the meter. */
    public int toSignalStrength(int rssi) {
        return android.net.wifi.WifiManager.calculateSignalLevel(rssi, SIGNAL_STEPS);
    }

    /** The label of a step, as a string resource. */
    public int toLabel(Integer signalStrength) {
        int step = signalStrength == null ? 0 : signalStrength;
        if (step <= 1) {
            return R.string.seamless_connectivity__technical_details_card__signal_weak;
        }
        return step == 2 ? R.string.seamless_connectivity__technical_details_card__signal_medium
                : R.string.seamless_connectivity__technical_details_card__signal_strong;
    }
}
