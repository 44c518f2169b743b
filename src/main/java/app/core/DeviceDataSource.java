/*
 * Turns a block or unblock of one device into a single call on the gateway data manager, keyed by
 * the device's physical (MAC) address.
 */
package app.core;

import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;
import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import io.reactivex.Observable;

/** Blocking and unblocking a device's internet on the router in use. */
public final class DeviceDataSource {

    private final IHomeGatewayPreferences deviceApi;
    private final IGatewayDataManager dataManager;
    private final IGateway gateway;

    public DeviceDataSource(IHomeGatewayPreferences deviceApi, IGatewayDataManager dataManager, IGateway gateway) {
        this.deviceApi = deviceApi;
        this.dataManager = dataManager;
        this.gateway = gateway;
    }

    /**
     * true calls blockHost and false calls removeHostFromBlockList; take(1) ends the stream after
     * the first host emitted, so a subscriber gets at most one result and then completion.
     */
    public Observable<Host> setBlocked(Host host, boolean blocked) {
        return (blocked ? dataManager.blockHost(host.getPhysAddress()) : dataManager.removeHostFromBlockList(host.getPhysAddress())).take(1);
    }
}
