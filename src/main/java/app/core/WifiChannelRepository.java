package app.core;

import android.content.Context;
import android.net.wifi.ScanResult;

import java.util.List;

/**
 * The networks around the phone, by a Wi-Fi scan, for the band screen's channel choice.
 */
public final class WifiChannelRepository {

    private final Context context;
    private final HomeGatewayComponents components;

    public WifiChannelRepository(Context context, HomeGatewayComponents components) {
        this.context = context;
        this.components = components;
    }

    /** False when no scan was started; then no results will be broadcast. */
    public boolean startScan() {
        return ChannelScanner.startScan(context);
    }

    public List<ScanResult> scanResults() {
        return ChannelScanner.results(context);
    }
}
