package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

/** The name and icon the user gave a device of the home network, else the router's name for it. */
public final class DeviceRepository {

    public final Context context;
    private final IHomeGatewayPreferences names;

    public DeviceRepository(Context context, HomeGatewayComponents components) {
        this.context = context;
        this.names = components.deviceApi;
    }

    public String name(Host host) {
        String name = names.getDeviceName(host.getPhysAddress());
        return TextUtils.isEmpty(name) ? host.getHostName() : name;
    }

    public int icon(Host host) {
        int icon = names.getDeviceIcon(host.getPhysAddress());
        return icon <= 0 ? WifiScanSupport.DEFAULT_ICON : icon;
    }
}
