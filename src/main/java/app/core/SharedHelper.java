package app.core;

import android.content.Context;

import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

/**
 * The names the user gave the devices of the home network (by MAC address), for the device rows.
 */
public final class SharedHelper {

    private final IHomeGatewayPreferences preferences;

    private SharedHelper(IHomeGatewayPreferences preferences) {
        this.preferences = preferences;
    }

    public static SharedHelper getInstance(Context context) {
        return new SharedHelper(new HomeGatewayPreferences(context));
    }

    /** The name the user gave the device, else the one it gives itself, else its address. */
    public String displayName(Host host) {
        String name = host.getPhysAddress() == null ? null : preferences.getDeviceName(host.getPhysAddress());
        if (name == null || name.isEmpty()) {
            name = host.getHostName();
        }
        return name == null || name.isEmpty() ? host.getPhysAddress() : name;
    }
}
