package app.core;

/**
 * How long a flight session scans for the flight network and checks the allowed URLs, in minutes.
 */
public class InFlightSessionTrackingSettings {

    protected int wifiScanDuration;

    protected int whiteListUrlDuration;

    public int getWifiScanDuration() {
        return wifiScanDuration;
    }

    public int getWhiteListUrlDuration() {
        return whiteListUrlDuration;
    }
}
