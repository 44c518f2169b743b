package app.core;

import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The internet access screen's data: the router's hosts with their internet access, and the
 * blocking of those whose access is turned off.
 */
public final class InternetAccessModel {

    private final IGatewayDataManager gatewayDataManager;

    public InternetAccessModel(IGatewayDataManager gatewayDataManager) {
        this.gatewayDataManager = gatewayDataManager;
    }

    public Observable<List<Host>> hosts() {
        return gatewayDataManager.allHostsConnectedWithInternetAccessState();
    }

    /** Blocks exactly the hosts whose internet access is off. */
    public Completable apply(List<Host> hosts) {
        List<String> blocked = new ArrayList<>();
        for (Host host : hosts) {
            if (!host.isInternetEnabled()) {
                blocked.add(host.getPhysAddress());
            }
        }
        return gatewayDataManager.blockInternetAccessForHosts(blocked, hosts);
    }
}
