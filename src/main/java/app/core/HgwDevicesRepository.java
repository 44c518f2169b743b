/*
 * Wraps the gateway data manager for the devices screen: one read of the hosts, and blocking or
 * unblocking a host by its physical address on the router in use.
 */
package app.core;

import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;
import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import java.util.List;

import io.reactivex.Observable;

/**
 * The router's devices with their state and time rules, and their pausing, on the router in use.
 */
public final class HgwDevicesRepository {

    private final IGatewayDataManager gatewayDataManager;
    private final IHomeGatewayPreferences names;

    public HgwDevicesRepository(IGatewayDataManager gatewayDataManager, IHomeGatewayPreferences names) {
        this.gatewayDataManager = gatewayDataManager;
        this.names = names;
    }

    public Observable<List<Host>> hosts() {
        // take(1) keeps a single list, so callers subscribe again for fresh state.
        return gatewayDataManager.allHostsWithStateAndTimeRule().take(1);
    }

    public Observable<Host> resume(Host host) {
        // Resuming is removal from the block list, the reverse of pause.
        return gatewayDataManager.removeHostFromBlockList(host.getPhysAddress());
    }

    public Observable<Host> pause(Host host) {
        return gatewayDataManager.blockHost(host.getPhysAddress());
    }
}
