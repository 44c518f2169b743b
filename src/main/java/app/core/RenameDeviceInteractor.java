/*
 * Reads and saves a home network device's name and icon in local preferences, keyed by the
 * device's MAC address, with the router's host name as the fallback name. rename sends the new
 * name to the router first and stores the name and icon locally only when the router emits the
 * renamed host.
 */
package app.core;

import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;
import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import io.reactivex.Observable;

/**
 * Renames a device on the router, then keeps its name and icon on this phone by MAC address.
 */
public final class RenameDeviceInteractor {

    private final IHomeGatewayPreferences devices;
    private final IGatewayDataManager gatewayDataManager;
    private final IGateway gateway;

    public RenameDeviceInteractor(IHomeGatewayPreferences devices, IGatewayDataManager gatewayDataManager, IGateway gateway) {
        this.devices = devices;
        this.gatewayDataManager = gatewayDataManager;
        this.gateway = gateway;
    }

    public int getDeviceIcon(Host host) {
        // The lookup uses the MAC address alone; the host's name plays no part.
        return devices.getDeviceIcon(host.getPhysAddress());
    }

    public String getDeviceName(Host host) {
        String name = devices.getDeviceName(host.getPhysAddress());
        // A null or empty stored name falls back to the host name the router reports.
        return name != null && !name.isEmpty() ? name : host.getHostName();
    }

    public String getModelName() {
        // Null when no gateway was supplied.
        return gateway != null ? gateway.modelName() : null;
    }

    public Observable<Host> rename(Host host, String name, int icon) {
        // The local store runs in doOnNext, so a failed rename saves nothing, and each emitted
        // host stores again. It uses the original host's MAC address and the requested name and
        // icon, not values from the emission.
        return gatewayDataManager.renameHostName(host, name)
                .doOnNext(renamed -> devices.storeDevice(host.getPhysAddress(), name, icon));
    }
}
