package app.core;

import android.content.Context;

import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

/** The texts of a device's details page. */
public final class DeviceDetailsResources {

    private final Context context;

    public DeviceDetailsResources(Context context) {
        this.context = context;
    }

    /** Wi-Fi when the router sees the device on one of its Wi-Fi networks, LAN when on a cable; null when unknown. */
    public String connectionType(Host host) {
        String link = host.getLayer1Interface();
        if (link == null || link.isEmpty()) {
            return null;
        }
        return context.getString(link.contains("WiFi") ? R.string.homegateway__devices__device_details__wifi
                : R.string.homegateway__devices__device_details__lan);
    }
}
